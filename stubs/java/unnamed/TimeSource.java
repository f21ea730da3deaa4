package unnamed;

/**
 * Stand-in for the ad SDK's per-request module: the session info, request parameters, ad unit id
 * and format info one ad request is made with.
 */
public record TimeSource(AdSessionInfo sessionInfo, AdRequestParams requestParams, String adUnitId,
        AdFormatInfo formatInfo) {
    public AdSessionInfo getSessionInfo() { return sessionInfo; }
    public AdRequestParams getRequestParams() { return requestParams; }
    public String getAdUnitId() { return adUnitId; }
    public AdFormatInfo getFormatInfo() { return formatInfo; }
}
