/*
 * Lazy initializer that reads the bulk_action_horizontal_inset dimension in pixels from the
 * RecyclerView's resources. The decoration trims that amount from both ends of each divider it
 * draws.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalInsetProvider extends Lambda implements Function0 {
    public final RecyclerView recyclerView;

    public HorizontalInsetProvider(RecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke() {
        return Float.valueOf(getHorizontalInset());
    }

    public final float getHorizontalInset() {
        return this.recyclerView.getResources().getDimension(R.dimen.bulk_action_horizontal_inset);
    }
}
