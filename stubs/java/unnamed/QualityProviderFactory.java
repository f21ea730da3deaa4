package unnamed;

/** Stand-in for the ad SDK's factory of the quality provider (see ProductFactory). */
public final class QualityProviderFactory extends ProductFactory {
    public QualityProviderFactory(Object... inputs) { super(inputs); }
}
