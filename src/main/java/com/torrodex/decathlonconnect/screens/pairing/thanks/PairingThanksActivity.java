/*
 * Shows the welcome screen that opens the pairing flow for one device model, acting as a passive
 * view for PairingThanksPresenter. onCreate injects dependencies, attaches the view, reads the
 * model and the reset-pairing flag from the intent, logs a screen view, picks the layout, binds
 * the views and sets up the toolbar before asking the presenter to load the product. The presenter
 * then calls back the show methods to fill text and images, and the goTo methods to move to the
 * next screen. Both the OK button and a successful return from the location-permission explanation
 * call goToNextStep, so the presenter chooses every destination.
 */
package com.torrodex.decathlonconnect.screens.pairing.thanks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.explanation.BackgroundLocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.explanation.LocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.onmove.tutorial.OnMoveTutorialActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.AnalyticsParam;
import unnamed.BaseActivity;
import unnamed.DeviceModelAnalyticsParam;
import unnamed.DeviceModelNames;
import unnamed.PairingThanksPresenter;
import unnamed.PairingThanksView;
import unnamed.ToolbarHelper;

public class PairingThanksActivity extends BaseActivity implements PairingThanksView {

    /**
     * The bound view fields stay null until ButterKnife.bind runs in onCreate, and are nulled
     * again on unbind, so they can only be used in between.
     */
    @BindView(R.id.dktctoolbar_pairing_welcome)
    public DecathlonConnectToolbarCenterTitle dktcToolbarPairingWelcome;

    @BindView(R.id.button_pairing_welcome_okbutton)
    public Button buttonPairingWelcomeOkbutton;

    @BindView(R.id.textview_pairing_welcome_productmessage)
    public TextView textviewPairingWelcomeProductmessage;

    @BindView(R.id.imageview_pairing_welcome_productlogo)
    public AdjustableImageView imageviewPairingWelcomeProductlogo;

    @BindView(R.id.textview_pairing_welcome_dear)
    public TextView textviewPairingWelcomeDear;

    @BindView(R.id.cl_pairing_welcome_content)
    public ConstraintLayout clPairingWelcomeContent;

    @BindView(R.id.pairing_welcome_coach_name)
    public TextView coachName;

    @BindView(R.id.pairing_welcome_coach_function)
    public TextView coachFunction;

    @BindView(R.id.imageview_pairing_welcome_image)
    public ImageView coachImage;


    /**
     * Dependencies
     */
    public PairingThanksPresenter presenter;

    /**
     * Local data
     */
    public ConfigDeviceModel configModel;

    /**
     * The "pairing_started" event is logged with the current model before the presenter decides
     * which screen comes next.
     */
    @OnClick(R.id.button_pairing_welcome_okbutton)
    public void onClick() {
        analytics.logEvent("pairing_started", new DeviceModelAnalyticsParam(configModel));
        presenter.goToNextStep();
    }

    @Override
    public void onBackPressed() {
        // Back is delegated to the presenter; goBack below reaches the default behaviour through
        // super, which avoids calling this override again.
        presenter.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in
        // goToLocationPermissionExplanation, and only RESULT_OK advances, so a cancelled
        // explanation leaves the user on this screen.
        if ( requestCode == 1 ){
            if ( resultCode == Activity.RESULT_OK ){
                presenter.goToNextStep();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DecathlonConnectApplication app = (DecathlonConnectApplication) getApplication();
        // presenter is not assigned anywhere in this class, so the injection must run before
        // attachView or that call would fail on null.
        app.getAppComponent().inject(this);
        presenter.attachView(this);

        // The model can be null if the extra is missing; in that case loadProduct below is skipped
        // and the presenter shows nothing.
        this.configModel = (ConfigDeviceModel) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
        boolean comesFromResetPairing = getIntent()
                .getBooleanExtra("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS",false);
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, new AnalyticsParam(FirebaseAnalytics.Param.SCREEN_NAME, "pairing_thanks_" + DeviceModelNames.getModelName(this.configModel)));

        //Display product specific view
        if ( this.configModel == ConfigDeviceModel.SCALE700 ) {
            setContentView(R.layout.activity_pairing_welcome_no_margin);
        } else {
            setContentView(R.layout.activity_pairing_welcome);
        }

        // Inject view
        ButterKnife.bind(this);

        // The toolbar is set up only after binding, because dktcToolbarPairingWelcome is null
        // until then.
        setupToolbar();

        if (this.configModel != null) {
            presenter.loadProduct(this.configModel, comesFromResetPairing);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    public final void setupToolbar() {
        // ensure the action is set on this toolbar
        setSupportActionBar(dktcToolbarPairingWelcome.getToolbar());
        ToolbarHelper.setup(this, dktcToolbarPairingWelcome);
    }
    
    @Override
    public void goToScaleWarning(ConfigDeviceModel configModel) {
        // Each navigation method leaves a Crashlytics breadcrumb with the same "pairing_thanks_"
        // plus model-name label used for the screen-view event.
        FirebaseCrashlytics.getInstance().log("pairing_thanks_" + DeviceModelNames.getModelName(configModel));

        Intent intent = new Intent(this, ScaleWarningScreenActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configModel);
        startActivity(intent);
    }

    @Override
    public void goToBackgroundLocationPermissionExplanation(ConfigDeviceModel configModel) {
        FirebaseCrashlytics.getInstance().log("pairing_thanks_" + DeviceModelNames.getModelName(configModel));

        Intent intent = new Intent(this, BackgroundLocationPermissionExplanation.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configModel);
        startActivity(intent);
    }

    @Override
    public void goToLocationPermissionExplanation(ConfigDeviceModel configModel){
        FirebaseCrashlytics.getInstance().log("pairing_thanks_" + DeviceModelNames.getModelName(configModel));

        Intent intent = new Intent(this, LocationPermissionExplanation.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configModel);
        // Started for a result with request code 1 so that onActivityResult can continue the flow
        // when the user accepts.
        startActivityForResult(intent,1);
    }

    @Override
    public void goToOnMoveTutorial(ConfigDeviceModel configModel) {
        FirebaseCrashlytics.getInstance().log("pairing_thanks_" + DeviceModelNames.getModelName(configModel));

        Intent intent = new Intent(this, OnMoveTutorialActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configModel);
        startActivity(intent);

    }

    @Override
    public void goToPairingTutorial(ConfigDeviceModel configModel) {
        FirebaseCrashlytics.getInstance().log("pairing_thanks_" + DeviceModelNames.getModelName(configModel));

        Intent intent = new Intent(this, PairingTutorialActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configModel);
        // getScanFamily is called on the argument, so this method needs a non-null model.
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configModel.getScanFamily());
        // The reset-pairing flag is re-read from this activity's own intent and forwarded
        // unchanged, defaulting to false when absent.
        boolean comesFromResetPairing = getIntent()
                .getBooleanExtra("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS",false);
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS", comesFromResetPairing);
        startActivity(intent);
    }

    @Override
    public void showProductLogo(Drawable imageDrawable) {
        imageviewPairingWelcomeProductlogo.setImageDrawable(imageDrawable);
    }

    @Override
    public void goBack () {
        super.onBackPressed();
    }

    @Override
    public void showWelcomeTitle(String title) {
        textviewPairingWelcomeDear.setText(title);
    }

    @Override
    public void showProductMessage(String description) {
        textviewPairingWelcomeProductmessage.setText(description);
    }

    @Override
    public void goToHome() {
        // Go back to the homepage.
        Intent intent = new Intent(this, HomeTabHolderActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so home becomes the only
        // screen and back from it cannot return into pairing.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK  | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showCoachImage(int id) {
        // The ints passed to these three methods are resource ids, a drawable here and string
        // resources below, not literal values.
        coachImage.setImageResource(id);
    }

    @Override
    public void showCoachName(int id) {
        coachName.setText(id);
    }

    @Override
    public void showCoachFunction(int id) {
        coachFunction.setText(id);
    }

}
