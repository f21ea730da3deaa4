/*
 * Tests AdSignalManager against a local HTTP server that serves a snapshot message and counts
 * fetches. initialize loads on the given executor, getInstance then returns the same manager, and
 * the query signals carry the snapshot data, touches, views and the given query, view and
 * activity. On a later start the stored snapshot loads at once and is fetched again when its
 * stored time is stale. @After stops the server and clears the flag and the singleton so that
 * tests stay independent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSignalManagerTest {
    private HttpServer server;
    private final AtomicInteger fetches = new AtomicInteger();
    /**
     * Written by the test and read on the server's handler thread, hence volatile.
     */
    private volatile byte[] served;

    @Before
    public void serveSnapshots() throws Exception {
        // Port 0 asks the system for a free port, which is then written into the SNAPSHOT_URL
        // flag.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/snapshot", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(200, served.length);
            exchange.getResponseBody().write(served);
            exchange.close();
        });
        server.start();
        FlagRegistry.getInstance().setValue(Flags.SNAPSHOT_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/snapshot");
    }

    @After
    public void stop() {
        server.stop(0);
        FlagRegistry.getInstance().setValue(Flags.SNAPSHOT_URL, null);
        AdSignalManager.instance = null;
    }

    /** A length-delimited wire-format field holding the parts. */
    private static byte[] field(int number, byte[]... parts) {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            value.writeBytes(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The tag byte is the field number shifted left 3 with wire type 2. Because the tag and
        // the length are each one byte, field numbers must stay under 16 and values under 128
        // bytes.
        out.write(number << 3 | 2);
        out.write(value.size());
        out.writeBytes(value.toByteArray());
        return out.toByteArray();
    }

    private static byte[] snapshot(String data) {
        // Field 1 nests field 1 holding "u" and field 2 holding the data string; field 2 holds the
        // single byte 7.
        byte[] info = field(1, field(1, "u".getBytes()), field(2, data.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(info);
        out.writeBytes(field(2, new byte[] {7}));
        return out.toByteArray();
    }

    @Test
    public void loadsSnapshotThenBuildsSignalsAndRefreshesAStaleOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Runnable> tasks = new ArrayList<>();
        served = snapshot("d1");
        // Passing tasks::add queues the work instead of running it, so the test decides when the
        // fetch happens.
        AdSignalManager manager = AdSignalManager.initialize("sdk", context, tasks::add, false, false);
        assertSame(manager, AdSignalManager.getInstance("other", context, true, true));
        assertFalse(manager.areSignalsReady());
        // Running the queued task performs the one fetch that makes the signals ready.
        tasks.remove(0).run();
        assertTrue(manager.areSignalsReady());
        assertEquals(1, fetches.get());

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        View view = new View(context);
        manager.registerView(view);
        manager.recordTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 2f, 0));
        JSONObject click = new JSONObject(manager.getQuerySignals(context, "q", view, activity));
        // One pipe-joined string checks seven fields at once: the sdk name, the snapshot's data
        // string, one touch, one registered view, the query, and the view and activity class
        // names.
        assertEquals("sdk|d1|1|1|q|android.view.View|android.app.Activity", click.getString("sdk") + "|"
                + click.getString("snapshot") + "|" + click.getInt("touches") + "|" + click.getInt("views")
                + "|" + click.getString("query") + "|" + click.getString("view") + "|"
                + click.getString("activity"));
        assertFalse(new JSONObject(manager.getQuerySignalsForView(context, "q", view)).has("activity"));
        assertFalse(new JSONObject(manager.getSignals(context)).has("view"));
        JSONObject viewSignals = new JSONObject(manager.getSignalsWithActivity(context, view, activity));
        assertTrue(viewSignals.has("view") && viewSignals.has("activity") && !viewSignals.has("query"));

        manager.lastLoadTime = 0;
        manager.refreshIfStale();
        assertTrue(tasks.isEmpty()); // the loaded snapshot is fresh

        // next start: the stored snapshot is loaded at once, and being stale it is fetched again
        context.getSharedPreferences("ad_signal_snapshots", Context.MODE_PRIVATE).edit().putLong("1.time", 0).commit();
        served = snapshot("d2");
        AdSignalManager.instance = null;
        manager = AdSignalManager.initialize("sdk", context, tasks::add, false, false);
        assertTrue(manager.areSignalsReady());
        // Until the queued refetch runs, the signals still come from the stored "d1" snapshot;
        // afterwards they carry "d2" and the server has been fetched twice.
        assertEquals("d1", new JSONObject(manager.getSignals(context)).getString("snapshot"));
        tasks.remove(0).run();
        assertEquals("d2", new JSONObject(manager.getSignals(context)).getString("snapshot"));
        assertEquals(2, fetches.get());
    }
}
