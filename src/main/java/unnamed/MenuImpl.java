/*
 * The setters only store style values; nothing is built until show reads them all, so they must be
 * set before it. show makes a new focusable PopupWindow on each call, holding a vertical
 * LinearLayout with one TextView per visible item in menu order. Items added through addItem also
 * carry an entry in tiles, keyed by item id, whose values override the shared background, paddings
 * and minimum height for that row. The ContextMenu header methods store through MenuBuilder's own
 * setters.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import java.lang.reflect.Constructor;

/**
 * The themed context menu ViewUtils.registerForContextMenu opens: appcompat's MenuBuilder holds
 * the items, ThemeUtils.setupMenu styles them, and show lists them in a popup under the anchor,
 * one item view each; a tap on one dismisses the popup and runs the item.
 */
public class MenuImpl extends MenuBuilder implements ContextMenu {
    /**
     * The constructor must take a single Context argument; while this is null, plain TextViews are
     * made.
     */
    private Constructor<? extends TextView> itemViewConstructor;
    private MenuItemStyle itemStyle;
    private int itemSpacing;
    private int textSize;
    private ColorStateList textColors;
    private int iconPadding;
    private int gravity;
    /** Icon tiles added by addItem: id to { color, border, height, paddingLeft, iconPadding, paddingRight }. */
    private final SparseArray<int[]> tiles = new SparseArray<>();

    public MenuImpl(Context context) {
        super(context);
    }

    public void setItemViewConstructor(Constructor<? extends TextView> itemViewConstructor) {
        this.itemViewConstructor = itemViewConstructor;
    }

    public void setItemStyle(MenuItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    /** In pixels. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColors(ColorStateList textColors) {
        this.textColors = textColors;
    }

    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Adds an icon-only item (icon is a drawable resource) shown as a tile of color, framed by
     * border pixels of the item style's border colour, height pixels tall, with the given paddings.
     */
    public MenuItem addItem(int id, int icon, int color, int border, int height, int paddingLeft, int iconPadding, int paddingRight) {
        tiles.put(id, new int[] { color, border, height, paddingLeft, iconPadding, paddingRight });
        // The order argument is the current size, so items are listed in the order added; the
        // title is empty, so the row shows only the icon resource.
        return add(0, id, size(), "").setIcon(icon);
    }

    public void show(View anchor) {
        Context context = anchor.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (final MenuItemImpl item : getVisibleItems()) {
            TextView view = newItemView(context);
            view.setText(item.getTitle());
            // textSize is applied as pixels; left unset it is 0.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (textColors != null) {
                view.setTextColor(textColors);
            }
            view.setGravity(gravity);
            // The icon, if any, sits left of the text at its intrinsic size.
            view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            view.setCompoundDrawablePadding(iconPadding);
            // The shared background goes on first; a tile below replaces it.
            if (itemStyle != null) {
                view.setBackground(itemStyle.newBackground());
            }
            int[] tile = tiles.get(item.getItemId());
            if (tile != null) {
                int b = tile[1];
                // With an item style the frame takes its border colour; without one the frame is
                // the tile colour itself, so the tile shows no border. Example: border 3 on a
                // 200×48 row leaves a 194×42 fill.
                view.setBackground(new MenuItemStyle(itemStyle != null ? itemStyle.borderColor : tile[0], tile[0], b, b, b, b).newBackground());
                view.setMinHeight(tile[2]);
                // Top and bottom padding are set to zero, and tile[4] replaces the shared icon
                // padding.
                view.setPadding(tile[3], 0, tile[5], 0);
                view.setCompoundDrawablePadding(tile[4]);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first, so the popup is gone before the item's action runs.
                    popup.dismiss();
                    // MenuBuilder runs the item's own click handling from here.
                    performItemAction(item, 0);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spacing goes above every row but the first: three rows with spacing 8 get top
            // margins 0, 8 and 8.
            params.topMargin = list.getChildCount() > 0 ? itemSpacing : 0;
            list.addView(view, params);
        }
        // showAsDropDown places the popup against the anchor's bottom-left corner.
        popup.showAsDropDown(anchor);
    }

    private TextView newItemView(Context context) {
        try {
            return itemViewConstructor != null ? itemViewConstructor.newInstance(context) : new TextView(context);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the constructor, is
            // rethrown as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ContextMenu setHeaderTitle(int titleRes) {
        // The builder these calls return is this menu, so the cast to ContextMenu always holds.
        return (ContextMenu) setHeaderTitleInt(titleRes);
    }

    @Override
    public ContextMenu setHeaderTitle(CharSequence title) {
        return (ContextMenu) setHeaderTitleInt(title);
    }

    @Override
    public ContextMenu setHeaderIcon(int iconRes) {
        return (ContextMenu) setHeaderIconInt(iconRes);
    }

    @Override
    public ContextMenu setHeaderIcon(Drawable icon) {
        return (ContextMenu) setHeaderIconInt(icon);
    }

    @Override
    public ContextMenu setHeaderView(View view) {
        return (ContextMenu) setHeaderViewInt(view);
    }
}
