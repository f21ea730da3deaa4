package unnamed;

/** Stand-in for the ad SDK's listener of state: told of an applied snapshot or a changed value. */
public interface StateListener {
    void onStateApplied(StateSnapshot snapshot);

    void onValueChanged(Object value);
}
