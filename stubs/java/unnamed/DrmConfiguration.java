package unnamed;

/** Stand-in for the media library's DRM settings of a source; SourceRequest ignores them. */
public final class DrmConfiguration {
}
