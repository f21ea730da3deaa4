package unnamed;

/** Stand-in for the ad SDK's settings object (not the app's theme settings). */
public class AppSettings {
}
