/*
 * Binds the steps-goal layout: bind finds the required steps text input under the given root view
 * and wraps both in a binding whose getRoot returns that root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.textfield.TextInputEditText;

public final class GoalsStepsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextInputEditText stepsValueInput;

    public GoalsStepsBinding(ConstraintLayout rootView, TextInputEditText stepsValueInput) {
        this.rootView = rootView;
        this.stepsValueInput = stepsValueInput;
    }

    public static GoalsStepsBinding bind(View view) {
        TextInputEditText stepsValueInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.ti_goals_steps_value);
        // A missing input fails at once with a NullPointerException that names the resource,
        // rather than returning a binding with a null field.
        if (stepsValueInput == null) {
            String missingId = view.getResources().getResourceName(R.id.ti_goals_steps_value);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view itself is cast, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new GoalsStepsBinding((ConstraintLayout) view, stepsValueInput);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
