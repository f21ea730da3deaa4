package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's extra-signal collector: it counts the click, plain and view requests;
 * what the SDK collects on them is not stood in for.
 */
public final class ExtraSignals {
    private final AtomicInteger clickRequests = new AtomicInteger();
    private final AtomicInteger signalRequests = new AtomicInteger();
    private final AtomicInteger viewRequests = new AtomicInteger();

    public void onClickRequest() {
        clickRequests.incrementAndGet();
    }

    public void onSignalRequest() {
        signalRequests.incrementAndGet();
    }

    public void onViewRequest(Context context, View view) {
        viewRequests.incrementAndGet();
    }
}
