/*
 * Hosts the watch-face settings screen as the view side of a presenter. onCreate inflates the
 * layout, gets dependencies from the application component, and hands both itself and the launch
 * extras to the presenter. After that, each user action is relayed to one presenter method: back,
 * the two switch toggles, and index changes from the shared view model. The presenter calls back
 * through the WatchFacesView methods to push the face list, set switch states, swap the selector
 * and picker fragments in one container, and finish with a result bundle.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import java.util.List;

import unnamed.ActivityHomeProductWatchfacesBinding;
import unnamed.BaseActivity;
import unnamed.PlaybackCallback;
import unnamed.WatchFace;
import unnamed.WatchFacePickerFragment;
import unnamed.WatchFaceSelectorFragment;
import unnamed.WatchFacesView;
import unnamed.WatchFacesViewModel;

public class WatchFacesActivity extends BaseActivity implements WatchFacesView {

    /**
     * This class never assigns the presenter, so it has to be set by the time onCreate calls
     * onStateChanged; every relay method below dereferences it without a null check.
     */
    public PlaybackCallback presenter;

    public ActivityHomeProductWatchfacesBinding binding;

    /**
     * Obtained from an activity-scoped ViewModelProvider, so it survives configuration changes and
     * is the same instance returned to any fragment that asks for this activity's
     * WatchFacesViewModel.
     */
    public WatchFacesViewModel viewModel;

    @Override
    public void showWatchFaces (List<WatchFace> watchFaces) {
        viewModel.setWatchFaces(watchFaces);
    }

    @Override
    public void handleBackPressed (){
        // The toolbar's left action also calls onReset, so both back paths share one presenter
        // entry point.
        this.presenter.onReset();
    }

    @Override
    public void finishWithResult(Bundle extras) {
        Intent intent = new Intent();
        intent.putExtras(extras);
        // Every entry of extras is copied into a fresh intent and returned with RESULT_OK;
        // finish() then closes the screen so the launching screen receives that result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void onWatchFaceIndexChanged(Integer position) {
        // Called by the selected-index observer registered in onCreate; the position is forwarded
        // to the presenter unchanged.
        this.presenter.onProgressChanged(position);
    }

    @Override
        public void setFirstSwitchChecked(boolean checked) {
            // The listener is cleared around setSwitchState so any callback the state change fires
            // reaches nobody and is not reported as a user toggle; it is then reattached for real
            // taps.
            binding.settingsButtonDisplayModeDate.setListenerSwitch(null);
            binding.settingsButtonDisplayModeDate.setSwitchState(checked);
            binding.settingsButtonDisplayModeDate.setListenerSwitch((view, b) -> WatchFacesActivity.this.onFirstSwitchChanged(view, b));
        }

        @Override
        public void setSecondSwitchChecked(boolean checked) {
            binding.settingsButtonDisplayModeActivityGauge.setListenerSwitch(null);
            binding.settingsButtonDisplayModeActivityGauge.setSwitchState(checked);
            binding.settingsButtonDisplayModeActivityGauge.setListenerSwitch((view, b) -> WatchFacesActivity.this.onSecondSwitchChanged(view, b));
        }

        @Override
        public void setSwitchContainerVisible(boolean visible) {
            // Only the activity-gauge switch is shown or hidden; the date switch keeps its
            // visibility whatever the flag.
            binding.settingsButtonDisplayModeActivityGauge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public final void onSecondSwitchChanged(View switchNoText, boolean isChecked) {
            // The activity-gauge switch reports through onPlayingChanged; keep this pairing in
            // step with setSecondSwitchChecked, which reattaches this handler.
            this.presenter.onPlayingChanged(isChecked);
        }

        public final void onFirstSwitchChanged(View switchNoText, boolean isChecked) {
            // The date switch reports through onLoadingChanged, matching the handler that
            // setFirstSwitchChecked reattaches.
            this.presenter.onLoadingChanged(isChecked);
        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenMode(false);
        binding = ActivityHomeProductWatchfacesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);
        // The view model is created before the presenter is told about this view, so a presenter
        // that calls showWatchFaces right away already finds viewModel set.
        this.viewModel = new ViewModelProvider(this).get(WatchFacesViewModel.class);
        presenter.onStateChanged(this);
        // getExtras() is null when the launching intent carried no extras, and the presenter
        // receives that null as is.
        presenter.onExtrasChanged(getIntent().getExtras());
        binding.dktctoolbarsyncHomeProductDisplaymodeToolbar.showBackArrow();
        binding.dktctoolbarsyncHomeProductDisplaymodeToolbar.setTitle(getString(R.string.product_menu_watch_face),  DecathlonConnectGenericToolbar.TitlePosition.LEFT);
        binding.dktctoolbarsyncHomeProductDisplaymodeToolbar.setClickListener(new DecathlonConnectGenericToolbar.ClickListener() {
            @Override
            public void onLeftActionClicked() {
                WatchFacesActivity.this.presenter.onReset();
            }

            @Override
            public void onRightActionClicked() {

            }
        });
        // Registered last, with the activity as lifecycle owner: LiveData delivers changes only
        // while the activity is started and replays the latest value when it becomes active again,
        // so the presenter can see the same index more than once.
        this.viewModel.getSelectedIndex().observe(this, WatchFacesActivity.this::onWatchFaceIndexChanged);
    }

    @Override
    public void showWatchFaceSelector() {
        // Both fragment methods replace whatever occupies ll_watchFaceSelector, so only one of the
        // selector or the picker is shown at a time; commit() only schedules the change, so the
        // fragment is not yet attached when this returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_watchFaceSelector, new WatchFaceSelectorFragment())
                .commit();
    }

    @Override
    public void showWatchFaceEditor() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_watchFaceSelector, new WatchFacePickerFragment())
                .commit();
    }

}
