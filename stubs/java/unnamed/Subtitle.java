package unnamed;

/** Stand-in for the media library's subtitle configuration; SourceRequest carries it into its legacy list. */
public final class Subtitle {
}
