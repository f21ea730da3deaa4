/*
 * Ignores its Void input and starts a load with an empty JSONObject through the handler's loader,
 * returning the future from that load.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonSignalTask implements SignalTransform {
    public final SignalTaskSource handler;

    public JsonSignalTask(SignalTaskSource handler) {
        this.handler = handler;
    }

    @Override
    public final SignalFuture apply(Object obj) {
        Void ignored = (Void) obj;
        return handler.getLoader().load(new JSONObject());
    }
}
