package unnamed;

/** Stand-in for the ad SDK's factory of the delay provider (see ProductFactory). */
public final class DelayProviderFactory extends ProductFactory {
    public DelayProviderFactory(Object... inputs) { super(inputs); }
}
