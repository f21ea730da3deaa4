package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfts;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad SDK's snapshot fetch: a GET to the server that Flags.SNAPSHOT_URL names
 * (none by default) with the snapshot id, SDK version, current snapshot's url and data and the
 * client version as query parameters. It gives the body and the response type from the server's
 * "X-Response-Type" header (0 when absent); no server or a failed request gives no body.
 */
public final class SnapshotFetcher {
    private SnapshotFetcher() {
    }

    public static zzfts fetch(Context context, int id, int sdkVersion, String url, String data,
            String clientVersion, EventLogger eventLogger) {
        String server = (String) FlagRegistry.getInstance().getValue(Flags.SNAPSHOT_URL);
        if (server.isEmpty()) {
            return new zzfts(null, 0);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server + "?id=" + id + "&v=" + sdkVersion
                    + "&url=" + encode(url) + "&data=" + encode(data)
                    + "&c=" + encode(clientVersion)).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return new zzfts(in.readAllBytes(), connection.getHeaderFieldInt("X-Response-Type", 0));
            }
        } catch (IOException e) {
            return new zzfts(null, 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
