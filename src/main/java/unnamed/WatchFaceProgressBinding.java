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

    public WatchFaceProgressBinding(FrameLayout frameLayout, LinearProgressIndicator linearProgressIndicator, TextView textView, TextView textView2) {
        this.rootView = frameLayout;
        this.watchFaceProgressBar = linearProgressIndicator;
        this.watchFaceProgressText = textView;
        this.watchFaceProgressTitle = textView2;
    }

    /**
     * i always holds the id being looked up, so the exception names the first missing child. The
     * root view must be a FrameLayout or the cast fails.
     */
    public static WatchFaceProgressBinding bind(View view) {
        int i = R.id.watch_face_progress_bar;
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.watch_face_progress_bar);
        if (linearProgressIndicator != null) {
            i = R.id.watch_face_progress_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.watch_face_progress_text);
            if (textView != null) {
                i = R.id.watch_face_progress_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.watch_face_progress_title);
                if (textView2 != null) {
                    return new WatchFaceProgressBinding((FrameLayout) view, linearProgressIndicator, textView, textView2);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
