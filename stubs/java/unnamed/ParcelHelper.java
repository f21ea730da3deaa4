package unnamed;

/**
 * Stand-in for the measurement SDK's parcel helpers: the same helpers as ParcelUtils, under the
 * name the measurement proxy uses.
 */
public final class ParcelHelper extends ParcelUtils {
    private ParcelHelper() {
    }
}
