package unnamed;

/** Stand-in for the collection library's map description; CollectionMapView ignores it. */
public final class MapSpec {
}
