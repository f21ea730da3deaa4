package unnamed;

import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

/**
 * A submenu that also has the features of a {@link SupportMenu}.
 */
public interface MenuWithSubMenu extends SupportMenu, SubMenu {}
