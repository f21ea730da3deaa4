package unnamed;

/** Stand-in for the ad SDK's factory of the quality checker (see ProductFactory). */
public final class QualityCheckerFactory extends ProductFactory {
    public QualityCheckerFactory(Object... inputs) { super(inputs); }
}
