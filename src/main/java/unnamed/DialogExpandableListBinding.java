package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

public final class DialogExpandableListBinding implements ViewBinding {

    /** The root ConstraintLayout view of dialog_expandable_list.xml. */
    public final ConstraintLayout rootView;
    /** Button reference for btn_close in dialog_expandable_list.xml. */
    public final Button closeButton;

    /**
     * RecyclerView reference for recycler_view in dialog_expandable_list.xml.
     */
    public final RecyclerView recyclerView;

    /**
     * TextView reference for tv_dialog_title in dialog_expandable_list.xml.
     */
    public final TextView titleTextView;

    public DialogExpandableListBinding(ConstraintLayout rootView, Button closeButton, RecyclerView recyclerView, TextView titleTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**Inflate the specified layout resource and bind it to this data class. */
    public static DialogExpandableListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean addToParent) {
        // Inflated without attaching; the view is added only when addToParent is true, which then
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_expandable_list, viewGroup, false);
        if (addToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**Inflate the specified layout resource and bind it to this data class. */
    public static DialogExpandableListBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the layout root's own layout parameters are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**Binds the expected views from the specified layout resource to this ViewBinding. */
    public static DialogExpandableListBinding bind(View view) {
        int id;
        // id always names the view being looked up, so when one is missing the break leaves it
        // naming the first missing view for the error message.
        missingId: {
            id = R.id.btn_close;
            Button closeButton = ViewBindings.findChildViewById(view, R.id.btn_close);
            if (closeButton != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.tv_dialog_title;
                    TextView titleTextView = ViewBindings.findChildViewById(view, R.id.tv_dialog_title);
                    if (titleTextView != null) {
                        // The root view must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        return new DialogExpandableListBinding((ConstraintLayout) view, closeButton, recyclerView, titleTextView);
                    }
                }
            }
            break missingId;
        }
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
