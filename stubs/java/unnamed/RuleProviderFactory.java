package unnamed;

/** Stand-in for the ad SDK's factory of the rule provider (see ProductFactory). */
public final class RuleProviderFactory extends ProductFactory {
    public RuleProviderFactory(Object... inputs) { super(inputs); }
}
