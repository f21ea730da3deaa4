package unnamed;

/** Stand-in for the media library's request metadata of a source; SourceRequest ignores it. */
public final class RequestMetadata {
}
