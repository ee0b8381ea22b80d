/*
 * Lazy initializer that reads the bulk_action_bottom_spacing dimension from the RecyclerView's
 * resources as a pixel float. It returns the value boxed as a Float, so BulkActionDecoration's
 * lazy field resolves it on first use.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingProvider extends Lambda implements Function0 {
    public final RecyclerView $recyclerView;

    public BottomSpacingProvider(RecyclerView recyclerView) {
        super(0);
        this.$recyclerView = recyclerView;
    }

    @Override
    public Object invoke() {
        return Float.valueOf(getBottomSpacing());
    }

    public final float getBottomSpacing() {
        return this.$recyclerView.getResources().getDimension(R.dimen.bulk_action_bottom_spacing);
    }
}
