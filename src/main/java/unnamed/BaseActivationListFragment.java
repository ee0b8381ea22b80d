/*
 * An abstract settings screen that shows the view model's items in a RecyclerView whose rows can
 * be dragged up and down. Each drag step goes to the view model's moveItem, and the end of a drag
 * goes to onMoveFinished. The view model reports changes back through three LiveData streams:
 * moved items, changed ranges and a changed selection. Each stream becomes an adapter
 * notification, so the adapter's list is only refreshed through these streams. onViewStubInflated
 * must run before the adapter field is read, and the observers are bound to this screen's
 * lifecycle.
 */
package unnamed;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Subclasses supply the view model through getViewModel; this class wires its item list and change
 * streams to the RecyclerView.
 */
public abstract class BaseActivationListFragment<T extends Parcelable> extends GenericSettingsActivity<T> {
    /**
     * Assigned in onViewStubInflated; reading it before then throws an uninitialized-property
     * exception.
     */
    public ActivationListAdapter activationListAdapter;
    public final int layoutId = com.torrodex.decathlonconnect.R.layout.activity_activation_list;
    public ItemTouchHelper itemTouchHelper;
    public final ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            // Dragging (action state 2) up and down (directions 1 | 2); rows are not swiped.
            return ItemTouchHelper.Callback.makeFlag(2, 3);
        }

        // The view model decides whether the move happened, and its boolean result is returned to
        // ItemTouchHelper. The adapter is not notified here; that happens when the itemMoved
        // stream emits.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(target, "target");
            return BaseActivationListFragment.this.getViewModel().moveItem(viewHolder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        }

        // The movement flags grant no swipe directions, so no swipe reaches this method and it
        // does nothing.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        }

        // A single drag can produce several onMove calls. This runs once, after the row settles,
        // so the view model learns that the whole drag is over.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            super.clearView(recyclerView, viewHolder);
            BaseActivationListFragment.this.getViewModel().onMoveFinished();
        }
    };

    public abstract BaseActivationViewModel<T> getViewModel();

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onViewStubInflated(View view) {
        ItemTouchHelper helper;
        Intrinsics.checkNotNullParameter(view, "view");
        // The helper is built first because the adapter's constructor takes it.
        this.itemTouchHelper = new ItemTouchHelper(this.touchCallback);
        List<ScreenItem> items = getViewModel().getItems();
        ItemTouchHelper touchHelper = this.itemTouchHelper;
        // Follows the lateinit access pattern: a null field throws instead of passing null on.
        if (touchHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
            touchHelper = null;
        }
        this.activationListAdapter = new ActivationListAdapter(items, touchHelper);
        // The inflated stub's root must be a RecyclerView; any other view fails this cast.
        RecyclerView recyclerView = (RecyclerView) view;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ActivationListAdapter adapter = this.activationListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activationListAdapter");
            adapter = null;
        }
        recyclerView.setAdapter(adapter);
        ItemTouchHelper attachedHelper = this.itemTouchHelper;
        if (attachedHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
            helper = null;
        } else {
            helper = attachedHelper;
        }
        // Attaching the helper is what turns on drag gestures for this list.
        helper.attachToRecyclerView(recyclerView);
        final class OnItemMoved extends Lambda implements Function1 {
            public OnItemMoved() {
                super(1);
            }

            /**
             * Each emission is a (from, to) pair; notifyItemMoved animates the row to its new slot
             * without rebinding it.
             */
            public final void accept(Pair<Integer, Integer> pair) {
                RecyclerView.Adapter listAdapter = BaseActivationListFragment.this.activationListAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activationListAdapter");
                    listAdapter = null;
                }
                listAdapter.notifyItemMoved(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
            }

            @Override
            public Object invoke(Object p1) {
                accept((Pair) p1);
                return Unit.INSTANCE;
            }
        }
        LiveData<Pair<Integer, Integer>> itemMoved = getViewModel().getItemMoved();

        // Observing with this screen as lifecycle owner delivers values only while it is started
        // and drops the observer when it is destroyed.
        itemMoved.observe(this, new FunctionObserver(new OnItemMoved()));
        final class OnItemRangeChanged extends Lambda implements Function1 {
            public OnItemRangeChanged() {
                super(1);
            }

            public final void accept(Pair<Integer, Integer> pair) {
                // The pair is an inclusive range. For example, (2, 5) gives 5 - 2 + 1 = 4 rows,
                // covering positions 2 through 5.
                int count = (((Number) pair.getSecond()).intValue() - ((Number) pair.getFirst()).intValue()) + 1;
                RecyclerView.Adapter listAdapter = BaseActivationListFragment.this.activationListAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activationListAdapter");
                    listAdapter = null;
                }
                // The payload 1 reaches the adapter's payload-taking onBindViewHolder, where it
                // can tell this update apart from a full rebind.
                listAdapter.notifyItemRangeChanged(((Number) pair.getFirst()).intValue(), count, Integer.valueOf(1));
            }

            @Override
            public Object invoke(Object p1) {
                accept((Pair) p1);
                return Unit.INSTANCE;
            }
        }
        LiveData<Pair<Integer, Integer>> itemRangeChanged = getViewModel().getItemRangeChanged();

        itemRangeChanged.observe(this, new FunctionObserver(new OnItemRangeChanged()));
        final class OnItemChanged extends Lambda implements Function1 {
            public OnItemChanged() {
                super(1);
            }

            /**
             * The Boolean value is ignored. The row refreshed is the view model's selected
             * position at the moment of emission.
             */
            public final void apply(Boolean bool) {
                RecyclerView.Adapter listAdapter = BaseActivationListFragment.this.activationListAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activationListAdapter");
                    listAdapter = null;
                }
                listAdapter.notifyItemChanged(BaseActivationListFragment.this.getViewModel().getSelectedPosition());
            }

            @Override
            public Object invoke(Object p1) {
                apply((Boolean) p1);
                return Unit.INSTANCE;
            }
        }
        LiveData<Boolean> selectionChanged = getViewModel().getSelectionChanged();
        selectionChanged.observe(this, new FunctionObserver(new OnItemChanged()));
    }
}
