package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.view.View;

/**
 * Lazily reads the dimension compared with an item's position to detect the bulk action zone.
 */
public final class ItemDimensionProvider extends Lambda implements Function0 {
    public final View itemView;

    public ItemDimensionProvider(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public Object invoke() {
        return b();
    }

    public Object b() {
        return Float.valueOf(getItemDimension());
    }

    public final float getItemDimension() {
        // This value is in pixels as resolved for the current display.
        return this.itemView.getResources().getDimension(Dimens.bulkActionZoneHeight);
    }
}
