package unnamed;

import com.google.android.gms.internal.ads.zzgwv;
import com.google.android.gms.internal.ads.zzgyp;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the ad SDK's snapshot message, in protobuf wire format: field 1 the info (a message:
 * 1 url, 2 data), field 2 the payload bytes. parseFrom throws zzgyp for bytes that are not one.
 */
public final class SnapshotPayload {
    private final byte[] bytes;
    private final SnapshotInfo info;
    private final zzgwv payload;

    private SnapshotPayload(byte[] bytes, SnapshotInfo info, zzgwv payload) {
        this.bytes = bytes;
        this.info = info;
        this.payload = payload;
    }

    public static SnapshotPayload parseFrom(zzgwv data, ParseOptions options) throws zzgyp {
        byte[] bytes = data.zzE();
        Map<Integer, Object> fields = LiteMessage.readFields(bytes, 0, bytes.length);
        byte[] infoBytes = bytesField(fields, 1).zzE();
        Map<Integer, Object> info = LiteMessage.readFields(infoBytes, 0, infoBytes.length);
        return new SnapshotPayload(bytes,
                new SnapshotInfo(text(bytesField(info, 1)), text(bytesField(info, 2))),
                bytesField(fields, 2));
    }

    private static zzgwv bytesField(Map<Integer, Object> fields, int number) throws zzgyp {
        Object value = fields.getOrDefault(number, zzgwv.zzb);
        if (!(value instanceof zzgwv)) {
            throw new zzgyp("field " + number + " is not length-delimited");
        }
        return (zzgwv) value;
    }

    private static String text(zzgwv value) {
        return new String(value.zzE(), StandardCharsets.UTF_8);
    }

    public SnapshotInfo getInfo() {
        return info;
    }

    public zzgwv getPayload() {
        return payload;
    }

    /** The wire-format bytes it was parsed from. */
    byte[] toByteArray() {
        return bytes.clone();
    }
}
