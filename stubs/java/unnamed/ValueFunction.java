package unnamed;

/** Stand-in for the ad SDK's function type (input to output). */
public interface ValueFunction {
    Object apply(Object input);
}
