package unnamed;

/** Stand-in for the ad SDK's factory of the report provider (see ProductFactory). */
public final class ReportProviderFactory extends ProductFactory {
    public ReportProviderFactory(Object... inputs) { super(inputs); }
}
