package unnamed;

import com.google.android.gms.internal.ads.zzgwv;
import com.google.android.gms.internal.ads.zzgyp;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad SDK's lite message base class. A message keeps the fields merged into it by
 * number, as protobuf's wire format gives them (varint and fixed64 as Long, fixed32 as Integer,
 * length-delimited as zzgwv). dynamicMethod(4, ...) answers a new mutable instance, (6, ...) the
 * default one, as SignalsMessage does.
 */
public abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    final TreeMap<Integer, Object> fields = new TreeMap<>();

    public abstract Object dynamicMethod(int method, Object input, Object extra);

    public static void register(Class<?> type, LiteMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** The message's schema as its class describes it: the default instance, info and objects. */
    public static Object messageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        return new Info(defaultInstance, info, objects);
    }

    public record Info(LiteMessage defaultInstance, String info, Object[] objects) {
    }

    /** Reads wire-format fields; a later value for a number replaces an earlier one. */
    static TreeMap<Integer, Object> readFields(byte[] b, int offset, int length) throws zzgyp {
        int end = offset + length;
        if (offset < 0 || length < 0 || end > b.length) {
            throw new zzgyp("range outside the buffer");
        }
        TreeMap<Integer, Object> out = new TreeMap<>();
        int[] pos = {offset};
        // Here only a number's last value survives, while protobuf's parser keeps every element of
        // a repeated field.
        while (pos[0] < end) {
            long tag = readVarint(b, pos, end);
            int number = (int) (tag >>> 3);
            if (number <= 0 || tag >>> 32 != 0) {
                throw new zzgyp("invalid tag " + tag);
            }
            switch ((int) tag & 7) {
                case 0 -> out.put(number, readVarint(b, pos, end));
                case 1 -> out.put(number, readFixed(b, pos, end, 8));
                case 2 -> {
                    long size = readVarint(b, pos, end);
                    if (size < 0 || size > end - pos[0]) {
                        throw new zzgyp("truncated field " + number);
                    }
                    out.put(number, zzgwv.zzv(Arrays.copyOfRange(b, pos[0], pos[0] + (int) size)));
                    pos[0] += (int) size;
                }
                case 5 -> out.put(number, (int) readFixed(b, pos, end, 4));
                // Group wire types 3 and 4 throw here, though protobuf's parser accepts them.
                default -> throw new zzgyp("unsupported wire type in tag " + tag);
            }
        }
        return out;
    }

    private static long readVarint(byte[] b, int[] pos, int end) throws zzgyp {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= end) {
                throw new zzgyp("truncated varint");
            }
            byte next = b[pos[0]++];
            value |= (long) (next & 0x7f) << shift;
            if (next >= 0) {
                return value;
            }
        }
        throw new zzgyp("malformed varint");
    }

    private static long readFixed(byte[] b, int[] pos, int end, int size) throws zzgyp {
        if (end - pos[0] < size) {
            throw new zzgyp("truncated fixed field");
        }
        long value = 0;
        for (int i = 0; i < size; i++) {
            value |= (long) (b[pos[0]++] & 0xff) << (8 * i);
        }
        return value;
    }
}
