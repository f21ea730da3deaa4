package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Stands in for the support library's notification compat class under its shrunk name (`tj`, with
 * its builder `tj.d`) that EQService builds its notification with; hands on to androidx.core's
 * NotificationCompat.Builder.
 */
public final class tj {
    private tj() {}

    public static class d {
        private final NotificationCompat.Builder builder;

        @SuppressWarnings("deprecation")
        public d(Context context) {
            builder = new NotificationCompat.Builder(context);
        }

        public d(Context context, String channelId) {
            builder = new NotificationCompat.Builder(context, channelId);
        }

        /** Small icon. */
        public d o(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Content intent. */
        public d g(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Custom content view. */
        public d j(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        /** Builds the notification. */
        public Notification b() {
            return builder.build();
        }
    }
}
