/*
 * Binds a list-item layout whose root is a FrameLayout to typed bindings for four required
 * children: instructions, item, placeholder and title. bind looks up each child by id in that
 * fixed order and wraps each one in its own binding. It builds the object only when all four are
 * found, and otherwise throws with the name of the first missing id. inflate creates the view from
 * the layout without attaching it, adds it to the parent if asked, then hands it to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torrodex.decathlonconnect.R;

public final class ActivationListItemBinding implements ViewBinding {

    public final FrameLayout root;

    public final InstructionsViewBinding instructionsBinding;
    public final ItemViewBinding itemBinding;
    public final TextViewBinding placeholderBinding;
    public final TitleViewBinding titleBinding;
    /**
     * bind sets this to the same FrameLayout as root.
     */
    public final FrameLayout rootAgain;

    public ActivationListItemBinding(FrameLayout root,
                                     FrameLayout rootAgain,
                                     InstructionsViewBinding instructionsBinding,
                                     ItemViewBinding itemBinding,
                                     TextViewBinding placeholderBinding,
                                     TitleViewBinding titleBinding) {
        this.root = root;
        this.rootAgain = rootAgain;
        this.instructionsBinding = instructionsBinding;
        this.itemBinding = itemBinding;
        this.placeholderBinding = placeholderBinding;
        this.titleBinding = titleBinding;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivationListItemBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;
        // id is updated before each lookup, so on failure it still holds the id of the child that
        // was not found.
        int id = R.id.instructions;

        View viewInstructions = ViewBindings.findChildViewById(rootView, id);
        if (viewInstructions != null) {
            InstructionsViewBinding instructionsBinding = InstructionsViewBinding.bind(viewInstructions);
            id = R.id.item;

            View viewItem = ViewBindings.findChildViewById(rootView, id);

            if (viewItem != null) {

                ItemViewBinding itemBinding = ItemViewBinding.bind(viewItem);
                id = R.id.placeholder;

                View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);

                if (viewPlaceholder != null) {

                    TextViewBinding placeholderBinding = TextViewBinding.bind(viewPlaceholder);
                    id = R.id.title;

                    View viewTitle = ViewBindings.findChildViewById(rootView, id);

                    if (viewTitle != null) {

                        TitleViewBinding titleBinding = TitleViewBinding.bind(viewTitle);

                        return new ActivationListItemBinding(
                                frameLayout,
                                frameLayout,
                                instructionsBinding,
                                itemBinding,
                                placeholderBinding,
                                titleBinding);
                    }

                }
            }

        }

        // Reached only when a lookup returned null. For example, if the first three children
        // exist, id is the title id and getResourceName turns it into a readable name for the
        // message.
        String name = rootView.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ActivationListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating unattached and then calling addView means bind always gets the item root, not
        // the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_activation_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
