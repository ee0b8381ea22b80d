/*
 * Custom ConstraintLayout that inflates a four-button period bar (year, month, week, day) and
 * highlights one button at a time along with its indicator view. A tap goes through onViewClicked,
 * which maps the button id to a position, reports it with onPeriodClicked and then calls
 * selectPeriod. selectPeriod stores the position with HomePresenter.setRetryLimit, moves the
 * highlight and fires onPeriodChanged. Attaching a listener restores the position read from
 * HomePresenter.getRetryLimit, so the bar and the listener start in step. A boolean styled
 * attribute switches the colors and the day label to a night variant during construction.
 */
package com.torrodex.decathlonconnect.views.navigation.tabbar;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;

import unnamed.AttrIdTable;
import unnamed.HomePresenter;

public class DecathlonConnectTabBarDailyDetails extends ConstraintLayout {

    @BindView(R.id.button_details_period_day) TextView buttonDetailsPeriodDay;
    @BindView(R.id.button_details_period_week) TextView buttonDetailsPeriodWeek;
    @BindView(R.id.button_details_period_month) TextView buttonDetailsPeriodMonth;
    @BindView(R.id.button_details_period_year) TextView buttonDetailsPeriodYear;
    @BindView(R.id.view_details_period_day) View viewDetailsPeriodDay;
    @BindView(R.id.view_details_period_week) View viewDetailsPeriodWeek;
    @BindView(R.id.view_details_period_month) View viewDetailsPeriodMonth;
    @BindView(R.id.view_details_period_year) View viewDetailsPeriodYear;
    @BindView(R.id.view_details_period_bottombar) View viewDetailsPeriodBottombar;

    /**
     * Button and indicator currently highlighted. Both stay null until the first selectPeriod call
     * with a position from 0 to 3, and setSelectedPeriod uses them to undo the previous highlight.
     */
    public View selectedPeriodView;
    public TextView selectedButton;

    public TabBarListener tabBarListener;

    /**
     * Last position passed to selectPeriod, or -1 before any call. It is updated even for a value
     * outside 0 to 3, which leaves the highlight unchanged.
     */
    public int currentPosition = -1;

    public DecathlonConnectTabBarDailyDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflating into this layout must come before ButterKnife.bind, which looks up the bound
     * fields among the inflated children. applyNightTheme needs those fields too, so it runs last.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_dktc_tabbar_daily, this);
        ButterKnife.bind(this);
        // Index 0 of AttrIdTable.layoutattrs is read as the night flag and defaults to false when
        // the attribute is absent. The TypedArray is recycled right after reading because it is a
        // pooled resource.
        TypedArray val = context.obtainStyledAttributes(attrs, AttrIdTable.layoutattrs);
        boolean isNight = val.getBoolean(0, false);
        val.recycle();
        if (isNight) {
            applyNightTheme();
        }
    }

    /**
     * Example: tapping the week button gives position 2. The listener first receives
     * onPeriodClicked(2), then selectPeriod(2) highlights week and sends onPeriodChanged(2). Ids
     * other than the four buttons return before anything is reported.
     */
    @OnClick({R.id.button_details_period_year, R.id.button_details_period_month, R.id.button_details_period_week
            , R.id.button_details_period_day})
    public void onViewClicked(View view) {

        // Period positions: 0 = year, 1 = month, 2 = week, 3 = day
        int position;
        switch (view.getId()) {
            case R.id.button_details_period_day: {
                position = 3;
                break;
            }
            case R.id.button_details_period_month: {
                position = 1;
                break;
            }
            case R.id.button_details_period_week: {
                position = 2;
                break;
            }
            case R.id.button_details_period_year: {
                position = 0;
                break;
            }
            default:
                return;
        }

        if (tabBarListener != null)
            tabBarListener.onPeriodClicked(position);

        selectPeriod(position);

    }

    public void setTabBarListener(TabBarListener listener) {

        this.tabBarListener = listener;
        // Selecting the stored position right after assigning the listener means the new listener
        // immediately receives onPeriodChanged for that position.
        selectPeriod(HomePresenter.getRetryLimit());

    }

    /**
     * Positions 0 to 3 store the value through HomePresenter.setRetryLimit and move the highlight.
     * Any other value skips both steps but still sets currentPosition and notifies the listener.
     */
    public void selectPeriod(int position) {

        switch (position) {
            case 0: {
                HomePresenter.setRetryLimit(position);
                setSelectedPeriod(buttonDetailsPeriodYear, viewDetailsPeriodYear);
                break;
            }
            case 1: {
                HomePresenter.setRetryLimit(position);
                setSelectedPeriod(buttonDetailsPeriodMonth, viewDetailsPeriodMonth);
                break;
            }
            case 2: {
                HomePresenter.setRetryLimit(position);
                setSelectedPeriod(buttonDetailsPeriodWeek, viewDetailsPeriodWeek);
                break;
            }
            case 3: {
                HomePresenter.setRetryLimit(position);
                setSelectedPeriod(buttonDetailsPeriodDay, viewDetailsPeriodDay);
                break;
            }
        }

        currentPosition = position;
        if (tabBarListener != null) {
            tabBarListener.onPeriodChanged(position);
        }
    }

    /**
     * Swaps the day label for a night string and repaints the bottom bar, the four indicators and
     * the button text. The text uses a color state list, so each button's color is resolved from
     * its current view state, including the selected flag.
     */
    public final void applyNightTheme() {
        buttonDetailsPeriodDay.setText(getResources().getString(R.string.generic_tab_date_night));
        viewDetailsPeriodBottombar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhiteTransparent30));

        viewDetailsPeriodDay.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorWhite));
        viewDetailsPeriodWeek.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorWhite));
        viewDetailsPeriodMonth.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorWhite));
        viewDetailsPeriodYear.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorWhite));

        buttonDetailsPeriodDay.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.selector_tabbardaily_night));
        buttonDetailsPeriodWeek.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.selector_tabbardaily_night));
        buttonDetailsPeriodMonth.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.selector_tabbardaily_night));
        buttonDetailsPeriodYear.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.selector_tabbardaily_night));
    }

    /**
     * Clears the old button's selected flag and hides its indicator with GONE before marking the
     * new pair. Calling it twice with the same pair therefore leaves that pair selected and
     * visible.
     */
    public final void setSelectedPeriod(TextView button, View view) {

        if (selectedButton != null)
            selectedButton.setSelected(false);

        if (selectedPeriodView != null)
            selectedPeriodView.setVisibility(GONE);

        button.setSelected(true);
        view.setVisibility(VISIBLE);

        selectedButton = button;
        selectedPeriodView = view;

    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * onPeriodClicked is sent only for user taps. onPeriodChanged is sent for every selectPeriod
     * call, including the restore in setTabBarListener.
     */
    public interface TabBarListener {
        void onPeriodChanged(int position);
        void onPeriodClicked(int position);
    }

}
