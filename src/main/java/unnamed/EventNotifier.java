/*
 * Packages one listener call and its argument as a Runnable.
 */
package unnamed;

public final class EventNotifier implements Runnable {

    public final EventListener listener;
    public final Object arg;

    public EventNotifier(EventListener listener, Object arg) {
        this.listener = listener;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Any Throwable from the listener is reported and logged here instead of thrown, so the
        // thread running this task never receives it.
        try {
            listener.onEvent(arg);
        } catch (Throwable throwable) {
            ErrorReporter.getInstance().reportError(throwable, "EventEmitter.notify");
            AdLogger.error("Event emitter exception.", throwable);
        }

    }
}
