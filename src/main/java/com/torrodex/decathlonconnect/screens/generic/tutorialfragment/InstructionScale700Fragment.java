/*
 * Shows one tutorial instruction screen with a title, a message and one media item: a video, a
 * connected-state image, a static picture or an animated picture. onCreateView inflates the
 * layout, binds views with ButterKnife, reads the arguments bundle and fills the texts. onResume
 * picks the media by that priority and starts any animation, and onPause stops it and clears the
 * image. Callers can later show a progress line, replace the texts or switch to the connected
 * image.
 */
package com.torrodex.decathlonconnect.screens.generic.tutorialfragment;

import android.graphics.drawable.AnimationDrawable;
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

import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.fragments.BaseInstructionFragment;

import unnamed.FooterButtonFragment;

public class InstructionScale700Fragment extends BaseInstructionFragment implements FooterButtonFragment {

  @BindView(R.id.progressbar_instruction_progress)
  ProgressBar progressbarInstructionProgress;
  @BindView(R.id.textview_instruction_message)
  TextView textviewInstructionMessage;
  @BindView(R.id.textview_instruction_progressstatus)
  TextView textviewInstructionProgressStatus;
  @BindView(R.id.textview_instruction_title)
  TextView textviewInstructionTitle;
  @BindView(R.id.imageview_instruction_image)
  AdjustableImageView viewInstructionPicture;
  @BindView(R.id.imageview_instruction_image_fullscreen)
  AdjustableImageView viewInstructionPictureFullscreen;
  @BindView(R.id.videoview_instruction_video)
  DecathlonConnectVideoPlayer viewInstructionVideo;

  public String videoUrl;

  public String title;
  public String message;
  /**
   * Resource ids count as set only when above zero; readArguments overwrites these -1 defaults
   * with 0 for missing keys, which still means unset.
   */
  public int staticPictureRes = -1;
  public int animatedPictureRes = -1;
  public int connectedImageRes = -1;
  /**
   * Set by showConnectedImage so a later onResume keeps the connected image instead of the static
   * or animated one.
   */
  public boolean connectedImageReady = false;
  public boolean fullscreen = false;

  public void showProgressStatus(String progressStatus) {
    // Views stay null until binding, so a call made before onCreateView is ignored.
    if (progressbarInstructionProgress == null || textviewInstructionProgressStatus == null) return;

    progressbarInstructionProgress.setVisibility(View.VISIBLE);
    textviewInstructionProgressStatus.setVisibility(View.VISIBLE);
    textviewInstructionProgressStatus.setText(progressStatus);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_instruction_scale700,
        container, false);
    ButterKnife.bind(this, view);
    // Arguments must be read before the texts are set, since title and message come from them; a
    // null bundle would fail inside readArguments.
    readArguments(getArguments());
    textviewInstructionTitle.setText(title);
    textviewInstructionMessage.setText(message);
    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the frame animation and drops the drawable; onResume sets an image again before
    // restarting it.
    if (animatedPictureRes > 0 && viewInstructionPicture.getVisibility() == View.VISIBLE) {
      if (viewInstructionPicture.getDrawable() instanceof AnimationDrawable) {
        ((AnimationDrawable) viewInstructionPicture.getDrawable()).stop();
      }
      viewInstructionPicture.setImageResource(0);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Priority is video, then the connected image once showConnectedImage has run, then the static
    // picture, then the animated one; with both static and animated ids set, only the static
    // picture appears.
    if (videoUrl != null) {
      viewInstructionVideo.setVisibility(View.VISIBLE);
      viewInstructionVideo.playVideo(videoUrl, true);
    } else if (connectedImageRes > 0 && connectedImageReady) {
      if (fullscreen) {
        viewInstructionPictureFullscreen.setImageResource(connectedImageRes);
      } else {
        viewInstructionPicture.setImageResource(connectedImageRes);
      }
    } else if (staticPictureRes > 0) {
      if (fullscreen) {
        viewInstructionPictureFullscreen.setVisibility(View.VISIBLE);
        viewInstructionPictureFullscreen.setImageResource(staticPictureRes);
        viewInstructionPictureFullscreen.setAdjustViewBounds(true);
      } else {
        viewInstructionPicture.setVisibility(View.VISIBLE);
        viewInstructionPicture.setImageResource(staticPictureRes);
        viewInstructionPicture.setAdjustViewBounds(true);
      }
    } else if (animatedPictureRes > 0) {
      viewInstructionPicture.setVisibility(View.VISIBLE);
      viewInstructionPicture.setImageResource(animatedPictureRes);
      viewInstructionPicture.setAdjustViewBounds(true);
    }

    // Runs after the media choice, so the animation starts only when the animated drawable is the
    // one now shown.
    if (animatedPictureRes > 0 && viewInstructionPicture.getVisibility() == View.VISIBLE) {
      if (viewInstructionPicture.getDrawable() instanceof AnimationDrawable) {
        ((AnimationDrawable) viewInstructionPicture.getDrawable()).start();
      }
    }
  }

  public final void readArguments(Bundle args) {
    int resId;

    // Bundle.getInt returns 0 for a missing key, so each > 0 test skips absent ids.
    resId = args.getInt("BUNDLE_KEY_TUTORIAL_VIDEOURL_RESID");
    if (resId > 0) {
      this.videoUrl = getResources().getString(resId);
    }

    resId = args.getInt("BUNDLE_KEY_TITLE_TOOLBAR_RESID");
    if (resId > 0) {
      title = getResources().getString(resId);
    }

    resId = args.getInt("BUNDLE_KEY_TUTORIAL_MESSAGE_RESID");
    if (resId > 0) {
      message = getResources().getString(resId);
    }

    // A literal message, when present, replaces the resource-based one, even if the stored string
    // is null.
    if (args.containsKey("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING")) {
      message = args.getString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING");
    }

    staticPictureRes = args.getInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID");

    animatedPictureRes = args.getInt("BUNDLE_KEY_TUTORIAL_ANIMATEDPICTURE_RESID");

    connectedImageRes = args.getInt("BUNDLE_KEY_PAIRING_CONNECTED_IMAGE_RESID");

    fullscreen = args.getBoolean("BUNDLE_KEY_TUTORIAL_STATICPICTURE_FULLSCREEN", false);
  }

  public void showConnectedImage() {
    connectedImageReady = true;
    // Marks the image ready first so a later onResume shows it; views must already be bound.
    if (connectedImageRes > 0) {
      if (fullscreen) {
        viewInstructionPictureFullscreen.setImageResource(connectedImageRes);
      } else {
        viewInstructionPicture.setImageResource(connectedImageRes);
      }
    }
  }
  
  public void setTitle(String title) {
    textviewInstructionTitle.setText(title);
  }

  public void setMessage(String message) {
    textviewInstructionMessage.setText(message);
  }

}
