/*
 * Settings button whose look combines a style, normal or highlight, with a state, idle, progress
 * or busy. Colors, arrow and titles live in fields: initView sets defaults, readAttributes
 * overrides them from XML, and applyNormalStyle or applyHighlightStyle overwrite colors and arrow
 * each time they run, so XML colors and drawable last only until the first style is applied.
 * setState and setStyle are the entry points and reach the views through applyStyle. Clicks on the
 * container arrive at onViewClicked through the binding class and are forwarded to the listener.
 */
package com.torrodex.decathlonconnect.views.buttons;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;


/**
 * State wise button has:
 * 1. IDLE - Button enabled and shown in the current style, normal or highlight.
 * 2. PROGRESS - Button has blue color and a progress bar instead of the arrow, and can not be clicked.
 * 3. BUSY - Button shown in normal style, dimmed, and can not be clicked.
 */
public class SettingsButtonBluetoothStateAware extends AbstractSettingsButtonAction {

  public enum StateAware {
    IDLE, PROGRESS, BUSY
  }

  public enum StateAwareStyle {
    NORMAL, HIGHLIGHT
  }

  @BindView(R.id.constraintlayout_dkct_button_bluetooth_aware)
  public ConstraintLayout constraintlayoutDkctButton;

  @BindView(R.id.imageview_dkct_button_bluetooth_aware)
  public ImageView imageviewDkctButton;

  @BindView(R.id.progressbar_dktc_button_bluetooth_aware)
  public ProgressBar progressbarDktcButton;

  @BindView(R.id.textview_dkct_button_bluetooth_aware_title)
  public TextView textviewDkctButtonTitle;
  public Context context;

  public int backgroundColor;
  public int textColor;
  public Drawable arrowDrawable;

  public String defaultTitle;
  public String highlightTitle;
  public String progressTitle;

  public SettingsButtonAction.OnActionClickListener actionListener;
  /**
   * The views are not styled from these defaults until setState or setStyle is first called.
   */
  public StateAware state = StateAware.IDLE;
  public StateAwareStyle style = StateAwareStyle.NORMAL;

  public SettingsButtonBluetoothStateAware(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // initView must run first so the attribute values read next override its defaults; the reverse
    // order would reset them.
    initView(context);
    readAttributes(context, attributeSet, 0);
  }

  public final void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
    // Indices are positions in this styleable array: 0 arrow drawable, 1 background color, 2
    // highlight title, 3 idle title, 4 text color, 5 progress title.
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.AbstractSettingsButtonActionStateAware, defStyleAttr, 0);
    String idleTitle = typedArray.getString(3);
    String highlightTitle = typedArray.getString(2);
    String progressTitle = typedArray.getString(5);
    int txtColor = typedArray.getColor(4, 0);
    int bgColor = typedArray.getColor(1, 0);
    Drawable drawable = typedArray.getDrawable(0);
    // A color of 0 counts as absent, so an XML value of fully transparent black keeps the default
    // color.
    if (bgColor != 0) {
      backgroundColor = bgColor;
    }
    if (txtColor != 0) {
      textColor = txtColor;
    }
    if (drawable != null) {
      arrowDrawable = drawable;
    }
    if (idleTitle != null) {
      defaultTitle = idleTitle;
    }
    if (highlightTitle != null) {
      this.highlightTitle = highlightTitle;
    }
    if (progressTitle != null) {
      this.progressTitle = progressTitle;
    }
  }

  public final void initView(Context context) {
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.view_dktc_buttonsettings_bluetooth_aware, this);
    ButterKnife.bind(this);

    // progressTitle is not set here and stays null unless the XML supplies it.
    backgroundColor = ContextCompat.getColor(context, R.color.transparent);
    textColor = ContextCompat.getColor(context, R.color.colorDarkGrey393939);
    arrowDrawable = ContextCompat.getDrawable(context, R.drawable.right_arrow_dark);
    defaultTitle = "";
    highlightTitle = "";
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }


  /**
   * customText is used only by PROGRESS; null there falls back to progressTitle. Passing a null
   * state throws NullPointerException from the switch.
   */
  public void setState(StateAware stateAware, String customText) {
    state = stateAware;

    switch (stateAware) {
      case PROGRESS:
        // PROGRESS uses fixed blue and white and leaves the style fields untouched, so a later
        // IDLE restores the chosen style.
        constraintlayoutDkctButton.setBackgroundColor(ContextCompat.getColor(context, R.color.decathlonconnect_blue_0082C3));
        imageviewDkctButton.setVisibility(View.GONE);
        progressbarDktcButton.setVisibility(View.VISIBLE);
        constraintlayoutDkctButton.setEnabled(false);
        textviewDkctButtonTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        textviewDkctButtonTitle.setText(customText == null ? progressTitle : customText);

        constraintlayoutDkctButton.setAlpha(1f);
        constraintlayoutDkctButton.setVisibility(VISIBLE);
        break;
      case BUSY:
        // BUSY always shows the normal style but does not change the style field, so a later IDLE
        // returns to whatever style was chosen.
        applyNormalStyle();
        constraintlayoutDkctButton.setBackgroundColor(backgroundColor);
        imageviewDkctButton.setImageDrawable(arrowDrawable);
        textviewDkctButtonTitle.setTextColor(textColor);
        constraintlayoutDkctButton.setEnabled(true);
        constraintlayoutDkctButton.setEnabled(false);
        // 0.55 alpha gives the dimmed look; IDLE and PROGRESS set it back to 1.
        constraintlayoutDkctButton.setAlpha(0.55f);
        break;
      case IDLE:
        applyCurrentStyle();
        constraintlayoutDkctButton.setAlpha(1f);
        break;
    }
  }

  /**
   * Colors and arrow are written to the fields before applyStyle, which only reads them.
   */
  public final void applyHighlightStyle() {
    backgroundColor = ContextCompat.getColor(context, R.color.colorOrangeE66430);
    textColor = ContextCompat.getColor(context, R.color.colorWhite);
    arrowDrawable = ContextCompat.getDrawable(context, R.drawable.right_arrow_light);
    applyStyle(StateAwareStyle.HIGHLIGHT);
  }

  public final void applyNormalStyle() {
    backgroundColor = ContextCompat.getColor(context, R.color.transparent);
    textColor = ContextCompat.getColor(context, R.color.colorDarkGrey393939);
    arrowDrawable = ContextCompat.getDrawable(context, R.drawable.right_arrow_dark);
    applyStyle(StateAwareStyle.NORMAL);
  }

  /**
   * The parameter shadows the style field, which is not changed here; it only picks the title.
   * Example: HIGHLIGHT with an empty highlightTitle shows defaultTitle.
   */
  public final void applyStyle(StateAwareStyle style) {
    constraintlayoutDkctButton.setBackgroundColor(backgroundColor);
    imageviewDkctButton.setImageDrawable(arrowDrawable);
    textviewDkctButtonTitle.setTextColor(textColor);
    imageviewDkctButton.setVisibility(View.VISIBLE);
    progressbarDktcButton.setVisibility(View.GONE);
    // Re-enables the container and swaps the progress bar back for the arrow, undoing PROGRESS.
    constraintlayoutDkctButton.setEnabled(true);

    if (style == StateAwareStyle.HIGHLIGHT && !TextUtils.isEmpty(highlightTitle)) {
      textviewDkctButtonTitle.setText(highlightTitle);
    } else {
      textviewDkctButtonTitle.setText(defaultTitle);
    }
  }

  /**
   * Picks the pair of colors and title matching the stored style field.
   */
  public final void applyCurrentStyle() {
    if (style == StateAwareStyle.NORMAL) {
      applyNormalStyle();
    } else {
      applyHighlightStyle();
    }
  }

  /**
   * No id is given, so the binding class attaches this handler to the container view.
   */
  @OnClick
  public void onViewClicked() {
    if (actionListener != null) {
      actionListener.onActionClick(this);
    }
  }

  public void setListenerAction(SettingsButtonAction.OnActionClickListener listener) {
    actionListener = listener;
  }

  @Override
  public void setSettingsButtonTitle(String title) {
    // Writes straight to the view; the next applyStyle or PROGRESS call replaces this text.
    textviewDkctButtonTitle.setText(title);
  }

  /**
   * The style field is always stored, but the views only change in IDLE or BUSY; during PROGRESS
   * the new style appears once the state returns to IDLE.
   */
  public void setStyle(StateAwareStyle stateAwareStyle) {
    style = stateAwareStyle;
    switch (state) {
      case IDLE:
        applyCurrentStyle();
        break;
      case BUSY:
        applyNormalStyle();
        break;

    }
  }

}
