package unnamed;

/** Stand-in for the ad SDK's factory of the signal provider (see ProductFactory). */
public final class SignalProviderFactory extends ProductFactory {
    public SignalProviderFactory(Object... inputs) { super(inputs); }
}
