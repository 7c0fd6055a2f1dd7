/*
 * Combines the app menu type with Android SubMenu, adding no members.
 */
package app.menu;

import android.view.SubMenu;

public interface AppSubMenu extends AppMenu, SubMenu {
}
