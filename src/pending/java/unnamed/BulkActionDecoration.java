/*
 * RecyclerView decoration that reserves space and draws a divider below items of one view type.
 * When the model has a vendor, it also paints an inflated header view across the top of the list.
 * All sizes, the paint, the view type, the visibility flag and the header holder come from lazy
 * delegates. Each is therefore computed once on first use, and later changes to the model or
 * resources are not picked up.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public final class BulkActionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Each delegate caches the boxed result of one provider lambda, and the typed getters below
     * unbox it.
     */
    public final Lazy actionsVisible$delegate;
    public final Lazy bottomSpacing$delegate;
    public final Lazy dividerHeight$delegate;
    public final Lazy dividerPaint$delegate;
    public final Lazy holder$delegate;
    public final Lazy horizontalInset$delegate;
    public final AdapterCallbacks.Listener listener;
    public final Lazy topOffset$delegate;
    public final Lazy viewType$delegate;

    public BulkActionDecoration(RecyclerView recyclerView, ItemModel model, AdapterCallbacks.Listener listener) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.actionsVisible$delegate = LazyKt.lazy(new ActionsVisibleProvider(model));
        this.holder$delegate = LazyKt.lazy(new HolderProvider(recyclerView, model, this));
        this.viewType$delegate = LazyKt.lazy(new ViewTypeProvider(model));
        this.dividerPaint$delegate = LazyKt.lazy(new DividerPaintProvider(recyclerView));
        this.topOffset$delegate = LazyKt.lazy(new TopOffsetProvider(recyclerView));
        this.bottomSpacing$delegate = LazyKt.lazy(new BottomSpacingProvider(recyclerView));
        this.horizontalInset$delegate = LazyKt.lazy(new HorizontalInsetProvider(recyclerView));
        this.dividerHeight$delegate = LazyKt.lazy(new DividerHeightProvider(recyclerView));
    }

    /**
     * Static accessor through which HolderProvider passes this decoration's listener into the
     * header holder it creates.
     */
    public static final AdapterCallbacks.Listener getListener(BulkActionDecoration decoration) {
        return decoration.listener;
    }

    public final float getTopOffset() {
        return ((Number) this.topOffset$delegate.getValue()).floatValue();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // Only items whose view type matches get a bottom offset, and the view type is 2 when the
        // model has a vendor and 1 otherwise. For example, a 1.5 px divider plus 8.0 px spacing
        // gives 9.5, which truncates to 9 px.
        if (viewHolder.getItemViewType() == getViewType()) {
            outRect.set(0, 0, 0, (int) (getDividerHeight() + getBottomSpacing()));
        }
    }

    public final boolean isActionsVisible() {
        return ((Boolean) this.actionsVisible$delegate.getValue()).booleanValue();
    }

    public final VendorsBulkActionHolder getHolder() {
        return (VendorsBulkActionHolder) this.holder$delegate.getValue();
    }

    public final int getViewType() {
        return ((Number) this.viewType$delegate.getValue()).intValue();
    }

    public final Paint getDividerPaint() {
        return (Paint) this.dividerPaint$delegate.getValue();
    }

    public final float getDividerHeight() {
        return ((Number) this.dividerHeight$delegate.getValue()).floatValue();
    }

    public final float getBottomSpacing() {
        return ((Number) this.bottomSpacing$delegate.getValue()).floatValue();
    }

    public final float getHorizontalInset() {
        return ((Number) this.horizontalInset$delegate.getValue()).floatValue();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter adapter = parent.getAdapter();
        Integer num = null;
        if (adapter != null) {
            // The last adapter index bounds the child scan, so a null adapter, or an empty one
            // giving -1, draws nothing.
            num = Integer.valueOf(adapter.getItemCount() - 1);
        }
        if (num == null) {
            return;
        }
        int intValue = num.intValue();
        if (intValue < 0) {
            return;
        }
        int i = 0;
        // The scan walks children from index 0 and stops at the first null child, at the last
        // adapter index, or at the first child of the matching view type. At most one divider is
        // drawn, just below that child's bottom, from the inset to the child's width minus the
        // inset.
        while (true) {
            int next = i + 1;
            View childAt = parent.getChildAt(i);
            if (childAt == null) {
                return;
            }
            if (parent.getChildViewHolder(childAt).getItemViewType() == getViewType()) {
                c.drawRect(getHorizontalInset(), childAt.getBottom(), childAt.getWidth() - getHorizontalInset(), childAt.getBottom() + getDividerHeight(), getDividerPaint());
                return;
            } else if (i == intValue) {
                return;
            } else {
                i = next;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(c, parent, state);
        // No header is drawn when the actions flag is true (the model has no vendor), when no
        // child is attached, or when the topmost child is a VendorViewHolder.
        if (isActionsVisible()) {
            return;
        }
        if (parent.getChildCount() == 0) {
            return;
        }
        RecyclerView.ViewHolder firstHolder = parent.getChildViewHolder(parent.getChildAt(0));
        boolean isVendorHolder = firstHolder instanceof VendorViewHolder;
        if (isVendorHolder) {
            return;
        }
        // Draws the bulk action header over each child; the divider below it only once.
        boolean dividerDrawn = false;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(parent).iterator(); iterator.hasNext(); ) {
            View view = iterator.next();
            // One shared holder is rebound and redrawn for each child. It is never attached to the
            // RecyclerView, so it must be measured and laid out here before drawing.
            VendorsBulkActionHolder holder = getHolder();
            holder.bind();
            View itemView = holder.itemView;
            // Width is fixed to the child's measured width, since the first mode constant equals
            // MeasureSpec.EXACTLY, and height mode 0 is UNSPECIFIED. Layout then spans the child's
            // left to right and runs from y 0 to the truncated top offset.
            itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), 0));
            itemView.layout(view.getLeft(), 0, view.getRight(), (int) getTopOffset());
            itemView.draw(c);
            if (!dividerDrawn) {
                // The divider sits just under the header band, from y topOffset to topOffset plus
                // the divider height, and it uses the first child's width.
                c.drawRect(getHorizontalInset(), getTopOffset(), view.getWidth() - getHorizontalInset(), getTopOffset() + getDividerHeight(), getDividerPaint());
                dividerDrawn = true;
            }
        }
    }
}
