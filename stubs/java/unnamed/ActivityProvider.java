package unnamed;

import android.view.View;

/**
 * Stand-in for the ad SDK's module of the place an ad shows in: the view, its container and
 * layout, its position, and whether it is full screen and visible.
 */
public record ActivityProvider(View view, ViewContainer container, LayoutInfo layoutInfo,
        int position, boolean fullScreen, boolean visible) {
    public View getView() { return view; }
    public ViewContainer getContainer() { return container; }
    public LayoutInfo getLayoutInfo() { return layoutInfo; }
    public int getPosition() { return position; }
    public boolean isFullScreen() { return fullScreen; }
    public boolean isVisible() { return visible; }
}
