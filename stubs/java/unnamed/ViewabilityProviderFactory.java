package unnamed;

/** Stand-in for the ad SDK's factory of the viewability provider (see ProductFactory). */
public final class ViewabilityProviderFactory extends ProductFactory {
    public ViewabilityProviderFactory(Object... inputs) { super(inputs); }
}
