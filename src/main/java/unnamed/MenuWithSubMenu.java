package unnamed;

import android.view.SubMenu;

/**
 * A submenu that also has the features of an {@link ExtendedMenu}.
 */
public interface MenuWithSubMenu extends ExtendedMenu, SubMenu {}
