package unnamed;

/** Stand-in for the ad SDK's marker argument of its generated component constructors. */
public final class AdsComponentMarker {
}
