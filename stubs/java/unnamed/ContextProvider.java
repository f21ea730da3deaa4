package unnamed;

/** Stand-in for the ad SDK's provider of one binding in its object graph: get() hands it out. */
public interface ContextProvider {
    Object get();
}
