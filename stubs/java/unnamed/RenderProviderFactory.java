package unnamed;

/** Stand-in for the ad SDK's factory of the render provider (see ProductFactory). */
public final class RenderProviderFactory extends ProductFactory {
    public RenderProviderFactory(Object... inputs) { super(inputs); }
}
