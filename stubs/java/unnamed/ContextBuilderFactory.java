package unnamed;

/** Stand-in for the ad SDK's factory of the context builder (see ProductFactory). */
public final class ContextBuilderFactory extends ProductFactory {
    public ContextBuilderFactory(Object... inputs) { super(inputs); }
}
