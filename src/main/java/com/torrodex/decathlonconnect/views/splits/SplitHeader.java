/*
 * Builds the header row of the sport split list: the layout is inflated into this view, its
 * children are bound to the fields by id, and the setters fill them in. Each setter except
 * hideSplitPaceAndTime returns this, so calls can be chained. The split number appears either as a
 * two-value toggle or as plain text, never both. The pace column width switches between two fixed
 * sizes.
 */
package com.torrodex.decathlonconnect.views.splits;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.toggle.ToggleCustomView;

/**
 * Build the sport split row header
 */
public class SplitHeader extends ConstraintLayout {

  @BindView(R.id.sport_details_split_number)
  ToggleCustomView splitNumber;

  @BindView(R.id.tv_sport_details_split_number)
  TextView tvSplitNumber;

  @BindView(R.id.sport_details_split_distance)
  TextView splitDistance;

  @BindView(R.id.sport_details_split_pace)
  TextView splitPace;

  @BindView(R.id.sport_details_split_time)
  TextView splitTime;

  @BindView(R.id.sport_details_split_interval)
  TextView splitInterval;

  @BindView(R.id.sport_details_split_progress_empty_space)
  View progressEmptySpace;

  /**
   * The only constructor takes an AttributeSet, so this view is built from layout XML and sets up
   * its children straight away.
   */
  public SplitHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    // With this view as root, the inflated children are attached to it. This must run before
    // ButterKnife.bind, which looks the ids up among those children.
    LayoutInflater.from(context).inflate(R.layout.sport_details_split_header, this);
    ButterKnife.bind(this);
    // The toggle stays hidden until setSplitNumberValues is called with hasPlayers true.
    splitNumber.setVisibility(GONE);
  }

  public SplitHeader setSplitIntervalText(String split) {
    splitInterval.setText(split);
    splitInterval.setVisibility(VISIBLE);
    return this;
  }

  /**
   * set the split number, as a toggle between both values or as plain text
   *
   * @param splitNumberLeft      the left value
   * @param splitNumberRight     the right value
   * @param leftPositionSelected whether the left value is selected
   * @param hasPlayers           whether the toggle is shown
   * @param clickListener        listener called when the toggle is clicked
   */
  public SplitHeader setSplitNumberValues(String splitNumberLeft, String splitNumberRight,
                                          boolean leftPositionSelected, boolean hasPlayers, OnClickListener clickListener) {
    // With hasPlayers true, the toggle shows both values and the text view is hidden. Otherwise
    // only the selected value appears as plain text: for example ("1", "2", false, false) shows
    // "2".
    if (hasPlayers) {
      splitNumber.setVisibility(VISIBLE);
      tvSplitNumber.setVisibility(GONE);
      splitNumber.setTextLeft(splitNumberLeft);
      splitNumber.setTextRight(splitNumberRight);
      splitNumber.setPosition(leftPositionSelected ? ToggleCustomView.Position.START : ToggleCustomView.Position.END);
      // The method reference reads clickListener when it is created, so a null listener throws a
      // NullPointerException here whenever hasPlayers is true.
      splitNumber.setOnClickListener(clickListener::onClick);
    } else {
      tvSplitNumber.setVisibility(VISIBLE);
      splitNumber.setVisibility(GONE);
      tvSplitNumber.setText(leftPositionSelected ? splitNumberLeft : splitNumberRight);
    }
    return this;
  }

  public SplitHeader setSplitPaceText(String splitPace) {
    this.splitPace.setText(splitPace);
    this.splitPace.setVisibility(View.VISIBLE);
    return this;
  }

  public SplitHeader setProgressEmptySpaceVisible(boolean spaceVisible) {
    // INVISIBLE keeps the spacer's room in the layout without drawing it, while GONE removes that
    // room entirely.
    progressEmptySpace.setVisibility(spaceVisible ? View.INVISIBLE : View.GONE);
    return this;
  }

  public SplitHeader setSplitTimeText(String splitTime) {
    this.splitTime.setText(splitTime);
    this.splitTime.setVisibility(View.VISIBLE);
    return this;
  }

  /**
   * This returns nothing, so it ends a chain. Calling setSplitPaceText or setSplitTimeText makes
   * the hidden view visible again.
   */
  public void hideSplitPaceAndTime() {
    splitPace.setVisibility(View.GONE);
    splitTime.setVisibility(View.GONE);
  }

  public SplitHeader setSplitPaceWide(boolean paceWide) {
    Resources r = getContext().getResources();
    // Converts dp to pixels and truncates. At density 2.0 this gives 180 or 120 px; at 1.5 it
    // gives 135 or 90 px.
    int width = paceWide ?
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, r.getDisplayMetrics()) :
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
    ViewGroup.LayoutParams layoutParams = this.splitPace.getLayoutParams();
    // Changing the existing params and setting them back makes the view lay itself out again at
    // the new width.
    layoutParams.width = width;
    splitPace.setLayoutParams(layoutParams);
    return this;
  }

  /**
   * Unlike pace and time, this leaves the distance view's visibility as it is.
   */
  public SplitHeader setSplitDistanceText(String splitDistance) {
    this.splitDistance.setText(splitDistance);
    return this;
  }
}
