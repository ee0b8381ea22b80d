/*
 * Serves as a base for full-screen dialogs that show a title, an expandable list and a close
 * button; subclasses only supply the title resource and the items. The binding exists from
 * onCreateView until onDestroyView, and getBinding throws when it is called outside that window.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.util.List;

public abstract class BaseDialogFragment extends DialogFragment {
    public DialogListBinding binding;

    public abstract List<ExpandableListItem> getItems();

    public abstract int getTitleResId();

    /**
     * Dismisses only when the fragment still has a dialog; when it has none, the click does
     * nothing.
     */
    public static final void onCloseClicked(BaseDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final DialogListBinding getBinding() {
        DialogListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates from a new inflater for the fragment's context, not from the one passed in, and
        // attaches to no parent.
        this.binding = DialogListBinding.inflate(LayoutInflater.from(this.getContext()));
        DialogListBinding dialogBinding = this.getBinding();
        dialogBinding.title.setText(this.getTitleResId());
        dialogBinding.recyclerView.setAdapter(new ExpandableItemAdapter(this.getItems()));
        BaseDialogFragment fragment = this;
        dialogBinding.closeButton.setOnClickListener(view -> BaseDialogFragment.onCloseClicked(fragment, view));
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the references to the destroyed views; any getBinding call
        // after this point throws.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A value of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window fills
                // both width and height; this runs each time the fragment starts.
                window.setLayout(-1, -1);
            }
        }
    }
}
