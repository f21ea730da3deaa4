package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's signal task source: it hands out the loader that turns a JSON request
 * into a future signal.
 */
public interface SignalTaskSource {
    Loader getLoader();

    interface Loader {
        SignalFuture load(JSONObject request);
    }
}
