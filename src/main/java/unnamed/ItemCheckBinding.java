/*
 * Binds a filter row made of an icon, a sport name and a checkbox inside a LinearLayout root; it
 * takes an inflated view and has no inflate method. Views are looked up one at a time, and the
 * first missing id stops the lookup.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

public final class ItemCheckBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView icon;

    public final TextView label;

    public final CheckBox checkbox;

    public ItemCheckBinding(LinearLayout rootView, ImageView icon, TextView label, CheckBox checkbox) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
        this.checkbox = checkbox;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemCheckBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // break leaves the block with id still naming the view not found: with the icon and label
        // present but the checkbox absent, the message names cb_filter_sport_select.
        missingId: {
            id = R.id.iv_filter_sport_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_filter_sport_name;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.cb_filter_sport_select;
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            return new ItemCheckBinding((LinearLayout) rootView, icon, label, checkbox);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // id in full.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
