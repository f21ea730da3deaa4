package unnamed;

/**
 * Stand-in for the ad SDK's builder of SignalsMessage: a MessageBuilder on its default instance.
 * The argument is the generated code's unused marker.
 */
public final class SignalsMessageBuilder extends MessageBuilder {
    public SignalsMessageBuilder(Object marker) {
        super(SignalsMessage.getDefaultInstance());
    }
}
