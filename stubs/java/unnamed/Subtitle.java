package unnamed;

/** Stand-in for the media library's subtitle configuration; SourceRequest reads nothing of it. */
public final class Subtitle {
}
