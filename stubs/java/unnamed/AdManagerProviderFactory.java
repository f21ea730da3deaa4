package unnamed;

import java.util.Arrays;

/** Stand-in for the ad SDK's factory of the ad content, made of what its inputs yield. */
public final class AdManagerProviderFactory extends ProductFactory {
    public AdManagerProviderFactory(Object... inputs) {
        super(parts -> new AdContent(Arrays.asList(parts)), inputs);
    }
}
