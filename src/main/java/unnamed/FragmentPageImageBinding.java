/*
 * Gives typed access to the single image view of an already inflated page layout. It has no
 * inflate method, so the caller inflates the layout and passes its root to bind, which either
 * returns the binding or throws.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torrodex.decathlonconnect.R;

/**
 * Binding for fragment_page_image: the preview image of one watch page.
 */
public final class FragmentPageImageBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageView imageView;

    public FragmentPageImageBinding(FrameLayout rootView, ImageView imageView) {
        this.root = rootView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentPageImageBinding bind(View rootView) {
        int id;
        // A break leaves id set to the lookup that failed, so the message names that view.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so a layout with another root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentPageImageBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
