package unnamed;

/** Stand-in for the ad SDK's factory type: create() makes an object. */
public interface Factory {
    Object create();
}
