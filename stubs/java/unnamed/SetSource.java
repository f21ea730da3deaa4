package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's provider of a set (see {@link ProviderSet}). */
public interface SetSource extends ContextProvider {
    @Override
    Set get();
}
