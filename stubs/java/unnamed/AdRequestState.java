package unnamed;

/** Stand-in for the ad SDK's state of an ad request: all that the request is made of. */
public record AdRequestState(AdSessionInfo sessionInfo, AdRequestParams requestParams,
        InterceptorChain interceptors, GateSet gates, RequestContext context,
        RequestDescriptor descriptor, AdConfig config, SignalList signals) {
}
