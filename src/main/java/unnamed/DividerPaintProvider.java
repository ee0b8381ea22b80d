/*
 * Lazy initializer that builds the Paint for the decoration's dividers. Its colour comes from the
 * bulk_action_divider colour resource, resolved through ContextCompat with the RecyclerView's
 * context.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerPaintProvider extends Lambda<Paint> implements Function0<Paint> {
    public final RecyclerView recyclerView;

    public DividerPaintProvider(RecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    @Override
    public final Paint invoke() {
        // A new Paint is built on each call, but the lazy wrapper in BulkActionDecoration calls
        // this only once.
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(this.recyclerView.getContext(), R.color.bulk_action_divider));
        return paint;
    }
}
