/*
 * Binds the fragment_instruction_generic layout to typed view fields. inflate builds the view tree
 * and passes its root to bind, which looks up eleven required children by id and wraps them, with
 * the root, in one binding object. getRoot hands that root back to whoever attaches the layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;
import com.torrodex.decathlonconnect.views.video.DecathlonConnectVideoPlayer;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

public final class FragmentInstructionGenericBinding implements ViewBinding {

    /**
     * Found under the id button_pairing_tutorial_nextbutton.
     */
    public final VitaminPrimaryLargeButton nextButton;

    /**
     * Found under button_pairing_tutorial_searchbutton; it is typed as a LinearLayout, not a
     * button widget.
     */
    public final LinearLayout searchButton;

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    /**
     * Found under the id buttonbar.
     */
    public final LinearLayout buttonBar;

    /**
     * Found under the id dktctoolbar.
     */
    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;

    /**
     * Found under imageview_instruction_image; a separate view from the fullscreen image below.
     */
    public final AdjustableImageView instructionImage;

    /**
     * Found under imageview_instruction_image_fullscreen.
     */
    public final AdjustableImageView instructionImageFullscreen;

    /**
     * Found under img_loader.
     */
    public final ImageView imgLoader;

    public final ScrollView scrollView;

    public final TextView instructionMessage;

    public final TextView instructionTitle;

    /**
     * Found under videoview_instruction_video.
     */
    public final DecathlonConnectVideoPlayer videoView;

    /**
     * Stores the views as given, with no null checks; bind only calls it once every lookup has
     * succeeded.
     */
    public FragmentInstructionGenericBinding(ConstraintLayout rootView, VitaminPrimaryLargeButton nextButton, LinearLayout searchButton, LinearLayout buttonBar, DecathlonConnectToolbarLeftTitleAndBack toolbar, AdjustableImageView instructionImage, AdjustableImageView instructionImageFullscreen, ImageView imgLoader, ScrollView scrollView, TextView instructionMessage, TextView instructionTitle, DecathlonConnectVideoPlayer videoView) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.searchButton = searchButton;
        this.buttonBar = buttonBar;
        this.toolbar = toolbar;
        this.instructionImage = instructionImage;
        this.instructionImageFullscreen = instructionImageFullscreen;
        this.imgLoader = imgLoader;
        this.scrollView = scrollView;
        this.instructionMessage = instructionMessage;
        this.instructionTitle = instructionTitle;
        this.videoView = videoView;
    }

    /**
     * Each lookup sits inside the previous one's null check, and i is set to the id about to be
     * looked up, so when a lookup fails i still names that view. For example, if scrollview is
     * absent, i holds R.id.scrollview as control drops out of every nested block to the throw.
     */
    public static FragmentInstructionGenericBinding bind(View view) {
        int i = R.id.button_pairing_tutorial_nextbutton;
        VitaminPrimaryLargeButton nextButton = (VitaminPrimaryLargeButton) ViewBindings.findChildViewById(view, R.id.button_pairing_tutorial_nextbutton);
        if (nextButton != null) {
            i = R.id.button_pairing_tutorial_searchbutton;
            LinearLayout searchButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_pairing_tutorial_searchbutton);
            if (searchButton != null) {
                i = R.id.buttonbar;
                LinearLayout buttonBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonbar);
                if (buttonBar != null) {
                    i = R.id.dktctoolbar;
                    DecathlonConnectToolbarLeftTitleAndBack toolbar = (DecathlonConnectToolbarLeftTitleAndBack) ViewBindings.findChildViewById(view, R.id.dktctoolbar);
                    if (toolbar != null) {
                        i = R.id.imageview_instruction_image;
                        AdjustableImageView instructionImage = (AdjustableImageView) ViewBindings.findChildViewById(view, R.id.imageview_instruction_image);
                        if (instructionImage != null) {
                            i = R.id.imageview_instruction_image_fullscreen;
                            AdjustableImageView instructionImageFullscreen = (AdjustableImageView) ViewBindings.findChildViewById(view, R.id.imageview_instruction_image_fullscreen);
                            if (instructionImageFullscreen != null) {
                                i = R.id.img_loader;
                                ImageView imgLoader = (ImageView) ViewBindings.findChildViewById(view, R.id.img_loader);
                                if (imgLoader != null) {
                                    i = R.id.scrollview;
                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollview);
                                    if (scrollView != null) {
                                        i = R.id.textview_instruction_message;
                                        TextView instructionMessage = (TextView) ViewBindings.findChildViewById(view, R.id.textview_instruction_message);
                                        if (instructionMessage != null) {
                                            i = R.id.textview_instruction_title;
                                            TextView instructionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textview_instruction_title);
                                            if (instructionTitle != null) {
                                                i = R.id.videoview_instruction_video;
                                                DecathlonConnectVideoPlayer videoView = (DecathlonConnectVideoPlayer) ViewBindings.findChildViewById(view, R.id.videoview_instruction_video);
                                                if (videoView != null) {
                                                    // The cast assumes the layout's root is a
                                                    // ConstraintLayout; any other root type throws
                                                    // ClassCastException here.
                                                    return new FragmentInstructionGenericBinding((ConstraintLayout) view, nextButton, searchButton, buttonBar, toolbar, instructionImage, instructionImageFullscreen, imgLoader, scrollView, instructionMessage, instructionTitle, videoView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToParent false and adds the view by hand, because inflate with true
     * would return the parent, and bind needs the layout's own root. viewGroup must be non-null
     * when attachToParent is true.
     */
    public static FragmentInstructionGenericBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_instruction_generic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
