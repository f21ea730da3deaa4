package unnamed;

/**
 * Stand-in for the ad SDK's ad-id signal: whether the AD_ID permission is granted.
 */
public final class AdIdSignal {
    public final boolean granted;

    public AdIdSignal(boolean granted) {
        this.granted = granted;
    }
}
