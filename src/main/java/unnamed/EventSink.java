/*
 * Receives a final record of counts and logs, and progress updates with the same two counts.
 */
package unnamed;

public interface EventSink {
    public void onEventRecorded(
            int numViewsInRange,
            long visitedNodesCount,
            String logs);

    public void onProgress(int numViewsInRange, long visitedNodesCount);
}
