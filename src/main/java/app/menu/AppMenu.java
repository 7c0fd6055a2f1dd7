/*
 * Marker interface that adds no members to the Android Menu contract.
 */
package app.menu;

import android.view.Menu;

public interface AppMenu extends Menu {
}
