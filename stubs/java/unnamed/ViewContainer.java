package unnamed;

/** Stand-in for the ad SDK's container of an ad's view. */
public class ViewContainer {
}
