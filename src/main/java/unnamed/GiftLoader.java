/*
 * load reads the address on the calling thread, then a daemon thread fetches and parses while load
 * returns at once. fetch and parse are package-static, and ImageLoader reuses fetch for icon
 * bytes. close only sets a flag checked on the main thread just before delivery; a running
 * download still goes on to its end. Each load starts its own thread, so overlapping calls may
 * deliver in either order.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the gift list: a JSON array of {title, content, package, app_name, icon} objects, from
 * the address in the preference "gift_list_url" (default: the string resource gift_list_url).
 * The fetch runs on its own thread; the list is handed back on the main thread unless the loader
 * was closed. A failed fetch is logged and hands nothing back.
 */
public class GiftLoader {
    public static final String URL_KEY = "gift_list_url";
    private volatile boolean closed;

    public void load(Context context, final GiftListCallback callback) {
        // The stored value is cast to String, so the preference must hold a string; an absent key
        // falls back to the resource.
        final String address = (String) PrefsHelper.get(context, URL_KEY, context.getString(R.string.gift_list_url));
        // Bound to the main looper, so delivery lands on the main thread whatever thread calls
        // load.
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<GiftItem> gifts = parse(new String(fetch(address), StandardCharsets.UTF_8));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!closed)
                                callback.onGiftsLoaded(gifts);
                        }
                    });
                } catch (IOException | JSONException e) {
                    // Only I/O and JSON failures are caught; the callback is then never called, so
                    // a caller sees no list rather than an empty one.
                    Log.w("GiftLoader", "gift list not loaded from " + address, e);
                }
            }
        }, "gift-loader");
        // A daemon thread never holds up the VM's shutdown.
        thread.setDaemon(true);
        thread.start();
    }

    public void close() {
        closed = true;
    }

    static byte[] fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Both values are milliseconds: ten seconds to connect, and ten seconds of waiting on any
        // single read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status other than 200, for example 404, becomes an IOException with the message
            // "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; the buffer is
                // never empty, so a read cannot return 0 here.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                return out.toByteArray();
            }
        } finally {
            // disconnect runs on every path, after try-with-resources has closed the stream.
            connection.disconnect();
        }
    }

    static List<GiftItem> parse(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<GiftItem> gifts = new ArrayList<>();
        // Example: [{"title":"A","package":"p"}] yields one item with title A, package p and three
        // empty fields. An element that is not an object makes getJSONObject throw, and the whole
        // list is lost.
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            gifts.add(new GiftItem(o.optString("title"), o.optString("content"), o.optString("package"),
                    o.optString("app_name"), o.optString("icon")));
        }
        return gifts;
    }
}
