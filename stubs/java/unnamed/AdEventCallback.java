package unnamed;

/** Stand-in for the ad SDK's callback an app sets on an ad to hear of its events. */
public interface AdEventCallback {
    void notifyEvent();
}
