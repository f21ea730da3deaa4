package unnamed;

/** Stand-in for the ad SDK's query info of an ad request. */
public class QueryInfo {
}
