/*
 * Hosts a model-specific instruction fragment during the pairing scan and acts as the view for
 * PairingScanPresenter. Intent extras pick the device model and setup flags, and handleIntent
 * loads the fragment before handing those values to the presenter. The presenter updates the
 * screen through display methods that hop onto the UI thread and forward to the fragment. It also
 * calls navigation callbacks that log the pairing_ended analytics event and open the pairing,
 * failure, low-battery, product-selection or home screens. Lifecycle callbacks attach, resume,
 * stop and detach the presenter.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.generic.successfailure.battery.LowPhoneBatteryActivity;
import com.torrodex.decathlonconnect.screens.generic.tutorialfragment.InstructionFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingFailureImplActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;

import dec.geo.sdk.generic.exceptions.CustomException;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import unnamed.ActivityPairingScanBinding;
import unnamed.AnalyticsParam;
import unnamed.BaseActivity;
import unnamed.BooleanAnalyticsParam;
import unnamed.DeviceModelAnalyticsParam;
import unnamed.InstructionFragmentFactory;
import unnamed.PairingScanView;

/**
 * Host Activity for the corresponding {@link InstructionFragment} implementations
 */
public class PairingScanActivity extends BaseActivity implements PairingScanView {

    public static final String TAG = PairingScanActivity.class.getSimpleName();

    @Inject
    public PairingScanPresenter presenter;

    /**
     * Replaced on each handleIntent; null when the factory returns nothing for the model, in which
     * case navigateBack falls back to the default back handling.
     */
    public InstructionFragment instructionFragment;

    public ActivityPairingScanBinding binding;

    /**
     * Read from the CONFIG_MODEL extra and passed on to the low-battery and failure screens and to
     * the analytics params.
     */
    public ConfigDeviceModel configModel;

    @Override
    public void dismissProgress() {
        // Each display method posts its fragment update through runOnUiThread, so it runs on the
        // UI thread whichever thread the presenter calls from.
        runOnUiThread(this::hideProgress);
    }

    @Override
    public void displayTitle(String title) {
        runOnUiThread(() -> showTitle(title));
    }

    @Override
    public void displayStatus(String status_code) {
        runOnUiThread(() -> showStatus(status_code));
    }

    @Override
    public void displayMessage(String step) {
        runOnUiThread(() -> showMessage(step));
    }

    private void hideProgress() {
        instructionFragment.hideProgress();
    }

    private void showTitle(String title) {
        instructionFragment.setTitle(title);
    }

    private void showStatus(String status_code) {
        instructionFragment.showProgress(status_code);
    }

    private void showMessage(String message) {
        instructionFragment.setMessage(message);
    }

    @Override
    public void navigateBack() {
        // Skipped when JCVideoPlayer handles the back press
        if (!JCVideoPlayer.backPress()) {
            // With a fragment shown, closing is left to the presenter; otherwise the activity's
            // default back handling runs.
            if (instructionFragment != null) {
                presenter.onCloseRequested();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the presenter instead of finishing the activity directly.
        presenter.onBackPressed();
    }

    @Override
    public void showLowBattery() {
        final Intent intent = new Intent(this, LowPhoneBatteryActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configModel);
        startActivity(intent);
    }

    @Override
    public void onPairingSuccess(final Bundle outputBundle) {
        // Success logs pairing_ended with is_successful true, error_occurred false and the device
        // model, then opens PairingActivity with the presenter's output bundle copied into the
        // intent extras.
        analytics.logEvent("pairing_ended", new BooleanAnalyticsParam("is_successful", true), new BooleanAnalyticsParam("error_occurred", false), new DeviceModelAnalyticsParam(configModel));
        final Intent intent = new Intent(this, PairingActivity.class);
        intent.putExtras(outputBundle);
        startActivity(intent);
    }

    @Override
    public void onPairingFailure(final boolean isRetry, final CustomException e) {
        // The three fixed params come first and error_id is appended only when an exception is
        // given; for an error type whose code is 42, the extra param is error_id with the text
        // "42".
        final List<AnalyticsParam> events = Stream
                .<AnalyticsParam>of(new BooleanAnalyticsParam("is_successful", false),
                        new BooleanAnalyticsParam("error_occurred", true),
                        new DeviceModelAnalyticsParam(configModel))
                .collect(Collectors.toList());
        if (e != null) {
            events.add(new AnalyticsParam("error_id", String.valueOf(e.getErrorType().getErrorCode())));
        }
        analytics.logEventWithParams("pairing_ended", events);

        final Intent intent = new Intent(this, PairingFailureImplActivity.class);
        // The failure screen always gets the config model but gets the exception only when one
        // exists, so it has to handle a missing CUSTOM_EXCEPTION extra.
        if (e != null) {
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", e);
        }
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configModel);
        startActivity(intent);
    }

    @Override
    public void navigateToSelectProduct() {
        // The presenter is stopped before leaving. REORDER_TO_FRONT brings an existing
        // product-selection screen forward instead of stacking a new one, and this screen then
        // finishes.
        presenter.onStop();
        final Intent intent = new Intent(this, PairingSelectProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWaiting() {
        runOnUiThread(instructionFragment::showConnectedImage);
    }

    @Override
    public void navigateToHome() {
        presenter.onStop();
        final Intent intent = new Intent(this, HomeTabHolderActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing home screen and removes the activities
        // above it, instead of creating another home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void notifyApplication() {
        ((DecathlonConnectApplication) getApplication()).handlePairingScanRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before handleIntent, because loadFragmentForModel places the
        // fragment in its container.
        binding = ActivityPairingScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.actionButton.setOnClickListener(this::onActionClick);

        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);
        presenter.attachView(this);

        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads the fragment and sets the presenter up again with the new extras.
        handleIntent(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onPause() {
        // Both onPause and onStop call presenter.onStop, so it runs twice when the screen goes to
        // the background. Playing videos are released after the pause.
        presenter.onStop();
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void onActionClick(View view) {
        presenter.onCloseRequested();
    }

    public final void handleIntent(Intent intent) {
        // Every flag defaults to false when its extra is absent, and configModel is null when
        // CONFIG_MODEL is missing.
        final boolean isMandatory = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.MANDATORY", false);
        configModel = (ConfigDeviceModel) intent
                .getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
        final boolean isFromResetPairingProcess = intent
                .getBooleanExtra("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS", false);
        final boolean upgradeSetup = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.SETUP_UPGRADE", false);

        // The fragment is loaded before the presenter is set up. When no fragment fits, setup
        // still runs after finish has been requested.
        loadFragmentForModel(configModel);
        presenter.setup(configModel, isMandatory, upgradeSetup, isFromResetPairingProcess);

    }

    /**
     * @param deviceModel load Build fragment for correspondent model
     */
    public final void loadFragmentForModel(final ConfigDeviceModel deviceModel) {
        // The factory chooses the fragment for the model. replace swaps out any fragment already
        // in the container, as happens when onNewIntent delivers another model.
        instructionFragment = new InstructionFragmentFactory().create(this, deviceModel);
        if (instructionFragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(binding.fragmentContainer.getId(), this.instructionFragment);
            transaction.commit();
        } else {
            //if device not supported, navigates to device selection screen
            Toast.makeText(getApplicationContext(), "Device not supported, please check buildInstructionScan", Toast.LENGTH_LONG).show();
            // An unsupported model is logged with no throwable, and the user is sent back to
            // product selection.
            Logger.logThrowable(TAG, "loadFragmentWithModel device not supported", null);
            startActivity(new Intent(this, PairingSelectProductActivity.class));
            finish();
        }
    }
}
