/*
 * Compound view that shows a title, a value text, a rounded horizontal bar and a percent label.
 * The constructor inflates the layout, binds the four child views with ButterKnife, then reads
 * styled attributes for the title and the bar colors. That order matters because readAttributes
 * writes to the bound views. setProgress feeds the same float to the bar as a truncated int and to
 * the label with one decimal.
 */
package com.torrodex.decathlonconnect.views.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import unnamed.AttrIdTable;

public class TimeInZoneProgressBar extends ConstraintLayout {
    @BindView(R.id.dktc_progress_bar_progress)
    RoundedHorizontalProgressBar mProgressBar;

    @BindView(R.id.dktc_progress_bar_percent)
    TextView percent;
    @BindView(R.id.dkct_progress_bar_title)
    TextView title;
    @BindView(R.id.dktc_progress_bar_value)
    TextView value;

    public void setInfo(final String info) {
        this.value.setText((CharSequence)info);
    }

    public void setProgress(final float n) {
        this.mProgressBar.setProgress((int)n);
        // For example, 42.75 sets the bar to 42 and the label to "42.8%". String.format uses the
        // default locale, so the decimal separator may be a comma.
        this.percent.setText((CharSequence)(String.format("%.1f", n) + "%"));
    }

    public void setTitle(final String text) {
        this.title.setText((CharSequence)text);
    }

    public final void readAttributes(AttributeSet set, int defStyleAttr) {
        // Indexes into the typed array follow the attribute group: 0 is the primary color, 1 the
        // secondary color and 2 the title. A missing color reads as 0.
        final TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(set, AttrIdTable.attrGroup115, defStyleAttr, 0);
        final String title = typedArray.getString(2);
        if (title != null) {
            this.title.setText((CharSequence)title);
        }
        final int secondaryColor = typedArray.getColor(1, 0);
        final int primaryColor = typedArray.getColor(0, 0);
        this.mProgressBar.setProgressColors(primaryColor, secondaryColor);
    }

    public void inflateLayout(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dktc_progress_bar, this);
        ButterKnife.bind(this);
    }

    public TimeInZoneProgressBar(final Context context, final AttributeSet set) {
        super(context, set);
        // Must come before readAttributes, which needs the bound title and bar fields to be
        // non-null.
        this.inflateLayout(context);
        this.readAttributes(set, 0);
    }
}
