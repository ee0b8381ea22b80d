/*
 * Binds the menstrual info dialog layout: inflate builds the layout, and bind looks up each
 * required child by id. If any child is missing, bind throws a NullPointerException naming the
 * first missing id, so callers get either a complete binding or none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * Holds the views of dialog_menstrual_info: the title, up to five lines of text and the close button.
 */
public final class MenstrualInfoDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvTitle;
    public final TextView tvLine1;
    public final TextView tvLine2;
    public final TextView tvLine3;
    public final TextView tvLine4;
    public final TextView tvLine5;
    public final Button btnClose;

    public MenstrualInfoDialogBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvLine1, TextView tvLine2, TextView tvLine3, TextView tvLine4, TextView tvLine5, Button btnClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.tvLine3 = tvLine3;
        this.tvLine4 = tvLine4;
        this.tvLine5 = tvLine5;
        this.btnClose = btnClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MenstrualInfoDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not applied, since inflate has no
        // parent to build params from.
        return inflate(inflater, null, false);
    }

    public static MenstrualInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the parent still supplies layout params; attaching is
        // then done by hand below.
        View root = inflater.inflate(R.layout.dialog_menstrual_info, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent ends in a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenstrualInfoDialogBinding bind(View rootView) {
        int id;
        // The labelled block lets each lookup break out while id still holds the id that failed,
        // which the message below then names.
        missingId: {
            id = R.id.tv_title;
            // Looks below the root view rather than at the root itself; lookups run in the order
            // written here and stop at the first missing view.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_line1;
            TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine1 == null) {
                break missingId;
            }

            id = R.id.tv_line2;
            TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine2 == null) {
                break missingId;
            }

            id = R.id.tv_line3;
            TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine3 == null) {
                break missingId;
            }

            id = R.id.tv_line4;
            TextView tvLine4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine4 == null) {
                break missingId;
            }

            id = R.id.tv_line5;
            TextView tvLine5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine5 == null) {
                break missingId;
            }

            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a different root type throws a
            // ClassCastException.
            return new MenstrualInfoDialogBinding((ConstraintLayout) rootView, tvTitle, tvLine1, tvLine2, tvLine3, tvLine4, tvLine5, btnClose);
        }
        // getResourceName gives the package-qualified name of the id, which reads more clearly in
        // the message than the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
