package unnamed;

/** Stand-in for the ad SDK's callback of a full-screen ad: told when it is dismissed or could not show. */
public class FullScreenCallback {

    public void onDismissed() {
    }

    public void onShowFailed(AdError adError) {
    }
}
