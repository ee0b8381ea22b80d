/*
 * Lazy initializer that reads the bulk_action_divider_height dimension from the RecyclerView's
 * resources in pixels. BulkActionDecoration uses the boxed Float both for the bottom offset and
 * for the divider rectangles.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerHeightProvider extends Lambda implements Function0 {
    public final RecyclerView recyclerView;

    public DividerHeightProvider(RecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke() {
        return Float.valueOf(getDividerHeight());
    }

    public final float getDividerHeight() {
        return this.recyclerView.getResources().getDimension(R.dimen.bulk_action_divider_height);
    }
}
