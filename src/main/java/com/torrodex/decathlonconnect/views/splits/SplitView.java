/*
 * Builds one row of the sport split list: the number, distance, duration, pace and interval texts,
 * plus a progress bar. The row layout is inflated into this view and bound by id when it is
 * constructed. Each setter returns this for chaining.
 */
package com.torrodex.decathlonconnect.views.splits;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.torrodex.decathlonconnect.R;


public class SplitView extends ConstraintLayout {

  @BindView(R.id.sport_details_split_number)
  TextView splitNumber;

  @BindView(R.id.sport_details_split_distance)
  TextView splitDistance;

  @BindView(R.id.sport_details_split_duration)
  TextView splitDuration;

  @BindView(R.id.sport_details_split_progress_bar)
  RoundCornerProgressBar progressBar;

  @BindView(R.id.sport_details_split_pace)
  TextView splitPace;

  @BindView(R.id.sport_details_split_interval)
  TextView splitInterval;

  /**
   * There is no AttributeSet constructor, so the row is created in code and cannot be inflated
   * from XML.
   */
  public SplitView(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    // Attaches the row children to this view before binding, so the id lookups can find them.
    LayoutInflater.from(context).inflate(R.layout.sport_details_split_row, this);
    ButterKnife.bind(this);
  }

  public SplitView setSplitIntervalText(String intervalText) {
    splitInterval.setText(intervalText);
    splitInterval.setVisibility(View.VISIBLE);
    return this;
  }

  public SplitView setSplitNumberText(String splitNumberText) {
    splitNumber.setText(splitNumberText);
    return this;
  }

  public SplitView setSplitPaceText(String splitPace) {
    this.splitPace.setText(splitPace);
    this.splitPace.setVisibility(View.VISIBLE);
    return this;
  }

  /**
   * The bar fills in proportion to progress against the max from setProgressMax; for example, 30
   * of 120 fills a quarter.
   */
  public SplitView setProgress(int progress) {
    progressBar.setProgress(progress);
    return this;
  }

  /**
   * Takes a color resource id, not a color value, and resolves it against the current theme.
   */
  public SplitView setProgressBackgroundColorRes(int colorId) {
    progressBar.setProgressBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    return this;
  }

  public SplitView setProgressColorRes(int colorId) {
    progressBar.setProgressColor(ContextCompat.getColor(getContext(), colorId));
    return this;
  }

  public SplitView setProgressBarVisible(boolean progressBarVisible) {
    // GONE lets the other columns take the bar's space.
    progressBar.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
    return this;
  }

  public SplitView setProgressMax(int progressMax) {
    progressBar.setMax(progressMax);
    return this;
  }

  /**
   * Uses the same 90 and 60 dp widths as SplitHeader.setSplitPaceWide, so rows and header given
   * the same flag have pace columns of equal width.
   */
  public SplitView setSplitPaceWide(boolean paceWide) {
    Resources r = getContext().getResources();
    int width = paceWide ?
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, r.getDisplayMetrics()) :
      (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
    ViewGroup.LayoutParams layoutParams = this.splitPace.getLayoutParams();
    layoutParams.width = width;
    splitPace.setLayoutParams(layoutParams);
    return this;
  }

  /**
   * The distance and number setters leave visibility as it is, while the duration, pace and
   * interval setters make their views visible.
   */
  public SplitView setSplitDistanceText(String distanceText) {
    splitDistance.setText(distanceText);
    return this;
  }

  public SplitView setSplitDurationText(String durationText) {
    splitDuration.setText(durationText);
    splitDuration.setVisibility(VISIBLE);
    return this;
  }
}
