package unnamed;

import java.util.List;

/** Stand-in for the ad SDK's ad content, built by AdManagerProviderFactory from its parts. */
public record AdContent(List<Object> parts) {
}
