package unnamed;

/** Stand-in for the ad SDK's wrapper that passes an object over a binder. */
public class ObjectWrapper {
}
