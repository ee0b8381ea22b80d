/*
 * Binds the views of the pairing tutorial layout once, so the fragment reads them from fields
 * instead of looking them up again. inflate builds the layout and hands it to bind, which finds
 * each required child by id and fails with the missing id's resource name if any is absent. The
 * root must be a ConstraintLayout because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;
import com.torrodex.decathlonconnect.views.video.DecathlonConnectVideoPlayer;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

/**
 * View binding of R.layout.fragment_pairing_tutorial: the views the pairing tutorial fragment uses, each looked up by id.
 */
public final class PairingTutorialBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;
    public final ImageView imageView;
    public final DecathlonConnectVideoPlayer animationView;
    public final TextView tutorialMessage;
    public final VitaminPrimaryLargeButton buttonPairingTutorialNextbutton;
    public final LinearLayout buttonPairingTutorialSearchbutton;
    public final ImageView loadingIcon;

    public PairingTutorialBinding(ConstraintLayout root, DecathlonConnectToolbarLeftTitleAndBack toolbar, ImageView imageView,
            DecathlonConnectVideoPlayer animationView, TextView tutorialMessage, VitaminPrimaryLargeButton buttonPairingTutorialNextbutton,
            LinearLayout buttonPairingTutorialSearchbutton, ImageView loadingIcon) {
        this.root = root;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.animationView = animationView;
        this.tutorialMessage = tutorialMessage;
        this.buttonPairingTutorialNextbutton = buttonPairingTutorialNextbutton;
        this.buttonPairingTutorialSearchbutton = buttonPairingTutorialSearchbutton;
        this.loadingIcon = loadingIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    public static PairingTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PairingTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added to the parent by hand
        // below. This keeps the parent's layout params on the root while attachment stays under
        // attachToParent. When attachToParent is true, parent must not be null or addView fails.
        View root = inflater.inflate(R.layout.fragment_pairing_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static PairingTutorialBinding bind(View rootView) {
        // id always holds the id looked up last, and each lookup overwrites it before the result
        // is tested. So when the nesting falls through to the throw, id still names the view that
        // was not found.
        int id;
        id = R.id.toolbar;
        DecathlonConnectToolbarLeftTitleAndBack toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.animation_view;
                DecathlonConnectVideoPlayer animationView = ViewBindings.findChildViewById(rootView, id);
                if (animationView != null) {
                    id = R.id.tutorial_message;
                    TextView tutorialMessage = ViewBindings.findChildViewById(rootView, id);
                    if (tutorialMessage != null) {
                        id = R.id.button_pairing_tutorial_nextbutton;
                        VitaminPrimaryLargeButton nextButton = ViewBindings.findChildViewById(rootView, id);
                        if (nextButton != null) {
                            id = R.id.button_pairing_tutorial_searchbutton;
                            LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
                            if (searchButton != null) {
                                id = R.id.loading_icon;
                                ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
                                if (loadingIcon != null) {
                                    // Reached only when all seven children were found; a root of
                                    // any other type fails the cast with a ClassCastException.
                                    return new PairingTutorialBinding((ConstraintLayout) rootView, toolbar, imageView, animationView,
                                            tutorialMessage, nextButton, searchButton, loadingIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: toolbar and image_view are found but animation_view is not. id was set to
        // R.id.animation_view just before that lookup, so the message ends with the resource name
        // of animation_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
