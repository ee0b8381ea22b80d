/*
 * View binding whose layout is a single RecyclerView, so the root and the sports filter list are
 * the same view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SportsFilterDialogContentBinding implements ViewBinding {
    public final RecyclerView root;

    public final RecyclerView rvSportsFilter;

    public SportsFilterDialogContentBinding(RecyclerView rootView, RecyclerView rvSportsFilter) {
        this.root = rootView;
        this.rvSportsFilter = rvSportsFilter;
    }

    @Override
    public RecyclerView getRoot() {
        return root;
    }

    /**
     * The list is the layout's root view.
     */
    public static SportsFilterDialogContentBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView; a root of any other
        // type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView rvSportsFilter = (RecyclerView) rootView;
        return new SportsFilterDialogContentBinding(rvSportsFilter, rvSportsFilter);
    }
}
