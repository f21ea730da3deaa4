/*
 * Casts its argument to ValueReceiver and delivers the stored PendingValue. A null argument fails
 * at receive.
 */
package unnamed;

public final class ValueConsumer implements EventListener {
    public final PendingValue target;

    public ValueConsumer(PendingValue target) {
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        ValueReceiver receiver = (ValueReceiver) t;
        receiver.receive(target);
    }
}
