/*
 * Each constant copies an R resource id into this class.
 */
package unnamed;

/** Drawable ids of the gift views. */
public final class DrawableIds {
    public static final int gift_default_icon = R.drawable.gift_default_icon;
}
