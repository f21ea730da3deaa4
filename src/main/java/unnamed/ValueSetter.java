package unnamed;

public final class ValueSetter implements ListenerAction {
    public final ValueOwner owner;

    public ValueSetter(ValueOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        ValueOwner owner = this.owner;
        // obj must be a StateListener, and owner.value is read at the time of the call.
        StateListener listener = (StateListener) obj;
        int token = EventSource.stateToken;
        listener.onValueChanged(owner.value);
    }
}
