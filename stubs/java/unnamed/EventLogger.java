package unnamed;

/** Stand-in for the ad SDK's event logger. */
public class EventLogger {
}
