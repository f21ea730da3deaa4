/*
 * Fluent builder for RequestMessage, starting from its default instance. Each setter calls
 * ensureMutable before writing the payload or version into the wrapped instance, and returns this
 * so calls can be chained.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwv;

public final class RequestBuilder extends MessageBuilder implements MessageView {
    public RequestBuilder() {
        super(RequestMessage.getDefaultInstance());
    }

    public RequestBuilder(RequestBuilderMarker marker) {
        super(RequestMessage.getDefaultInstance());
    }

    public final RequestBuilder setPayload(zzgwv data) {
        this.ensureMutable();
        RequestMessage.setPayload((RequestMessage) this.instance, data);
        return this;
    }

    public final RequestBuilder setVersion(int version) {
        this.ensureMutable();
        RequestMessage.setVersion((RequestMessage) this.instance, version);
        return this;
    }
}
