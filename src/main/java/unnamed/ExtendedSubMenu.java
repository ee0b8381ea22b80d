/*
 * Combines Android's SubMenu with the MenuWrapper contract and adds no members of its own.
 */
package unnamed;

import android.view.SubMenu;

public interface ExtendedSubMenu extends MenuWrapper, SubMenu {
}
