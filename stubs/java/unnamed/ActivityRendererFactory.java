package unnamed;

/** Stand-in for the ad SDK's factory of the activity renderers, a set (see ElementsFactory). */
public final class ActivityRendererFactory extends ElementsFactory {
    public ActivityRendererFactory(Object... inputs) { super(inputs); }
}
