package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's factory of the interceptor chain, made of the given set. */
public final class InterceptorProviderFactory extends ProductFactory {
    public InterceptorProviderFactory(ContextProvider interceptors) {
        super(parts -> new InterceptorChain((Set<?>) parts[0]), interceptors);
    }
}
