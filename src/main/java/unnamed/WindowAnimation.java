/*
 * Lets dialog code refer to the window-animation style resource ids by name: fading, or none.
 */
package unnamed;

/** The window-animation styles dialogs get (res/values/visualizer.xml). */
public final class WindowAnimation {
    public static final int FadeAnimation = R.style.FadeWindowAnimation;
    public static final int NoAnimation = R.style.NoWindowAnimation;

    private WindowAnimation() {
    }
}
