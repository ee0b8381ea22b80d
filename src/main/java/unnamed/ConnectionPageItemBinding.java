/*
 * inflate builds connection_page_item without attaching, adds it to the parent only when asked,
 * and hands the root to bind, which finds the picture and both texts and keeps them with the root.
 * There is no one-argument inflate, so callers always pass a parent and an attach flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of one page of the connection screen's carousel: picture, title and text.
 */
public final class ConnectionPageItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView image;

    public final TextView txtContent;

    public final TextView txtTitle;

    public ConnectionPageItemBinding(LinearLayout rootView, ImageView image, TextView txtContent, TextView txtTitle) {
        this.rootView = rootView;
        this.image = image;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConnectionPageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the layout's own root comes back for bind. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.connection_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static ConnectionPageItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing view. For
        // example, a layout lacking txt_content reports that id and never looks up txt_title.
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ConnectionPageItemBinding((LinearLayout) rootView, image, txtContent, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
