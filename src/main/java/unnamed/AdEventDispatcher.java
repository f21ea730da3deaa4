/*
 * Relays an event to the host's current listener and does nothing when the host has none set.
 */
package unnamed;

public final class AdEventDispatcher implements AdEventListener {
    public final AdHost host;

    public AdEventDispatcher(AdHost host) {
        this.host = host;
    }

    @Override
    public final void onEvent() {
        if (host.getEventListener() != null) {
            host.getEventListener().notifyEvent();
        }
    }
}
