/*
 * Shows a menu anchored to a view in a popup, using appcompat's MenuBuilder for the items and
 * MenuPopupHelper for display. Items are added through inflate or getMenu. When an item is
 * selected, the builder's callback routes it to the current OnMenuItemClickListener. The shorter
 * constructors supply gravity 0, the popupMenuStyle attribute and style resource 0.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

public class PopupMenu {
    public final View anchor;
    public final Context context;
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public OnMenuItemClickListener menuItemClickListener;
    public final androidx.appcompat.view.menu.MenuPopupHelper popup;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem menu);
    }

    public PopupMenu(Context context, View view) {
        this(context, view, 0);
    }

    public Menu getMenu() {
        return this.menu;
    }

    public MenuInflater getMenuInflater() {
        // Creates a new ThemedMenuInflater from the constructor's context on every call.
        return new ThemedMenuInflater(this.context);
    }

    /**
     * Inflates into the existing menu, so calling it again adds items instead of replacing the
     * current ones.
     */
    public void inflate(int menuRes) {
        getMenuInflater().inflate(menuRes, this.menu);
    }

    public void setGravity(int gravity) {
        // Passes the gravity to the popup helper, which uses it when the popup is positioned.
        this.popup.setGravity(gravity);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }

    public void show() {
        this.popup.show();
    }

    public PopupMenu(Context context, View view, int gravity) {
        this(context, view, gravity, StyleAttrs.popupMenuStyle, 0);
    }

    public PopupMenu(Context context, View anchor, int gravity, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.anchor = anchor;
        androidx.appcompat.view.menu.MenuBuilder menuBuilder = new androidx.appcompat.view.menu.MenuBuilder(context);
        this.menu = menuBuilder;
        menuBuilder.setCallback(new androidx.appcompat.view.menu.MenuBuilder.Callback() {
            @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
            public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
                // The listener is read at selection time, so a listener set after show still takes
                // effect. With no listener, the selection is reported as unhandled by returning
                // false.
                if (PopupMenu.this.menuItemClickListener != null) {
                    return PopupMenu.this.menuItemClickListener.onMenuItemClick(item);
                }
                return false;
            }

            @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
            public void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
            }
        });
        androidx.appcompat.view.menu.MenuPopupHelper popupHelper = new androidx.appcompat.view.menu.MenuPopupHelper(context, this.menu, anchor, false, popupStyleAttr, popupStyleRes);
        this.popup = popupHelper;
        // The gravity is applied to the helper before any show, so the first display already uses
        // it.
        popupHelper.setGravity(gravity);
        popupHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public void onDismiss() {
                PopupMenu.this.getClass();
            }
        });
    }
}
