package unnamed;

import com.google.android.gms.internal.ads.zzgwv;

/**
 * Stand-in for the ad SDK's request message that RequestBuilder fills: field 1 the payload, field
 * 2 the version.
 */
public final class RequestMessage extends LiteMessage {
    private static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPayload(RequestMessage message, zzgwv payload) {
        message.fields.put(1, payload);
    }

    public static void setVersion(RequestMessage message, int version) {
        message.fields.put(2, (long) version);
    }

    @Override
    public Object dynamicMethod(int method, Object input, Object extra) {
        return switch (method) {
            case 4 -> new RequestMessage();
            case 6 -> DEFAULT_INSTANCE;
            // Other codes give null here, while protobuf-lite messages also answer with their
            // schema and parser.
            default -> null;
        };
    }
}
