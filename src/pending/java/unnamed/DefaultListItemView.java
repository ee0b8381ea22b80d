/*
 * List item view that gives its ListItemView base the default item layout and the default margin
 * resource id.
 */
package unnamed;

import android.content.Context;

/**
 * View displaying a individual list item
 */
public class DefaultListItemView extends ListItemView {

    public DefaultListItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutResId() {
        return ItemLayouts.DEFAULT;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return ItemDimens.DEFAULT_MARGIN;
    }
}
