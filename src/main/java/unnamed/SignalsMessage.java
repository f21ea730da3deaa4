/*
 * Message type with an int flags field and three zzgwv fields, each set to zzgwv.zzb at
 * construction. The static block builds one default instance and registers it with LiteMessage.
 * dynamicMethod returns fixed results selected by method number.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwv;

public final class SignalsMessage extends
        LiteMessage implements
        LiteMessageLike
{
    private int flags;
    private zzgwv primaryData;
    private zzgwv secondaryData;
    private zzgwv tertiaryData;

    private static final SignalsMessage DEFAULT_INSTANCE;
    static {
        SignalsMessage defaultInstance = new SignalsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.register(SignalsMessage.class, defaultInstance);
    }
    public SignalsMessage() {
        this.primaryData = zzgwv.zzb;
        this.secondaryData = zzgwv.zzb;
        this.tertiaryData = zzgwv.zzb;
    }

    public static SignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // The switch uses method - 1. So method 1 gives byte 1, 3 gives message info, 4 a new
        // message, 5 a builder and 6 the default instance; method 2 and all others give null.
        return switch (method - 1) {
            case 0 -> (byte) 1;

            case 2 -> LiteMessage.messageInfo(
                    DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});

            case 3 -> new SignalsMessage();

            case 4 -> new SignalsMessageBuilder(null);

            case 5 -> DEFAULT_INSTANCE;

            default -> null;
        };
    }
}
