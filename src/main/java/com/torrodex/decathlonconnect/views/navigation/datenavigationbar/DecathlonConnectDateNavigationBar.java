/*
 * Date navigation bar with previous and next arrows around a date label, showing a day, week,
 * month or year depending on dateDisplayMode. Clicks on the three views are routed through onClick
 * to the DateNavigationListener, and the bar renders whatever date setDisplayModeAndDate or
 * setDate give it. shiftDate is a static helper that moves a date by whole periods without going
 * into the future. Each renderer hides the next arrow when the shown period contains today, so the
 * view and the helper agree on where forward navigation stops. Views must be bound before a theme
 * is applied, because both theme methods write to them.
 */
package com.torrodex.decathlonconnect.views.navigation.datenavigationbar;

import androidx.core.content.ContextCompat;
import com.google.android.material.color.MaterialColors;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;

import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.DateUtils;

import unnamed.AttrIdTable;
import unnamed.CalendarPeriods;
import unnamed.DateFormatUtils;
import unnamed.DateNavigationListener;

/**
 * The type Date navigation bar.
 */
public class DecathlonConnectDateNavigationBar extends ConstraintLayout {

    //region field

    public DateNavigationListener listener;

    // 0 = year, 1 = month, 2 = week, 3 = day
    public int dateDisplayMode;

    /**
     * Assigned by the generated binding class, which also attaches the click listeners to these
     * three views.
     */
    @BindView(R.id.imageview_home_daily_date_prev)
    ImageView imageviewHomeDailyDatePrev;

    @BindView(R.id.textview_home_daily_date)
    TextView textviewHomeDailyDate;

    @BindView(R.id.imageview_home_daily_date_next)
    ImageView imageviewHomeDailyDateNext;

    //endregion

    /**
     * Instantiates a new Date navigation bar.
     *
     * @param context the activity use case
     * @param attrs   the attribute set
     */
    public DecathlonConnectDateNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    //region layout display generation

    public final void initLayout(final Context activityContext, final AttributeSet attrs) {

        final LayoutInflater inflater = LayoutInflater.from(activityContext);
        // Inflating with this as root attaches the layout's views here, so ButterKnife.bind can
        // find them on the next line.
        inflater.inflate(R.layout.view_dktc_datenavigationbar, this);
        ButterKnife.bind(this);

        // Reads this view's styled attributes from the given set. Index 0 of that group is the
        // boolean that picks the styling below.
        final TypedArray a = activityContext.obtainStyledAttributes(attrs, AttrIdTable.attrGroup042);
        final boolean lightTheme = a.getBoolean(0,  false);
        // The TypedArray must be recycled once read; the boolean has already been copied out.
        a.recycle();

        // A true attribute leads to applyDarkTheme, while false or absent leads to
        // applyLightTheme.
        if (lightTheme) {
            this.applyDarkTheme();
        } else {
            this.applyLightTheme();
        }
    }

    /**
     * Apply light theme to the navigation bar
     */
    public void applyLightTheme() {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vtmn_grey200));
        this.imageviewHomeDailyDatePrev.setImageResource(R.drawable.ic_vtmn_arrow_left);
        this.imageviewHomeDailyDateNext.setImageResource(R.drawable.ic_vtmn_arrow_right);
        // Colours come from theme attributes through MaterialColors, except the background, which
        // is a fixed colour resource.
        this.textviewHomeDailyDate.setTextColor(MaterialColors.getColor(this, R.attr.vtmnContentPrimary));
    }

    /**
     * Apply dark theme to the navigation bar
     */
    public void applyDarkTheme() {
        // Uses the light arrow drawables and the reversed content colour against the brand-colour
        // background.
        this.setBackgroundColor(MaterialColors.getColor(this, R.attr.vtmnActiveBrand));
        this.imageviewHomeDailyDatePrev.setImageResource(R.drawable.ic_vtmn_arrow_left_light);
        this.imageviewHomeDailyDateNext.setImageResource(R.drawable.ic_vtmn_arrow_right_light);
        this.textviewHomeDailyDate.setTextColor(MaterialColors.getColor(this, R.attr.vtmnContentPrimaryReversed));
    }

    //endregion

    //region listener and callback

    @OnClick
    public void onClick(View v) {
        // Each branch checks the listener, so clicks before setDateListener are ignored. Any id
        // other than the three bound views does nothing.
        switch (v.getId()) {
            case R.id.imageview_home_daily_date_prev :
                if (listener != null) {
                    listener.onPreviousDateClicked();
                }
                break;
            case R.id.textview_home_daily_date :
                if (listener != null) {
                    listener.onDateClicked();
                }
                break;
            case R.id.imageview_home_daily_date_next :
                if (listener != null) {
                    listener.onNextDateClicked();
                }
                break;
        }
    }

    /**
     * Set listener to listen the click
     *
     * @param listener the listener
     */
    public void setDateListener(final DateNavigationListener listener) {
        // Registering a listener also resets the mode to day (3), so setDisplayModeAndDate must be
        // called afterwards to show any other period.
        this.dateDisplayMode = 3;
        this.listener = listener;
    }

    //endregion

    //region business logic

    /**
     * Gets date display mode.
     *
     * @return the date display mode
     */
    public int getDateDisplayMode() {
        return this.dateDisplayMode;
    }

    /**
     * Sets display mode and date to show.
     *
     * @param dateDisplayMode the date display mode
     * @param date            the date to show
     */
    public void setDisplayModeAndDate(
            final int dateDisplayMode,
            final Date date
    ) {

        // The mode is stored even for a null date. The label keeps its old text until the next
        // setDate, which then renders in the new mode.
        this.dateDisplayMode = dateDisplayMode;
        if (date != null) {
            this.setDate(date);
        }
    }

    /**
     * Set date to display
     *
     * @param date the date
     */
    public void setDate(Date date) {
        // Values outside 0 to 3 match no case and leave the label and arrow unchanged.
        switch (this.dateDisplayMode) {
            case 2:
                this.setWeekDate(date);
                break;
            case 1:
                this.setMonthDate(date);
                break;
            case 0:
                this.setYearDate(date);
                break;
            case 3:
                this.setDayDate(date);
                break;
        }

    }

    /**
     * Shift date
     *
     * @param date        the date
     * @param shift       the shift
     * @param displayMode the display mode
     * @return date date
     */
    public static Date shiftDate(
            Date date,
            final int shift,
            final int displayMode
    ) {
        switch (displayMode) {
            case 0:
                // Backward or zero shifts always apply. A forward shift applies only when the date
                // is outside the current year, so any date this year shifted by +1 comes back
                // unchanged.
                if ((shift > 0 && !CalendarPeriods.isSameYear(date, new Date())) || shift <= 0) {
                    date = DateUtils.addYears(date, shift);
                }
                break;

            case 1:
                // The same rule applies per month: a date in the current month shifted by -2 moves
                // two months back, while a shift of +1 returns it unchanged.
                if ((shift > 0 && !CalendarPeriods.isSameMonth(date, new Date())) || shift <= 0) {
                    date = DateUtils.addMonths(date, shift);
                }
                break;

            case 2:
                if ((shift > 0 && !CalendarPeriods.isInSameWeek(date, new Date())) || shift <= 0) {
                    date = DateUtils.addWeeks(date, shift);
                }
                break;

            case 3:
                // Day mode compares calendar days, so a date from earlier today shifted by +1
                // stays where it is.
                if ((shift > 0 && !DateUtils.isSameDay(date, new Date())) || shift <= 0) {
                    date = DateUtils.addDays(date, shift);
                }
                break;

            default:
                // An unknown mode leaves the date unshifted, but the date still passes through the
                // future check below.
                break;
        }

        // Clamps to the current instant. Yesterday at 23:00 shifted +1 day, at 10:00 today,
        // becomes today at 23:00, which is in the future, so a fresh now is returned.
        if (date.getTime() > new Date().getTime()) {
            return new Date();
        } else {
            return date;
        }
    }

    /**
     * Set week date
     *
     * @param date the date
     */
    private void setWeekDate(final Date date) {

        final String formattedWeek;

        // The start and end of the week around date, computed with the default locale.
        final Date firstDayOfWeek = CalendarPeriods.getWeekStart(date, Locale.getDefault());
        final Date lastDayOfWeek = CalendarPeriods.getWeekEnd(date, Locale.getDefault());

        formattedWeek = DateFormatUtils.formatWeekRange(getContext(), firstDayOfWeek, lastDayOfWeek);

        this.textviewHomeDailyDate.setText(formattedWeek);
        if (CalendarPeriods.isInSameWeek(date, new Date())) {
            // INVISIBLE rather than GONE keeps the arrow's space, so the label does not move when
            // the arrow hides. Forward navigation is blocked while the shown week is the current
            // one.
            this.imageviewHomeDailyDateNext.setVisibility(View.INVISIBLE);
        } else {
            this.imageviewHomeDailyDateNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set month date
     *
     * @param date the date
     */
    private void setMonthDate(final Date date) {
        final String formattedMonth = DateFormatUtils.formatMonthLabel(getContext(), date);
        this.textviewHomeDailyDate.setText(formattedMonth);

        // The next arrow hides in the current month, matching shiftDate's refusal to move forward
        // from it.
        if (CalendarPeriods.isSameMonth(date, new Date())) {
            this.imageviewHomeDailyDateNext.setVisibility(View.INVISIBLE);
        } else {
            this.imageviewHomeDailyDateNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set year date
     *
     * @param date the date
     */
    private void setYearDate(final Date date) {

        final String formattedYear = DateFormatUtils.formatYearLabel(getContext(), date);
        this.textviewHomeDailyDate.setText(formattedYear);
        // The same rule applies to years.
        if (CalendarPeriods.isSameYear(date, new Date())) {
            this.imageviewHomeDailyDateNext.setVisibility(View.INVISIBLE);
        } else {
            this.imageviewHomeDailyDateNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set day date
     *
     * @param date the date
     */
    private void setDayDate(final Date date) {

        // Day mode uses a medium date format and, unlike the other three labels, needs no context.
        String formattedDate = DateFormatUtils.formatMediumDate(date);
        this.textviewHomeDailyDate.setText(formattedDate);
        // The arrow is hidden only when date is today; any other day shows it.
        if (DateUtils.isSameDay(date, new Date())) {
            this.imageviewHomeDailyDateNext.setVisibility(View.INVISIBLE);
        } else {
            this.imageviewHomeDailyDateNext.setVisibility(View.VISIBLE);
        }

    }

    //endregion
}
