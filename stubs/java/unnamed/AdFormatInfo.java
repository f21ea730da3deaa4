package unnamed;

/** Stand-in for the ad SDK's info of the format an ad is requested in. */
public class AdFormatInfo {
}
