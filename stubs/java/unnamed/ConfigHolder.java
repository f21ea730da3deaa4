package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's holder of a context and the SDK's settings. */
public record ConfigHolder(Context context, AppSettings settings) {
}
