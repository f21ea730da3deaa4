/*
 * Callback contract for showing, hiding, and a change to the four integer bounds.
 */
package unnamed;

public interface BoundsListener {

    void onShow();

    void onBoundsChanged(int l, int t, int r, int b);

    void onHide();
}
