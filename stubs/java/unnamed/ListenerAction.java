package unnamed;

/** Stand-in for the ad SDK's action run on each registered listener. */
public interface ListenerAction {
    void accept(Object listener);
}
