package unnamed;

/** Stand-in for the ad SDK's factory of the renderer provider (see ProductFactory). */
public final class RendererProviderFactory extends ProductFactory {
    public RendererProviderFactory(Object... inputs) { super(inputs); }
}
