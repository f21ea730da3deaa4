package unnamed;

/** Stand-in for the ad SDK's info of the session an ad request belongs to. */
public class AdSessionInfo {
}
