/*
 * Shows the sleep sessions of the selected day in a paged graph. onCreate injects the presenter
 * and formatter through the application component and attaches this fragment to the presenter.
 * onCreateView binds the views and wires the pager, adapter and circle indicator. onStart asks the
 * presenter to load sessions for the date held in the shared SelectedDateHolder. The
 * DeviceListCallback methods then switch the screen between its loading, empty and content states,
 * and pass the selected session to the night holder.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.views.dailydetails.nightholder.DecathlonConnectNightDetailsNightHolder;
import com.torrodex.decathlonconnect.views.dailydetails.nightholder.DecathlonConnectNightDetailsNightSessionController;

import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import unnamed.BaseNightPeriodFragment;
import unnamed.DeviceListCallback;
import unnamed.MeasureEntry;
import unnamed.NightDetailsPeriodNightPresenter;
import unnamed.PreferencesAppManager;
import unnamed.SelectedDateHolder;
import unnamed.SleepStageSection;
import unnamed.SleepSessionPagerAdapter;

public class NightDetailsPeriodNightFragment extends BaseNightPeriodFragment implements DeviceListCallback {

    /**
     * Hosts the circle indicator and is linked to the pager in setupGraphs; setContentVisible
     * shows it only when there is more than one session.
     */
    @BindView(R.id.dktcdailydetailsnight_sleepshortcuts)
    DecathlonConnectNightDetailsNightSessionController dktcdailydetailsnightSleepshortcuts;

    @BindView(R.id.dktcdailydetailsnight_nightholder)
    DecathlonConnectNightDetailsNightHolder dktcdailydetailsnightNightholder;

    @BindView(R.id.textview_home_dailydetails_night_empty)
    TextView textviewHomeDailydetailsNightEmpty;

    @BindView(R.id.viewpager_home_dailydetails_night_periodday_graphs)
    ViewPager viewpagerHomeDailydetailsNightPerioddayGraphs;



    /**
     * Built in setupGraphs during onCreateView, so it is null until the view exists;
     * onDevicesChanged relies on it being set.
     */
    public SleepSessionPagerAdapter graphAdapter;


    @BindView(R.id.progressbar_home_dailydetailsnight_periodday_loading)
    ProgressBar progressbarHomeDailydetailsnightPerioddayLoading;



    @BindView(R.id.bt_sleep_more_infos)
    ConstraintLayout clBtnMoreInfo;

    /**
     * Opens the sleep-stage explanation dialog under the tag "more_info"; the View parameter lets
     * this serve as a click-listener method reference.
     */
    private void showMoreInfo(View view){
        new SleepStageSection().show(getParentFragmentManager(), "more_info");
    }


    /**
     * Filled by the application component's inject call in onCreate.
     */
    public NightDetailsPeriodNightPresenter presenter;

    /**
     * Read in setupGraphs to pass the 24-hour time flag to the pager adapter.
     */
    public PreferencesAppManager dataFormatter;



    //===============================================
    // Life cycle methods
    //===============================================

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection must come before attachView, because the presenter field stays null until
        // inject fills it.
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getHostActivity().getApplication()).getApplicationComponent().inject(this);

        // Presenter view link
        this.presenter.attachView(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View result = inflater.inflate(R.layout.fragment_home_dailydetails_night_periodday, container, false);

        // Views injection
        ButterKnife.bind(this, result);

        // graphs
        setupGraphs();

        // ButterKnife.bind has already run, so clBtnMoreInfo and the views that setupGraphs uses
        // are set by this point.
        clBtnMoreInfo.setOnClickListener(this::showMoreInfo);
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is stopped on every pause, but loading restarts only in onStart, so a
        // pause and resume without a stop does not reload.
        this.presenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void loadData() {

        // The date is read fresh on each load, so a date chosen elsewhere in the app is picked up
        // on the next start.
        Date dateSelected = SelectedDateHolder.getInstance().getDate();

        this.presenter.loadSessions(dateSelected);
    }

    //===============================================
    // Private methods
    //===============================================



    public final void setupGraphs() {
        // The adapter receives the 24-hour flag once, when it is created; a later change of the
        // preference is not seen until the view is recreated.
        graphAdapter = new SleepSessionPagerAdapter(getContext(),dataFormatter.is24HourFormat());
        viewpagerHomeDailydetailsNightPerioddayGraphs.setAdapter(graphAdapter);

        CircleIndicator circleIndicator = dktcdailydetailsnightSleepshortcuts.getCircleIndicator();
        // The controller gets both the pager and the adapter, and the indicator is attached to the
        // same pager.
        dktcdailydetailsnightSleepshortcuts.setPager(viewpagerHomeDailydetailsNightPerioddayGraphs,graphAdapter);

        circleIndicator.setViewPager(viewpagerHomeDailydetailsNightPerioddayGraphs);
        // Registering the indicator's observer makes notifyDataSetChanged in onDevicesChanged
        // redraw the dot count.
        graphAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());
    }

    //===============================================
    // Interfaces & Callback methods
    //===============================================
    // region == Measure Selection Interface

    @Override
    public void onDevicesChanged(List<MeasureEntry> sessions) {
        // An empty list still replaces the adapter's data but leaves visibility unchanged, so the
        // loading state stays until onScanStopped runs.
        graphAdapter.setSessions(sessions);
        if(!sessions.isEmpty()){
            setContentVisible(true,sessions.size());
        }
        graphAdapter.notifyDataSetChanged();
    }

    /**
     * For example, (true, 1) shows the pager, night holder and info button but hides the
     * shortcuts; (true, 3) also shows the shortcuts; (false, 0) shows only the empty text. The
     * progress bar is hidden in every case.
     */
    public final void setContentVisible(boolean isVisible,int sessionSize){
        progressbarHomeDailydetailsnightPerioddayLoading.setVisibility(View.GONE);
        textviewHomeDailydetailsNightEmpty.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        viewpagerHomeDailydetailsNightPerioddayGraphs.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        dktcdailydetailsnightSleepshortcuts.setVisibility(isVisible && sessionSize > 1 ? View.VISIBLE : View.GONE);
        dktcdailydetailsnightNightholder.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        clBtnMoreInfo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDeviceSelected(MeasureEntry sessionSelected) {
        // The chosen session is only forwarded to the night holder; the pager and adapter are not
        // touched.
        dktcdailydetailsnightNightholder.setSessionsSelected(sessionSelected);
    }



    @Override
    public void onScanStopped() {
        // Switches to the empty state: the progress bar and all content views are hidden and the
        // empty text is shown.
        setContentVisible(false,0);
    }

    @Override
    public void onScanStarted() {
        // Loading state: only the progress bar stays visible until sessions arrive or the scan
        // stops.
        progressbarHomeDailydetailsnightPerioddayLoading.setVisibility(View.VISIBLE);
        textviewHomeDailydetailsNightEmpty.setVisibility(View.GONE);
        viewpagerHomeDailydetailsNightPerioddayGraphs.setVisibility(View.GONE);
        dktcdailydetailsnightSleepshortcuts.setVisibility(View.GONE);
        dktcdailydetailsnightNightholder.setVisibility(View.GONE);
        clBtnMoreInfo.setVisibility(View.GONE);
    }
    // endregion
}
