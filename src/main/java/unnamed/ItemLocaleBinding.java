/*
 * View binding for a locale list row: it finds the divider and the locale radio button inside a
 * ConstraintLayout root and keeps them with the root.
 */
package unnamed;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

public final class ItemLocaleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final RadioButton localeRadioButton;

    public ItemLocaleBinding(ConstraintLayout constraintLayout, View view, RadioButton radioButton) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.localeRadioButton = radioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the divider, then the radio button; i holds the ID being sought, so a failed lookup
     * reports the first missing child by its resource name.
     */
    public static ItemLocaleBinding bind(View view) {
        int i = R.id.divider;
        View findChild = ViewBindings.findChildViewById(view, R.id.divider);
        if (findChild != null) {
            i = R.id.rb_locale;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_locale);
            if (radioButton != null) {
                // The root is cast to ConstraintLayout, so any other view type throws
                // ClassCastException here.
                return new ItemLocaleBinding((ConstraintLayout) view, findChild, radioButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
