/*
 * Lazy initializer that yields true only when the model reports no vendor, returned as a boxed
 * Boolean.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ActionsVisibleProvider extends Lambda implements Action3 {
    public final ItemModel $model;

    public ActionsVisibleProvider(ItemModel itemModel) {
        super(0);
        this.$model = itemModel;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(isActionsVisible());
    }

    public final boolean isActionsVisible() {
        return !this.$model.hasAnyVendor();
    }
}
