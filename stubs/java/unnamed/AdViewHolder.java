package unnamed;

/** Stand-in for the ad SDK's holder of an ad view that AdsCreator hands out. */
public interface AdViewHolder {
}
