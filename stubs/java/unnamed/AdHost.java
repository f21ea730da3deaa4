package unnamed;

/** Stand-in for the ad SDK's ad object whose event callback (if set) AdEventDispatcher notifies. */
public interface AdHost {
    AdEventCallback getEventListener();
}
