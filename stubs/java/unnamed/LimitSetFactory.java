package unnamed;

/** Stand-in for the ad SDK's factory of the limit set (see ProductFactory). */
public final class LimitSetFactory extends ProductFactory {
    public LimitSetFactory(Object... inputs) { super(inputs); }
}
