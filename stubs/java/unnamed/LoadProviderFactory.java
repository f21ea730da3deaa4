package unnamed;

/** Stand-in for the ad SDK's factory of the load providers, a set (see ElementsFactory). */
public final class LoadProviderFactory extends ElementsFactory {
    public LoadProviderFactory(Object... inputs) { super(inputs); }
}
