package unnamed;

import com.google.android.gms.internal.ads.zzgyp;

import java.util.TreeMap;

/**
 * Stand-in for the ad SDK's lite message builder. It starts on the message's default instance and,
 * before the first write, swaps in a mutable copy (made by dynamicMethod(4, ...)) so the default
 * stays untouched; mergeFrom merges wire-format bytes into that copy, or nothing when they do not
 * parse.
 */
public class MessageBuilder {
    private final LiteMessage defaultInstance;
    protected LiteMessage instance;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    protected final void ensureMutable() {
        if (instance == defaultInstance) {
            LiteMessage copy = (LiteMessage) defaultInstance.dynamicMethod(4, null, null);
            copy.fields.putAll(defaultInstance.fields);
            instance = copy;
        }
    }

    public MessageBuilder mergeFrom(byte[] bytes, int offset, int length, ParseOptions options)
            throws zzgyp {
        TreeMap<Integer, Object> read = LiteMessage.readFields(bytes, offset, length);
        ensureMutable();
        // Each read field replaces the earlier value whole, while protobuf's mergeFrom appends
        // repeated fields and merges embedded messages.
        instance.fields.putAll(read);
        return this;
    }
}
