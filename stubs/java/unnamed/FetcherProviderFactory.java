package unnamed;

/** Stand-in for the ad SDK's factory of the fetcher providers, a set (see ElementsFactory). */
public final class FetcherProviderFactory extends ElementsFactory {
    public FetcherProviderFactory(Object... inputs) { super(inputs); }
}
