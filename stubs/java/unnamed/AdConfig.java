package unnamed;

/** Stand-in for the ad SDK's ad config: the ad format and the endpoint the ad comes from. */
public final class AdConfig {
    public final String format;
    public final Endpoint endpoint;

    public AdConfig(String format, Endpoint endpoint) {
        this.format = format;
        this.endpoint = endpoint;
    }

    /** Where an ad is loaded from. */
    public static final class Endpoint {
        public final String url;

        public Endpoint(String url) {
            this.url = url;
        }
    }
}
