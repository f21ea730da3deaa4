package unnamed;

/** Stand-in for the ad SDK's descriptor of an ad request: what was asked, for which ad unit. */
public record RequestDescriptor(AdRequestParams params, String adUnitId, QueryInfo queryInfo,
        AdFormatInfo formatInfo, String requestId) {
}
