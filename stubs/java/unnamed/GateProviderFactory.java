package unnamed;

/** Stand-in for the ad SDK's factory of the gate provider (see ProductFactory). */
public final class GateProviderFactory extends ProductFactory {
    public GateProviderFactory(Object... inputs) { super(inputs); }
}
