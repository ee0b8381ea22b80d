/*
 * Shows one tutorial step: the layout is inflated and bound with ButterKnife, the title, message
 * and media resource ids are read from the arguments, and each resume picks one medium to show, in
 * the order given in onResume. The resource id fields start at -1 but readArguments overwrites
 * them with Bundle.getInt, which gives 0 for an absent key, and every check uses "> 0", so both
 * values mean "none". A host can later change the title, message and progress row, or swap in the
 * connected image. onPause stops and clears a running frame animation, and onResume reloads and
 * restarts it.
 */
package com.torrodex.decathlonconnect.screens.generic.tutorialfragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.decathlonconnect.views.video.DecathlonConnectVideoPlayer;

import unnamed.BaseFragment;

public class InstructionFragment extends BaseFragment {

    // ----- Bindings

    public String videoUrl;
    @BindView(R.id.videoview_instruction_video) public DecathlonConnectVideoPlayer viewInstructionVideo;

    public String title;
    @BindView(R.id.textview_instruction_title) public TextView textviewInstructionTitle;

    public String message;
    @BindView(R.id.textview_instruction_message) public TextView textviewInstructionMessage;

    @BindView(R.id.progressbar_instruction_progress) public ProgressBar progressbarInstructionProgress;
    @BindView(R.id.textview_instruction_progressstatus) public TextView textviewInstructionProgressStatus;

    @BindView(R.id.imageview_instruction_image) public AdjustableImageView viewInstructionPicture;
    @BindView(R.id.imageview_instruction_image_fullscreen) public AdjustableImageView viewInstructionPictureFullscreen;

    // ----- Fields

    public int staticPictureResId = -1;

    public int animatedPictureResId = -1;

    public int connectedImageResId = -1;

    /**
     * Set by showConnectedImage and never reset, so after a pause onResume shows the connected
     * image again instead of falling back to the static or animated picture.
     */
    public boolean connectedImageShown = false;

    /**
     * Chooses the full-screen or the regular image view for the static and connected images; the
     * animated picture always uses the regular view.
     */
    public boolean pictureFullscreen = false;

    /**
     * Needs the fragment attached, for getResources, and a non-null bundle. An absent resource id
     * reads as 0, is skipped, and leaves its string field null.
     */
    public final void readArguments(Bundle arguments) {
        int videoUrlResId = arguments.getInt("BUNDLE_KEY_TUTORIAL_VIDEOURL_RESID");
        if (videoUrlResId > 0) videoUrl = getResources().getString(videoUrlResId);

        int titleResId = arguments.getInt("BUNDLE_KEY_TITLE_TOOLBAR_RESID");
        if (titleResId > 0) title = getResources().getString(titleResId);

        int messageResId = arguments.getInt("BUNDLE_KEY_TUTORIAL_MESSAGE_RESID");
        if (messageResId > 0) message = getResources().getString(messageResId);

        // The literal message wins over the resource id whenever the key exists, even when its
        // value is null: with both given, the string is kept.
        if (arguments.containsKey("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING")) {
            message = arguments.getString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING");
        }

        staticPictureResId = arguments.getInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID");
        animatedPictureResId = arguments.getInt("BUNDLE_KEY_TUTORIAL_ANIMATEDPICTURE_RESID");
        connectedImageResId = arguments.getInt("BUNDLE_KEY_PAIRING_CONNECTED_IMAGE_RESID");

        pictureFullscreen = arguments.getBoolean(
            "BUNDLE_KEY_TUTORIAL_STATICPICTURE_FULLSCREEN",
            false
        );
    }

    /**
     * Needs the views bound; unlike showProgress there is no null check.
     */
    public void setMessage(String message) {
        textviewInstructionMessage.setText(message);
    }

    /**
     * The flag is recorded even without a connected image id, so onResume still chooses between
     * the other media in that case. Visibility is left as it is, so the image only appears in a
     * view that is already visible.
     */
    public void showConnectedImage() {
        connectedImageShown = true;
        if (connectedImageResId > 0) {
            if (pictureFullscreen) viewInstructionPictureFullscreen.setImageResource(connectedImageResId);
            else viewInstructionPicture.setImageResource(connectedImageResId);
        }
    }

    /**
     * The null checks make this a no-op before binding or after unbind.
     */
    public void showProgress(String progressTitle) {
        if (progressbarInstructionProgress != null && textviewInstructionProgressStatus != null) {
            progressbarInstructionProgress.setVisibility(View.VISIBLE);
            textviewInstructionProgressStatus.setVisibility(View.VISIBLE);
            textviewInstructionProgressStatus.setText(progressTitle);
        }
    }

    /**
     * Hides what showProgress shows; like it, does nothing once the views are unbound.
     */
    public void hideProgress() {
        if (progressbarInstructionProgress != null && textviewInstructionProgressStatus != null) {
            progressbarInstructionProgress.setVisibility(View.GONE);
            textviewInstructionProgressStatus.setVisibility(View.GONE);
        }
    }

    // ----- Initializing

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_instructions, container, false);
        ButterKnife.bind(this, root);

        // Runs after binding and before the two setText calls, which need both the bound views and
        // the strings it fills in.
        readArguments(getArguments());

        textviewInstructionTitle.setText(title);
        textviewInstructionMessage.setText(message);

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once the animated picture has been shown the regular view holds its drawable, so it is
        // stopped and then released with resource 0. With a static picture also set, this clears
        // that picture, and onResume loads it again.
        if (animatedPictureResId > 0 && viewInstructionPicture.getVisibility() == View.VISIBLE) {
            Drawable drawable = viewInstructionPicture.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) (drawable)).stop();
            }
            viewInstructionPicture.setImageResource(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the video if given, else the connected image once shown, else the static picture, else the animated picture
        if (videoUrl != null) {
            viewInstructionVideo.setVisibility(View.VISIBLE);
            viewInstructionVideo.playVideo(videoUrl, true);
        } else if (connectedImageResId > 0 && connectedImageShown) {
            if (pictureFullscreen) viewInstructionPictureFullscreen.setImageResource(connectedImageResId);
            else viewInstructionPicture.setImageResource(connectedImageResId);
        } else if (staticPictureResId > 0) {
            if (pictureFullscreen) {
                viewInstructionPictureFullscreen.setVisibility(View.VISIBLE);
                viewInstructionPictureFullscreen.setImageResource(staticPictureResId);
                viewInstructionPictureFullscreen.setAdjustViewBounds(true);
            } else {
                viewInstructionPicture.setVisibility(View.VISIBLE);
                viewInstructionPicture.setImageResource(staticPictureResId);
                viewInstructionPicture.setAdjustViewBounds(true);
            }
        } else if (animatedPictureResId > 0) {
            viewInstructionPicture.setVisibility(View.VISIBLE);
            viewInstructionPicture.setImageResource(animatedPictureResId);
            viewInstructionPicture.setAdjustViewBounds(true);
        }
        // Runs after whichever branch was taken; only an AnimationDrawable is started. For
        // example, with only an animated id set, the last branch loads it and this step starts it;
        // a static bitmap in the same view is skipped.
        if (animatedPictureResId > 0 && viewInstructionPicture.getVisibility() == View.VISIBLE) {
            Drawable drawable = viewInstructionPicture.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    /**
     * Needs the views bound, like setMessage.
     */
    public void setTitle(String title) {
        this.textviewInstructionTitle.setText(title);
    }
}
