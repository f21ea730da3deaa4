package unnamed;

/** Stand-in for the ad SDK's factory of the ad providers, a set (see ElementsFactory). */
public final class AdProviderFactory extends ElementsFactory {
    public AdProviderFactory(Object... inputs) { super(inputs); }
}
