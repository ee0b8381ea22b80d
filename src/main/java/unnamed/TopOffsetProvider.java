/*
 * Lazy initializer that reads the bulk_action_top_offset dimension in pixels from the
 * RecyclerView's resources. The decoration uses it as the height of the header band and as the
 * divider's top edge.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

public final class TopOffsetProvider extends Lambda implements Function0 {
    public final RecyclerView $recyclerView;

    public TopOffsetProvider(RecyclerView recyclerView) {
        super(0);
        this.$recyclerView = recyclerView;
    }

    @Override
    public Object invoke() {
        return Float.valueOf(getTopOffset());
    }

    public final float getTopOffset() {
        return this.$recyclerView.getResources().getDimension(R.dimen.bulk_action_top_offset);
    }
}
