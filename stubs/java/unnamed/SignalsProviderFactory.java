package unnamed;

/** Stand-in for the ad SDK's factory of the signals provider (see ProductFactory). */
public final class SignalsProviderFactory extends ProductFactory {
    public SignalsProviderFactory(Object... inputs) { super(inputs); }
}
