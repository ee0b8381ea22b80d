/*
 * Binds each view field of InstructionFragment to the view with the matching id in the inflated
 * root, and clears the same fields again on unbind. ButterKnife.bind in onCreateView finds and
 * builds this class from the fragment's class name. After unbind the fields are null, which is
 * what the null checks in showProgress and hideProgress test for.
 */
package com.torrodex.decathlonconnect.screens.generic.tutorialfragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.decathlonconnect.views.video.DecathlonConnectVideoPlayer;

import butterknife.internal.Utils;
public class InstructionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which marks them cleared.
   */
  public InstructionFragment target;

  public InstructionFragment_ViewBinding(InstructionFragment target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails at once if the layout lacks the id or holds a view
    // of a different type.
    target.viewInstructionVideo = Utils.findRequiredViewAsType(source, R.id.videoview_instruction_video, "field 'viewInstructionVideo'", DecathlonConnectVideoPlayer.class);
    target.viewInstructionPicture = Utils.findRequiredViewAsType(source, R.id.imageview_instruction_image, "field 'viewInstructionPicture'", AdjustableImageView.class);
    target.viewInstructionPictureFullscreen = Utils.findRequiredViewAsType(source, R.id.imageview_instruction_image_fullscreen, "field 'viewInstructionPictureFullscreen'", AdjustableImageView.class);
    target.textviewInstructionTitle = Utils.findRequiredViewAsType(source, R.id.textview_instruction_title, "field 'textviewInstructionTitle'", TextView.class);
    target.textviewInstructionMessage = Utils.findRequiredViewAsType(source, R.id.textview_instruction_message, "field 'textviewInstructionMessage'", TextView.class);
    target.progressbarInstructionProgress = Utils.findRequiredViewAsType(source, R.id.progressbar_instruction_progress, "field 'progressbarInstructionProgress'", ProgressBar.class);
    target.textviewInstructionProgressStatus = Utils.findRequiredViewAsType(source, R.id.textview_instruction_progressstatus, "field 'textviewInstructionProgressStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    InstructionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a new binding must touch both
    // lists.
    target.viewInstructionVideo = null;
    target.viewInstructionPicture = null;
    target.viewInstructionPictureFullscreen = null;
    target.textviewInstructionTitle = null;
    target.textviewInstructionMessage = null;
    target.progressbarInstructionProgress = null;
    target.textviewInstructionProgressStatus = null;
  }
}
