package unnamed;

import android.view.View;

/**
 * Stand-in for the ad SDK's factory of ad requests: create() makes an {@link AdRequest} that
 * carries the request state, the place it is shown in and its render helper.
 */
public final class AdRequests {
    private AdRequests() {
    }

    public static AdRequest create(AdRequestState state, View view, ViewContainer container,
            LayoutInfo layoutInfo, int position, boolean fullScreen, boolean visible,
            RenderHelper renderHelper) {
        return new Request(state, new ActivityProvider(view, container, layoutInfo, position,
                fullScreen, visible), renderHelper);
    }

    /** An ad request built from an ad component's graph. */
    public static final class Request extends AdRequest {
        public final AdRequestState state;
        public final ActivityProvider place;
        public final RenderHelper renderHelper;

        Request(AdRequestState state, ActivityProvider place, RenderHelper renderHelper) {
            this.state = state;
            this.place = place;
            this.renderHelper = renderHelper;
        }
    }
}
