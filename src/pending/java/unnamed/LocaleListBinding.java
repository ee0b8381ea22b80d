/*
 * View binding for a layout whose root is a ConstraintLayout holding the locale RecyclerView. bind
 * looks up rv_locales under the given view and wraps both. If the list is absent, it throws
 * NullPointerException with the missing id's resource name.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

public final class LocaleListBinding implements zf9 {

    public final ConstraintLayout root;
    public final RecyclerView rvLocales;

    public LocaleListBinding(ConstraintLayout root, RecyclerView itemRecyclerView) {
        this.root = root;
        this.rvLocales = itemRecyclerView;
    }

    public static LocaleListBinding bind(View view) {

        RecyclerView rvLocales = (RecyclerView)ChildViewFinder.findChildViewById(view, R.id.rv_locales);
        if (rvLocales == null) {
            String idToString = view.getResources().getResourceName(R.id.rv_locales);
            throw new NullPointerException("Missing required view with ID: ".concat(idToString));
        } else {
            // The view passed in must itself be the ConstraintLayout root; otherwise this cast
            // throws ClassCastException.
            return new LocaleListBinding((ConstraintLayout)view, rvLocales);
        }
    }
}
