/*
 * Lets the user change a device's date display, activity gauge and watch face through a presenter
 * built for this screen. onCreate binds the views with ButterKnife and builds a per-screen
 * component that injects the presenter. It then reads the device object from the launching intent
 * and gives it to the presenter before starting it. Switch toggles and watch-face grid taps go to
 * the presenter. The presenter answers through the view methods, which wrap switch and adapter
 * updates in runOnUiThread so they run on the main thread whichever thread calls them. Back
 * returns the presenter's current device object to the caller under a different extra key than the
 * one the screen was launched with.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;
import com.torrodex.decathlonconnect.views.watchfaceselector.WatchFaceAdapter;

import java.util.ArrayList;

import unnamed.CoreComponent;
import unnamed.BaseActivity;
import unnamed.HomeProductDisplayModeModule;
import unnamed.HomeProductDisplayModePresenter;
import unnamed.HomeProductDisplayModeView;
import unnamed.WatchFace;

/**
 * Activity managing the display mode settings of a product: date, activity gauge and watch face.
 */
public class HomeProductDisplayModeActivity extends BaseActivity
        implements HomeProductDisplayModeView, DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener,
        SettingsButtonSwitch.SwitchListener, WatchFaceAdapter.OnWatchFaceClickListener {

    public static final String TAG = "HomeProductDisplayModeActivity";

    public HomeProductDisplayModePresenter presenter;

    /**
     * These fields stay package-private so the _ViewBinding class in this package can assign them;
     * ButterKnife.bind fills them during onCreate.
     */
    @BindView(R.id.settings_button_display_mode_date)
    SettingsButtonSwitch settingsButtonDisplayModeDate;
    @BindView(R.id.settings_button_display_mode_activity_gauge)
    SettingsButtonSwitch settingsButtonDisplayActivityGauge;
    @BindView(R.id.dktctoolbarsync_home_product_displaymode_toolbar)
    DecathlonConnectToolbarLeftTitleAndBack dktctoolbarsyncHomeProductDisplaymodeToolbar;
    @BindView(R.id.rv_watchFaceSelector) RecyclerView watchFaceSelectorRecyclerView;

    public WatchFaceAdapter watchFaceAdapter;
    /**
     * Read from the launch intent in onCreate and, after recreation, from saved state; both use
     * the key EXTRA_USERDEVICESDK_PRODUCTDISPLAYMODE.
     */
    public UserDeviceSdk userDeviceSdk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_product_displaymode);
        // ButterKnife.bind must follow setContentView, because it looks the bound ids up in the
        // content view; called earlier, each required view would be missing and binding would
        // throw.
        ButterKnife.bind(this);
        Logger.verbose(TAG, "onCreate");

        CoreComponent appComponent = ((DecathlonConnectApplication) getApplication()).getAppComponent();
        // The component is built on every onCreate, so a recreated activity gets a fresh presenter
        // from providePresenter, which creates a new instance on each call.
        HomeProductDisplayModeComponent.builder().setParentComponent(appComponent)
                .setActivityModule(new HomeProductDisplayModeModule(this))
                .build().inject(this);

        // init runs first and start last, so the presenter starts with the toolbar listener, the
        // switch listeners and the device already in place.
        presenter.init();

        dktctoolbarsyncHomeProductDisplaymodeToolbar.setClickListener(this);

        // If the intent lacks the extra, userDeviceSdk stays null and that null is what
        // setUserDeviceSdk passes on.
        readDeviceFromIntent(getIntent());

        initViews();
        presenter.setUserDeviceSdk(userDeviceSdk);
        presenter.start();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onStart, so the device restored here replaces the field only
        // after onCreate has already given the intent's device to the presenter.
        Logger.verbose(TAG, "onViewStateRestored");
        if (savedInstanceState != null) {
            Logger.verbose(TAG, "onViewStateRestored not null");
            userDeviceSdk = (UserDeviceSdk) savedInstanceState.getSerializable("EXTRA_USERDEVICESDK_PRODUCTDISPLAYMODE");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.verbose(TAG, "onSaveInstanceState");
        // putSerializable keeps the object in the bundle as a Serializable, which the casts on
        // both read paths also rely on.
        outState.putSerializable("EXTRA_USERDEVICESDK_PRODUCTDISPLAYMODE", userDeviceSdk);
    }


    private void readDeviceFromIntent(Intent intent) {
        if (intent != null) {
            userDeviceSdk = (UserDeviceSdk) intent.getSerializableExtra("EXTRA_USERDEVICESDK_PRODUCTDISPLAYMODE");
        }
    }

    private void initViews() {
        String title = getResources().getString(R.string.product_menu_watch_face);
        dktctoolbarsyncHomeProductDisplaymodeToolbar.setTitle(title);
        // Both switches share this activity as listener; onCheckedChange tells them apart by view
        // id.
        settingsButtonDisplayActivityGauge.setListenerSwitch(this);
        settingsButtonDisplayModeDate.setListenerSwitch(this);
    }


    @Override
    public void onActivityGaugeUpdated(int on) {
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise, so the presenter may call this from any thread.
        runOnUiThread(() -> {
            updateActivityGaugeSwitch(on);
        });
    }

    @Override
    public void onItemClick (View view, int position) {
        // The adapter position is handed to the presenter unchanged.
        this.presenter.onWatchFaceSelected(position);
    }

    @Override
    public boolean isActivityGaugeChecked() {
        return settingsButtonDisplayActivityGauge.isChecked();
    }

    public final void updateActivityGaugeSwitch(int on) {
        // Any non-zero value turns the switch on: 0 gives off, while 1 or 2 both give on.
        if (on == 0)
            settingsButtonDisplayActivityGauge.setSwitchState(false);
        else
            settingsButtonDisplayActivityGauge.setSwitchState(true);
    }

    @Override
    public void onBackClicked() {
        Intent resultIntent = new Intent();
        // The result uses the key EXTRA_USERDEVICESDK_PRODUCTSETTINGS, not the launch key, and
        // carries the presenter's device object rather than this activity's field.
        resultIntent.putExtra("EXTRA_USERDEVICESDK_PRODUCTSETTINGS", presenter.getUserDeviceSdk());
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
        onBackPressed();
    }

    @Override
    public void showWatchFaces (ArrayList<WatchFace> watchFaces) {
        // A null list leaves the grid as it was; any non-null list, even an empty one, makes it
        // visible and replaces the adapter.
        if (null != watchFaces) {
            watchFaceSelectorRecyclerView.setVisibility(View.VISIBLE);
            // Three columns: for example, 7 faces lay out as rows of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            watchFaceSelectorRecyclerView.setLayoutManager(layoutManager);
            watchFaceSelectorRecyclerView.setHasFixedSize(false);
            // A new adapter is created on every call, so refreshWatchFaceAdapter always notifies
            // the most recent one.
            watchFaceAdapter = new WatchFaceAdapter(this, watchFaces);
            watchFaceAdapter.setClickListener(this);
            watchFaceSelectorRecyclerView.setAdapter(watchFaceAdapter);
        }
    }

    @Override
    public boolean isDateSwitchChecked() {
        return settingsButtonDisplayModeDate.isChecked();
    }

    public final void updateDateSwitch(int on) {
        if (on == 0)
            settingsButtonDisplayModeDate.setSwitchState(false);
        else
            settingsButtonDisplayModeDate.setSwitchState(true);
    }

    @Override
    public void onDateDisplayUpdated(int on) {
        // Same hop to the main thread as onActivityGaugeUpdated; 0 unchecks the date switch and
        // any other value checks it.
        runOnUiThread(() -> {
            updateDateSwitch(on);
        });
    }

    @Override
    public void onCheckedChange(View view, boolean checked) {
        // A view whose id matches neither switch is ignored.
        if (view.getId() == settingsButtonDisplayActivityGauge.getId()) {
            presenter.onActivityGaugeSwitched(checked);
        } else if (view.getId() == settingsButtonDisplayModeDate.getId()) {
            presenter.onDateSwitched(checked);
        }
    }

    @Override
    public void onWatchFacesChanged() {
        this.runOnUiThread(this::refreshWatchFaceAdapter);
    }

    public final void refreshWatchFaceAdapter () {
        // watchFaceAdapter is set only by showWatchFaces with a non-null list, so
        // onWatchFacesChanged before that throws NullPointerException on the main thread.
        this.watchFaceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is told only after the framework's own onStop work has run.
        presenter.onStop();
    }

}
