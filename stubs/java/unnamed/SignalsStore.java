package unnamed;

/** Stand-in for the ad SDK's module of the signals of contextual ads. */
public class SignalsStore {
}
