/*
 * Per-view hooks for a RecyclerView touch gesture: selection, reset, and drawing beneath and above
 * the children at the current dX and dY offsets.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface TouchCallbacks {
    void onSelected(View view);

    void clearView(View view);

    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);

   void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive);
}
