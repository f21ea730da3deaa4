package unnamed;

/** Stand-in for the ad SDK's layout info of an ad's view. */
public class LayoutInfo {
}
