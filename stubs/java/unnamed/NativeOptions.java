package unnamed;

/** Stand-in for the ad SDK's options of a native ad. */
public class NativeOptions {
}
