package unnamed;

/** Stand-in for the ad SDK's adapter that hands a request-context factory on as a provider. */
public final class RequestContextAdapter {
    private RequestContextAdapter() {
    }

    public static ContextProvider adapt(RequestContext.Factory factory) {
        return factory::create;
    }
}
