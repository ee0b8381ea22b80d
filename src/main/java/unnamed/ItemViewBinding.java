/*
 * Binds the five child views of one activation-list row to final fields, with bind as the only way
 * to build it. bind looks up each required child by id in order. The first absent child breaks out
 * of the labelled block, so one shared tail reports it. When all five are present, bind wraps them
 * together with the root. The instance only holds references, and getRoot hands back the root
 * ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * Holds the views of view_activation_item: the row's check mark, text, drag handle and divider.
 */
public final class ItemViewBinding implements ViewBinding {
    /**
     * The row's top view, kept apart from background, which is a child found by its own id.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout background;
    public final ImageView imgCheck;
    public final TextView text;
    public final ImageView imgReorder;
    public final View divider;

    public ItemViewBinding(ConstraintLayout rootView, ConstraintLayout background, ImageView imgCheck, TextView text, ImageView imgReorder, View divider) {
        this.rootView = rootView;
        this.background = background;
        this.imgCheck = imgCheck;
        this.text = text;
        this.imgReorder = imgReorder;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemViewBinding bind(View rootView) {
        int id;
        // The labelled block takes the place of nested ifs. Each failed lookup breaks out with id
        // still set to the missing view's id; for example, a row without img_reorder leaves id as
        // R.id.img_reorder.
        missingId: {
            id = R.id.background;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.img_check;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.img_reorder;
            ImageView imgReorder = ViewBindings.findChildViewById(rootView, id);
            if (imgReorder == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the row's ConstraintLayout.
            return new ItemViewBinding((ConstraintLayout) rootView, background, imgCheck, text, imgReorder, divider);
        }
        // Turns the int id of the missing view into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
