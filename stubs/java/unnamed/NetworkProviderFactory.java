package unnamed;

/** Stand-in for the ad SDK's factory of the network provider (see ProductFactory). */
public final class NetworkProviderFactory extends ProductFactory {
    public NetworkProviderFactory(Object... inputs) { super(inputs); }
}
