package unnamed;

/** Stand-in for the ad SDK's performance tracker. */
public class PerformanceTracker {
}
