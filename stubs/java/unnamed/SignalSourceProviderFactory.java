package unnamed;

/** Stand-in for the ad SDK's factory of the signal source provider (see ProductFactory). */
public final class SignalSourceProviderFactory extends ProductFactory {
    public SignalSourceProviderFactory(Object... inputs) { super(inputs); }
}
