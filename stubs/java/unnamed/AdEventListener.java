package unnamed;

/** Stand-in for the ad SDK's listener of an ad event. */
public interface AdEventListener {
    void onEvent();
}
