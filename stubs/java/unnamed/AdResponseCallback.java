package unnamed;

/**
 * Stand-in for the ad SDK's callback that receives an ad response's error.
 */
public interface AdResponseCallback {
    void onResponse(AdError adError);
}
