/*
 * Lazy initializer for the view type the decoration matches, boxed as an Integer: 2 when the model
 * has any vendor, otherwise 1.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ViewTypeProvider extends Lambda implements Action3 {
    public final ItemModel $model;

    public ViewTypeProvider(ItemModel itemModel) {
        super(0);
        this.$model = itemModel;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(getViewType());
    }

    public final int getViewType() {
        return this.$model.hasAnyVendor() ? 2 : 1;
    }
}
