package unnamed;

/** Stand-in for the ad SDK's factory of the ad manager, which is the app's {@link AdManager}. */
public final class SetProviderFactory extends ProductFactory {
    public SetProviderFactory(ContextProvider pipelines) {
        super(parts -> AdManager.getInstance(), pipelines);
    }
}
