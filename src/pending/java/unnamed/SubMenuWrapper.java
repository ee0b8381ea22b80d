/*
 * Adapts an ExtendedSubMenu to Android's SubMenu. The constructor hands the same menu to the uw4
 * superclass and keeps its own typed reference. Every header and icon setter forwards to that
 * delegate and returns this wrapper, so chained calls stay on the wrapper. getItem does not return
 * the delegate's item directly but passes it through the inherited c first.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends uw4 implements SubMenu {
    /**
     * Held with its own type so the header and icon calls can be made on it directly.
     */
    public final ExtendedSubMenu delegate;

    public SubMenuWrapper(Context context, ExtendedSubMenu subMenu) {
        super(context, subMenu);
        this.delegate = subMenu;
    }

    @Override
    public void clearHeader() {
        delegate.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        return this.c(this.delegate.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int i) {
        delegate.setHeaderIcon(i);
        // Returns this wrapper, not anything from the delegate, so callers keep working through
        // the SubMenu adapter.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int i) {
        delegate.setHeaderTitle(i);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        delegate.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int i) {
        delegate.setIcon(i);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable drawable) {
        delegate.setHeaderIcon(drawable);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence charSequence) {
        delegate.setHeaderTitle(charSequence);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        delegate.setIcon(drawable);
        return this;
    }
}
