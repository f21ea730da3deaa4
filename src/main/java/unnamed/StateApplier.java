/*
 * Casts each listener it receives to StateListener and hands it the same stored snapshot. Any
 * other type throws ClassCastException.
 */
package unnamed;

public final class StateApplier implements ListenerAction {
    public final StateSnapshot target;

    public StateApplier(StateSnapshot target) {
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        StateListener listener = (StateListener) t;
        listener.onStateApplied(target);
    }

}
