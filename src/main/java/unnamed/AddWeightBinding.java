/*
 * View binding for the add-weight form. inflate turns the add_weight layout into a view tree, and
 * bind looks up each required child by id in a fixed order and wraps them with the root. The form
 * holds five weight text inputs (bone, fat, muscle, water, weight), an errors list, a loader, a
 * keyboard spacer, a submit button and a toolbar. Every field is set once bind returns, and bind
 * never returns a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.forms.ViewAddWeightTextInput;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

public final class AddWeightBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ViewAddWeightTextInput boneInput;

    public final RecyclerView errorsContainer;

    public final ViewAddWeightTextInput fatInput;

    public final View keyboardSpacer;

    public final View loader;

    public final ViewAddWeightTextInput muscleInput;

    public final Button submitButton;

    public final DecathlonConnectToolbarCenterTitle toolbar;

    public final ViewAddWeightTextInput waterInput;

    public final ViewAddWeightTextInput weightInput;

    public AddWeightBinding(
            ConstraintLayout rootView,
            ViewAddWeightTextInput boneInput,
            RecyclerView errorsContainer,
            ViewAddWeightTextInput fatInput,
            View keyboardSpacer,
            View loader,
            ViewAddWeightTextInput muscleInput,
            Button submitButton,
            DecathlonConnectToolbarCenterTitle toolbar,
            ViewAddWeightTextInput waterInput,
            ViewAddWeightTextInput weightInput) {
        this.rootView = rootView;
        this.boneInput = boneInput;
        this.errorsContainer = errorsContainer;
        this.fatInput = fatInput;
        this.keyboardSpacer = keyboardSpacer;
        this.loader = loader;
        this.muscleInput = muscleInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.waterInput = waterInput;
        this.weightInput = weightInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AddWeightBinding inflate(LayoutInflater inflater) {
        // With no parent, the root takes no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static AddWeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params, but inflate never attaches here; the root is added
        // below only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.add_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static AddWeightBinding bind(View rootView) {
        // id is set before each lookup so that, when a lookup fails, it still names the view that
        // was missing.
        int id;
        // A labelled block. Each missing view breaks out of it to the error path, and the normal
        // path returns from inside it, so code after the block runs only on failure.
        missingId:
        {
            id = R.id.add_weight_bone_input;
            ViewAddWeightTextInput boneInput = ViewBindings.findChildViewById(rootView, id);
            if (boneInput == null) {
                break missingId;
            }
            id = R.id.add_weight_errors_container;
            RecyclerView errorsContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorsContainer == null) {
                break missingId;
            }
            id = R.id.add_weight_fat_input;
            ViewAddWeightTextInput fatInput = ViewBindings.findChildViewById(rootView, id);
            if (fatInput == null) {
                break missingId;
            }
            id = R.id.add_weight_keyboard_spacer;
            View keyboardSpacer = ViewBindings.findChildViewById(rootView, id);
            if (keyboardSpacer == null) {
                break missingId;
            }
            id = R.id.add_weight_loader;
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.add_weight_muscle_input;
            ViewAddWeightTextInput muscleInput = ViewBindings.findChildViewById(rootView, id);
            if (muscleInput == null) {
                break missingId;
            }
            id = R.id.add_weight_submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.add_weight_toolbar;
            DecathlonConnectToolbarCenterTitle toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.add_weight_water_input;
            ViewAddWeightTextInput waterInput = ViewBindings.findChildViewById(rootView, id);
            if (waterInput == null) {
                break missingId;
            }
            id = R.id.add_weight_weight_input;
            ViewAddWeightTextInput weightInput = ViewBindings.findChildViewById(rootView, id);
            if (weightInput == null) {
                break missingId;
            }
            // Reached only when all ten children were found. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new AddWeightBinding((ConstraintLayout) rootView, boneInput, errorsContainer, fatInput,
                    keyboardSpacer, loader, muscleInput, submitButton, toolbar, waterInput, weightInput);
        }
        // Example: with bone and errors found but fat absent, the lookups stop at fat and id holds
        // R.id.add_weight_fat_input. getResourceName then turns that id into the full resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
