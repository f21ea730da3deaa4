package unnamed;

/** Stand-in for the ad SDK's factory of the timer provider (see ProductFactory). */
public final class TimerProviderFactory extends ProductFactory {
    public TimerProviderFactory(Object... inputs) { super(inputs); }
}
