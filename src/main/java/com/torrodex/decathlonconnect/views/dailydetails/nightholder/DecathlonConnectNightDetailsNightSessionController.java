/*
 * Pairs with a ViewPager supplied through setPager. It listens for page changes to show the
 * current session title, numbered from 1. A click on the circle indicator moves to the next page,
 * wrapping to the first after the last. setPager must be called before any click, because onClick
 * reads the pager directly.
 */
package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;

import me.relex.circleindicator.CircleIndicator;

import unnamed.SleepSessionPagerAdapter;

/**
 * Controls the sleep sessions pager and shows the title of the current session.
 */
public class DecathlonConnectNightDetailsNightSessionController extends ConstraintLayout implements ViewPager.OnPageChangeListener {

    /**
     * Both stay null until setPager is called.
     */
    public ViewPager pager;
    public SleepSessionPagerAdapter adapter;

    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.textview_home_dailydetails_night_periodday_titlesession)
    TextView textviewHomeDailydetailsNightPerioddayTitlesession;

    public DecathlonConnectNightDetailsNightSessionController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_dktc_dailydetailsnight_sleepsessionscontroller, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 formats the title string with 1, so the numbering shown starts at one.
        textviewHomeDailydetailsNightPerioddayTitlesession.setText(getResources().getString(R.string.sleep_main_title, position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick(R.id.indicator)
    public void onClick() {
        // Example with 3 pages: from item 2 the next order is 3, which is at least the count, so
        // the pager wraps to 0. The count is read from pager.getAdapter(), not from the adapter
        // field.
        int currentOrder = pager.getCurrentItem() + 1;
        if (currentOrder >= pager.getAdapter().getCount()) {
            currentOrder = 0;
        }

        pager.setCurrentItem(currentOrder);
    }

    public final void updateTitle() {
        int index = pager.getCurrentItem();
        // Reuses the page-selected handler to refresh the title for whatever item is current.
        onPageSelected(index);
    }

    public void setPager(ViewPager pager, SleepSessionPagerAdapter adapter) {
        this.pager = pager;
        this.adapter = adapter;

        pager.addOnPageChangeListener(this);
        // Posting defers the first title update until the pager's queued work has run, while the
        // listener handles later page changes.
        this.pager.post(this::updateTitle);
    }

    public CircleIndicator getCircleIndicator() {
        return indicator;
    }
}
