package unnamed;

/** Stand-in for the media library's ads configuration of a source; SourceRequest ignores it. */
public final class AdsLoaderConfig {
}
