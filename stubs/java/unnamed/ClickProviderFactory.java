package unnamed;

/** Stand-in for the ad SDK's factory of the click provider (see ProductFactory). */
public final class ClickProviderFactory extends ProductFactory {
    public ClickProviderFactory(Object... inputs) { super(inputs); }
}
