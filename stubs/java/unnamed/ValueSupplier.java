package unnamed;

/** Stand-in for the collection library's supplier of a value. */
public interface ValueSupplier {
    Object getValue();
}
