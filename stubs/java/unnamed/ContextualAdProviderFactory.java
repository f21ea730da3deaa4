package unnamed;

/** Stand-in for the ad SDK's factory of the contextual ad provider (see ProductFactory). */
public final class ContextualAdProviderFactory extends ProductFactory {
    public ContextualAdProviderFactory(Object... inputs) { super(inputs); }
}
