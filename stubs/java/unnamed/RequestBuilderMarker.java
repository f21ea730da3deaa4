package unnamed;

/**
 * Stand-in for the marker type that the generated builder's second constructor takes; never read.
 */
public final class RequestBuilderMarker {
    private RequestBuilderMarker() {
    }
}
