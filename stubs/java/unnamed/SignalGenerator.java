package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcgj;

import java.util.List;

/**
 * Stand-in for the ad SDK's signal generator interface, as SignalGeneratorStub serves it over a
 * binder (calls 1, 2 and 5 to 10) and SignalGeneratorProxy sends it to a foreign one.
 */
public interface SignalGenerator {
    void generateSignal(IObjectWrapper wrapper, zzcgj params, SignalCallback callback);

    void initialize(IObjectWrapper wrapper);

    void getSignals(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener);

    void fetchSignalsForAd(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener);

    void setAdConfig(zzcao config);

    void setAppContext(IObjectWrapper wrapper);

    void getSignalsForSpecs(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener);

    void fetchSignals(List<Uri> uris, IObjectWrapper wrapper, SignalListener listener);
}
