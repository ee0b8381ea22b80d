/*
 * Keeps direct references to a progress bar and two text views inside a FrameLayout-rooted layout,
 * so callers avoid repeated lookups. The static bind searches the given view's children in a fixed
 * order: bar, then text, then title. It builds the holder only when all three are found and throws
 * otherwise. getRoot returns the same view that bind was given.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class WatchFaceProgressBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final LinearProgressIndicator watchFaceProgressBar;

    public final TextView watchFaceProgressText;

    public final TextView watchFaceProgressTitle;

    /**
     * Only stores the references and does no lookups; bind passes only children it has already
     * found to be non-null.
     */
    public WatchFaceProgressBinding(FrameLayout rootView, LinearProgressIndicator watchFaceProgressBar, TextView watchFaceProgressText, TextView watchFaceProgressTitle) {
        this.rootView = rootView;
        this.watchFaceProgressBar = watchFaceProgressBar;
        this.watchFaceProgressText = watchFaceProgressText;
        this.watchFaceProgressTitle = watchFaceProgressTitle;
    }

    /**
     * id always holds the id being looked up, so the exception names the first missing child. The
     * root view must be a FrameLayout or the cast fails.
     */
    public static WatchFaceProgressBinding bind(View view) {
        int id = R.id.watch_face_progress_bar;
        LinearProgressIndicator watchFaceProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.watch_face_progress_bar);
        if (watchFaceProgressBar != null) {
            id = R.id.watch_face_progress_text;
            TextView watchFaceProgressText = (TextView) ViewBindings.findChildViewById(view, R.id.watch_face_progress_text);
            if (watchFaceProgressText != null) {
                id = R.id.watch_face_progress_title;
                TextView watchFaceProgressTitle = (TextView) ViewBindings.findChildViewById(view, R.id.watch_face_progress_title);
                if (watchFaceProgressTitle != null) {
                    return new WatchFaceProgressBinding((FrameLayout) view, watchFaceProgressBar, watchFaceProgressText, watchFaceProgressTitle);
                }
            }
        }
        // getResourceName throws its own exception if the id cannot be resolved by the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Satisfies ViewBinding by returning the FrameLayout that bind cast from its argument.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
