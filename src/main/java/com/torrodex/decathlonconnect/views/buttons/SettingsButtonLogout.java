/*
 * Settings button variant with no state or styling: it forwards clicks on its disconnect container
 * to an ActionListener and lets callers set the title. Its view fields are filled by
 * SettingsButtonLogout_ViewBinding, which also routes container clicks to onViewClicked.
 */
package com.torrodex.decathlonconnect.views.buttons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;

public class SettingsButtonLogout extends AbstractSettingsButtonAction {

  public interface ActionListener {
    void onActionClicked(View view);
  }

  @BindView(R.id.constraintlayout_dkct_button_disconnect)
  public ConstraintLayout constraintlayoutDkctButtonDisconnect;

  @BindView(R.id.imageview_dkct_button_disconnect)
  public ImageView imageviewDkctButtonDisconnect;

  @BindView(R.id.textview_dkct_button_disconnect_title)
  public TextView textviewDkctButtonDisconnectTitle;
  public ActionListener listener;

  @OnClick
  public void onViewClicked() {
    // The listener is read once into a local, so the null check and the call use the same
    // reference.
    ActionListener actionListener = this.listener;
    if (actionListener != null) {
      // The button itself is passed as the clicked view, not the inner container.
      actionListener.onActionClicked(this);
    }
  }

  public void setListenerAction(ActionListener actionListener) {
    this.listener = actionListener;
  }

  @Override
  public void setSettingsButtonTitle(String title) {
    this.textviewDkctButtonDisconnectTitle.setText(title);
  }

  protected SettingsButtonLogout() {
    super(null);
  }
}
