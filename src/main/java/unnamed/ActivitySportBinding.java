/*
 * Binds the item_activity_sport layout: a ConstraintLayout row with a sport icon, title, date, a
 * heart-rate icon and three UnitsSpannableTextView columns. Unlike the other bindings in this
 * package, it has only the three-argument inflate, so callers always name a parent, and its root
 * field is called root. inflate inflates the layout unattached and adds it to the parent only on
 * request. bind then resolves the eight children by id in a fixed order and builds the binding
 * only when all of them are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

import com.torrodex.decathlonconnect.R;

public final class ActivitySportBinding implements ViewBinding {
    /**
     * Set from the rootView passed to bind after its cast, and returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout itemContainer;

    public final ImageView sportIconView;

    public final TextView titleView;

    public final TextView dateView;

    public final ImageView heartRateActivityNotCloudIcon;

    public final UnitsSpannableTextView textviewColumnStart;

    public final UnitsSpannableTextView textviewColumnCenter;

    public final UnitsSpannableTextView textviewColumnEnd;

    /**
     * Only stores the references. bind reaches it only after every lookup has succeeded, so none
     * of the views it passes are null.
     */
    public ActivitySportBinding(ConstraintLayout rootView, ConstraintLayout itemContainer, ImageView sportIconView, TextView titleView, TextView dateView, ImageView heartRateActivityNotCloudIcon, UnitsSpannableTextView textviewColumnStart, UnitsSpannableTextView textviewColumnCenter, UnitsSpannableTextView textviewColumnEnd) {
        this.root = rootView;
        this.itemContainer = itemContainer;
        this.sportIconView = sportIconView;
        this.titleView = titleView;
        this.dateView = dateView;
        this.heartRateActivityNotCloudIcon = heartRateActivityNotCloudIcon;
        this.textviewColumnStart = textviewColumnStart;
        this.textviewColumnCenter = textviewColumnCenter;
        this.textviewColumnEnd = textviewColumnEnd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_activity_sport. The parent supplies layout params only; attaching happens
        // below through addView, so bind receives the inflated root.
        View root = inflater.inflate(R.layout.item_activity_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view stops the lookup and its id is reported in the exception.
     */
    public static ActivitySportBinding bind(View rootView) {
        int id;
        // Each step stores its id first, so a break leaves id pointing at the absent view.
        // item_container is checked first, so when several views are missing the message names the
        // earliest in this order.
        missingId: {
            id = R.id.item_container;
            ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.sport_icon_view;
            ImageView sportIconView = ViewBindings.findChildViewById(rootView, id);
            if (sportIconView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.heart_rate_activity_not_cloud_icon;
            ImageView heartRateActivityNotCloudIcon = ViewBindings.findChildViewById(rootView, id);
            if (heartRateActivityNotCloudIcon == null) {
                break missingId;
            }

            id = R.id.textview_column_start;
            UnitsSpannableTextView textviewColumnStart = ViewBindings.findChildViewById(rootView, id);
            if (textviewColumnStart == null) {
                break missingId;
            }

            id = R.id.textview_column_center;
            UnitsSpannableTextView textviewColumnCenter = ViewBindings.findChildViewById(rootView, id);
            if (textviewColumnCenter == null) {
                break missingId;
            }

            id = R.id.textview_column_end;
            UnitsSpannableTextView textviewColumnEnd = ViewBindings.findChildViewById(rootView, id);
            if (textviewColumnEnd == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ActivitySportBinding((ConstraintLayout) rootView, itemContainer, sportIconView, titleView, dateView, heartRateActivityNotCloudIcon, textviewColumnStart, textviewColumnCenter, textviewColumnEnd);
        }
        // Converts the id to its resource name; for example, an absent date_view gives a message
        // ending in id/date_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
