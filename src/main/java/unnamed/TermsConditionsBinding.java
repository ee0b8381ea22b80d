/*
 * Binds the terms layout. inflate loads it and hands its root to bind, which finds the two check
 * boxes and the error text by id and keeps them, with the root, in final fields. The root must be
 * a LinearLayout, because bind casts it without a check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class TermsConditionsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CheckBox termsCheck;

    public final CheckBox privacyCheck;

    public final TextView error;

    public TermsConditionsBinding(
            LinearLayout rootView,
            CheckBox termsCheck,
            CheckBox privacyCheck,
            TextView error) {
        this.rootView = rootView;
        this.termsCheck = termsCheck;
        this.privacyCheck = privacyCheck;
        this.error = error;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TermsConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermsConditionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so the call returns the inflated view and not
        // the parent, and bind searches the right view.
        View root = inflater.inflate(R.layout.terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static TermsConditionsBinding bind(View rootView) {
        int id;
        // Views are looked up in field order: terms, privacy, then error. The first null ends the
        // block with id on that view, so if both check boxes exist but the error text does not,
        // the exception names the error text's id.
        missingId:
        {
            id = R.id.terms_conditions_terms_check;
            CheckBox termsCheck = ViewBindings.findChildViewById(rootView, id);
            if (termsCheck == null) {
                break missingId;
            }
            id = R.id.terms_conditions_privacy_check;
            CheckBox privacyCheck = ViewBindings.findChildViewById(rootView, id);
            if (privacyCheck == null) {
                break missingId;
            }
            id = R.id.terms_conditions_error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            return new TermsConditionsBinding((LinearLayout) rootView, termsCheck, privacyCheck, error);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
