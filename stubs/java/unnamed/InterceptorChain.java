package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's interceptor chain of an ad request: the interceptors it joins. */
public record InterceptorChain(Set<?> interceptors) {
}
