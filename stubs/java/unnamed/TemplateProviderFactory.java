package unnamed;

/** Stand-in for the ad SDK's factory of the template provider (see ProductFactory). */
public final class TemplateProviderFactory extends ProductFactory {
    public TemplateProviderFactory(Object... inputs) { super(inputs); }
}
