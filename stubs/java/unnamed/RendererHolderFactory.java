package unnamed;

/** Stand-in for the ad SDK's factory of the renderer holders, a set (see ElementsFactory). */
public final class RendererHolderFactory extends ElementsFactory {
    public RendererHolderFactory(Object... inputs) { super(inputs); }
}
