package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's factory of the gate set, made of the given set. */
public final class GateSetProviderFactory extends ProductFactory {
    public GateSetProviderFactory(ContextProvider gates) {
        super(parts -> new GateSet((Set<?>) parts[0]), gates);
    }
}
