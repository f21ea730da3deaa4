package unnamed;

/** Stand-in for the ad SDK's factory of the rule set provider (see ProductFactory). */
public final class RuleSetProviderFactory extends ProductFactory {
    public RuleSetProviderFactory(Object... inputs) { super(inputs); }
}
