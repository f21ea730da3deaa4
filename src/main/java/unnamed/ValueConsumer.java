package unnamed;

public final class ValueConsumer implements EventListener {
    public final PendingValue target;

    public ValueConsumer(PendingValue target) {
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        PendingValue target = this.target;
        // t must be a ValueReceiver, and it receives the target fixed at construction.
        ValueReceiver release = (ValueReceiver) t;
        release.receive(target);
    }
}
