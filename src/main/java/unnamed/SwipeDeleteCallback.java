/*
 * Plugs into an ItemTouchHelper to let a list row be swiped left. getSwipeDirs decides for each
 * row whether swiping is allowed, onChildDraw paints a red strip behind the row as it moves, and
 * onSwiped passes the row's item to the callback and redraws the row. Dragging is off: no drag
 * directions are set and onMove always refuses.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.R;

/**
 * Swipe to the left on an activity row of the sport list asks for its deletion. Month headers and
 * rows already waiting for deletion don't swipe.
 */
public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final DeviceListAdapter adapter;
    public final Function1<ActivityListItem, Unit> onSwiped;
    public final Paint backgroundPaint = new Paint();

    public SwipeDeleteCallback(DeviceListAdapter adapter, Function1<ActivityListItem, Unit> onSwiped, Context context) {
        // Zero drag directions and LEFT as the only swipe direction; getSwipeDirs can lower this
        // to none for a single row.
        super(0, ItemTouchHelper.LEFT);
        this.adapter = adapter;
        this.onSwiped = onSwiped;
        // The row's place shows red while it is swiped away.
        this.backgroundPaint.setColor(ContextCompat.getColor(context, R.color.colorRedE20C18));
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The binding adapter position maps the holder to its adapter item. A null item, or one
        // whose isEnabled() returns true, gets 0, which blocks the swipe for that row.
        ActivityListItem activity = adapter.getActivityItem(viewHolder.getBindingAdapterPosition());
        if (activity == null || activity.isEnabled()) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        ActivityListItem activity = adapter.getActivityItem(position);
        if (activity != null) {
            onSwiped.invoke(activity);
        }
        // Brings the swiped row back, so it can show the pending deletion.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // dX is negative while the row moves left. The strip spans from the row's right edge back
        // by the distance moved: a 120 px shift on a row ending at 1080 fills x 960 to 1080. super
        // then draws the row on top.
        if (dX < 0) {
            canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), backgroundPaint);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
