package unnamed;

/** Stand-in for the ad SDK's ad component type: what a built component hands out. */
public abstract class BaseComponent {
    public abstract AdManager getAdManager();

    public abstract AdRequest buildAdRequest();

    public abstract AdContent getAdContent();
}
