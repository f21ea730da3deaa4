package unnamed;

/** Stand-in for the ad SDK's factory of the reporter provider (see ProductFactory). */
public final class ReporterProviderFactory extends ProductFactory {
    public ReporterProviderFactory(Object... inputs) { super(inputs); }
}
