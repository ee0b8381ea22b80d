/*
 * inflate creates splashscreen_activity unattached and adds it to the parent only when asked. bind
 * then looks up the version label and wraps it together with the root ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of the splash screen: its root and the app version label.
 */
public final class SplashscreenActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView splashscreenTextviewVersion;

    public SplashscreenActivityBinding(ConstraintLayout rootView, AppCompatTextView splashscreenTextviewVersion) {
        this.rootView = rootView;
        this.splashscreenTextviewVersion = splashscreenTextviewVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout is inflated standalone and never attached.
     */
    public static SplashscreenActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashscreenActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and is attached by addView below; with
        // attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.splashscreen_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static SplashscreenActivityBinding bind(View rootView) {
        int id = R.id.splashscreen_textview_version;
        AppCompatTextView splashscreenTextviewVersion = ViewBindings.findChildViewById(rootView, id);
        if (splashscreenTextviewVersion == null) {
            // getResourceName turns the numeric id into its package:id/entry form for the
            // exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new SplashscreenActivityBinding((ConstraintLayout) rootView, splashscreenTextviewVersion);
    }
}
