/*
 * Casts its argument to StateListener and passes the owner's value field, which is read at call
 * time rather than at construction.
 */
package unnamed;

public final class ValueSetter implements ListenerAction {
    public final ValueOwner owner;

    public ValueSetter(ValueOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        StateListener listener = (StateListener) obj;
        listener.onValueChanged(owner.value);
    }
}
