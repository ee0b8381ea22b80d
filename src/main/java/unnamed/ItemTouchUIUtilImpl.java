/*
 * Draws a dragged RecyclerView item. While the gesture is active it lifts the item above its
 * siblings by raising its elevation and moves it by the drag offsets. clearView puts the elevation
 * and translation back. The pre-drag elevation is kept in a view tag between onDrawOver and
 * clearView, so it can only be restored if onDrawOver ran first. onDraw and onSelected do nothing.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchUIUtilImpl implements TouchCallbacks {

    public static final TouchCallbacks INSTANCE = new ItemTouchUIUtilImpl();

    /**
     * Returns the highest elevation among the RecyclerView's children other than itemView, or 0
     * when there are none. For example, siblings at 2 and 4 give 4, so the dragged item is raised
     * to 5.
     */
    public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }


    @Override
    public void onDraw(Canvas c,
                       RecyclerView recyclerView,
                       View viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

    }

    @Override
    public void onDrawOver(Canvas c,
                           RecyclerView recyclerView,
                           View viewHolder,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (isCurrentlyActive) {
            Object originalElevation = viewHolder.getTag(R.id.item_touch_helper_previous_elevation);
            // The tag is empty only on the first active frame. That way the saved value is the
            // pre-drag elevation, and later frames don't raise the item again.
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(viewHolder);
                final float newElevation = 1f + findMaxElevation(recyclerView, viewHolder);
                ViewCompat.setElevation(viewHolder, newElevation);
                viewHolder.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        viewHolder.setTranslationX(dX);
        viewHolder.setTranslationY(dY);


    }

    @Override
    public void clearView(View viewHolder) {
        Object tag = viewHolder.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            ViewCompat.setElevation(viewHolder, (Float) tag);
        }

        viewHolder.setTag(R.id.item_touch_helper_previous_elevation, null);

        viewHolder.setTranslationX(0f);
        viewHolder.setTranslationY(0f);
    }

    @Override
    public void onSelected(View viewHolder) {

    }
}
