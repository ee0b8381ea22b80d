/*
 * View binding for a record list item: a ConstraintLayout root with an icon and four texts for
 * title, description, value and unit. It has no inflate method, so callers inflate the layout
 * themselves and pass the root to bind. bind finds each child by id in a fixed order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

public final class RecordItemBinding implements ViewBinding {
    /**
     * Named root here; it is filled from the constructor's rootView and returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView recordIcon;

    public final TextView recordTitle;

    public final TextView recordDescription;

    public final TextView recordValue;

    public final TextView recordUnit;

    /**
     * Assigns the views without null checks; bind is the path that makes sure all are present.
     */
    public RecordItemBinding(ConstraintLayout rootView, ImageView recordIcon, TextView recordTitle,
            TextView recordDescription, TextView recordValue, TextView recordUnit) {
        this.root = rootView;
        this.recordIcon = recordIcon;
        this.recordTitle = recordTitle;
        this.recordDescription = recordDescription;
        this.recordValue = recordValue;
        this.recordUnit = recordUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The first missing view stops the lookup and its id is reported in the exception.
     */
    public static RecordItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.record_icon;
            // findChildViewById searches the children of rootView, not rootView itself. It gives
            // null when rootView is not a ViewGroup, which also ends in the exception below.
            ImageView recordIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            id = R.id.record_title;
            TextView recordTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordTitle == null) {
                break missingId;
            }

            id = R.id.record_description;
            TextView recordDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordDescription == null) {
                break missingId;
            }

            id = R.id.record_value;
            TextView recordValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordValue == null) {
                break missingId;
            }

            id = R.id.record_unit;
            TextView recordUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordUnit == null) {
                break missingId;
            }

            // A rootView that is not a ConstraintLayout fails here with ClassCastException, after
            // all five lookups have succeeded.
            return new RecordItemBinding((ConstraintLayout) rootView, recordIcon, recordTitle,
                    recordDescription, recordValue, recordUnit);
        }
        // Example: with only record_value missing, the icon, title and description are found and
        // id is left at R.id.record_value. record_unit is never searched, and getResourceName
        // turns that id into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
