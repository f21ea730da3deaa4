package unnamed;

/**
 * Stand-in for the ad SDK's builder of the message that ByteArrayLoadTask fills: a MessageBuilder
 * on the message given.
 */
public class TargetMessageBuilder extends MessageBuilder {
    public TargetMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
