package unnamed;

/** Stand-in for the ad SDK's render helper: where rendering reports to. */
public record RenderHelper(EventLogger eventLogger, AdSessionInfo sessionInfo,
        PerformanceTracker performanceTracker) {
}
