/*
 * Binds a context to EQService with BIND_AUTO_CREATE and wraps that context and connection in a
 * Token, so that unbind later calls unbindService on the same pair that bound.
 */
package wdtc.com.app.equalizer;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Binds a screen to EQService; the token it hands back unbinds it again. */
public final class ServiceBinder {

    public static final class Token {
        final Context context;
        final ServiceConnection connection;

        Token(Context context, ServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }
    }

    private ServiceBinder() {
    }

    /** The token of the binding, or null when EQService could not be bound. */
    public static Token bind(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, EQService.class);
        // When bindService returns false, no binding exists and there is nothing to unbind, so no
        // token is handed out.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return null;
        }
        return new Token(context, connection);
    }

    public static void unbind(Token token) {
        token.context.unbindService(token.connection);
    }
}
