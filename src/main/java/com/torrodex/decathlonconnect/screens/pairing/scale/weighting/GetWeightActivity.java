/*
 * Runs the scale weighing step of pairing as the view side of a presenter. onCreate inflates the
 * lazy binding, gets the presenter injected, attaches itself, and starts weighing for the device
 * passed in the intent; the SdkEventListener callbacks then update or end the screen. Completion
 * returns RESULT_OK, and a plain exception returns RESULT_CANCELED with the exception attached. A
 * flagged exception opens the failure screen, whose result either retries or dismisses through the
 * presenter.
 */
package com.torrodex.decathlonconnect.screens.pairing.scale.weighting;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;

import dec.geo.sdk.generic.exceptions.CustomException;

import java.io.Serializable;

import kotlin.LazyThreadSafetyMode;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ComponentBaseActivity;
import unnamed.GetWeightBinding;
import unnamed.IntentResultContract;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ScreenInjector;
import unnamed.SdkEventListener;
import unnamed.WeightPresenterContract;

public final class GetWeightActivity extends ComponentBaseActivity implements SdkEventListener {

    /**
     * Set only by the screen injector in onCreate; while it is null, getPresenter throws an
     * uninitialized-property exception naming mPresenter.
     */
    public WeightPresenterContract presenter;

    /**
     * Registered during construction, as registerForActivityResult requires this before the
     * activity is started; each later launch delivers the failure screen's result to
     * onFailureScreenResult.
     */
    public final ActivityResultLauncher<android.content.Intent> resultLauncher = createResultLauncher();

    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingProvider(this));

    /**
     * The result of the failure screen decides the next step. RESULT_OK retries the weighing,
     * and any other code, including a back-out, aborts it.
     */
    public static final void onFailureScreenResult(GetWeightActivity getWeightActivity, ActivityResult activityResultData) {
        Intrinsics.checkNotNullParameter(getWeightActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResultData, "result");
        if (activityResultData.getResultCode() == RESULT_OK) {
            getWeightActivity.getPresenter().retry();
        } else {
            getWeightActivity.getPresenter().dismiss();
        }
    }

    /**
     * The start button stops the presenter, the same call the back handler makes.
     */
    public static final void onStartClick(GetWeightActivity getWeightActivity, View view) {
        Intrinsics.checkNotNullParameter(getWeightActivity, "this$0");
        getWeightActivity.getPresenter().stop();
    }

    @Override
    public void onProgress(int progress) {
        // setText with an int loads a string resource, so progress must be a resource id, not a
        // percentage.
        getBinding().getWeightMessage.setText(progress);
    }

    @Override
    public void onCompleted() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Makes the user icon and name visible. The name is filled from
     * get_weight_user with i and username as its arguments.
     */
    @Override
    public void onErrorMessage(int i, String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        GetWeightBinding binding = getBinding();
        View userIcon = binding.getWeightUserIcon;
        Intrinsics.checkNotNullExpressionValue(userIcon, "getWeightUserIcon");
        userIcon.setVisibility(View.VISIBLE);
        View userName = binding.getWeightUserName;
        Intrinsics.checkNotNullExpressionValue(userName, "getWeightUserName");
        userName.setVisibility(View.VISIBLE);
        binding.getWeightUserName.setText(getString(R.string.get_weight_user, Integer.valueOf(i), username));
    }

    @Override
    public void onCancelled() {
        Intent intent = new Intent(this, PairingSelectProductActivity.class);
        // CLEAR_TOP brings an existing product selection screen forward and finishes every
        // activity above it, this one included; this method does not call finish itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void onException(CustomException customException) {
        // If an exception is given, the caller gets RESULT_CANCELED with it under CUSTOM_EXCEPTION.
        // Otherwise the caller gets a bare RESULT_CANCELED. The screen closes in both cases.
        if (customException != null) {
            Intent intent = new Intent();
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", customException);
            setResult(RESULT_CANCELED, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The failure screen is opened for its result instead of closing this screen, so weighing can
     * resume after a retry; the exception is attached only when one is given.
     */
    @Override
    public void onExceptionWithFlag(boolean persistDevice, CustomException customException) {
        Intent intent = new Intent(this, FailureScaleGetWeightActivity.class);
        if (customException != null) {
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", customException);
        }
        this.resultLauncher.launch(intent);
    }

    /**
     * Back is routed to the presenter's stop instead of closing the screen directly.
     */
    @Override
    public void handleBackPress() {
        getPresenter().stop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the value is in place while the base class's onCreate runs.
        customSetupEnabled = true;
        super.onCreate(bundle);
        setBackPressEnabled(Boolean.FALSE);
        setContentView(getBinding().getRoot());
        // Injection must come before the next getPresenter call, which throws if the presenter is
        // still null.
        Application application = getApplication();
        DecathlonConnectApplication decathlonConnectApplication = application instanceof DecathlonConnectApplication ? (DecathlonConnectApplication) application : null;
        if (decathlonConnectApplication != null) {
            ScreenInjector injector = decathlonConnectApplication.getScreenInjector();
            if (injector != null) {
                injector.inject(this);
            }
        }
        // Attaching before startWeighing means the presenter has its listener before any callback
        // can arrive.
        getPresenter().attach(this);
        getBinding().getWeightStartButton.setOnClickListener(view -> GetWeightActivity.onStartClick(this, view));
        Intent intent = getIntent();
        Serializable serializable = null;
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") : null;
        if (serializableExtra instanceof UserDeviceSdk) {
            serializable = serializableExtra;
        }
        UserDeviceSdk userDeviceSdk = (UserDeviceSdk) serializable;
        // If the extra is absent or of another type, no weighing starts.
        if (userDeviceSdk != null) {
            // FIRST_WEIGHTING defaults to false when the launching intent did not set it.
            getPresenter().startWeighing(userDeviceSdk, getIntent().getBooleanExtra("com.torrodex.decathlonconnect.extra.FIRST_WEIGHTING", false));
        }
    }

    public final ActivityResultLauncher<android.content.Intent> createResultLauncher() {
        ActivityResultLauncher<android.content.Intent> registerForActivityResult = registerForActivityResult(new IntentResultContract(), activityResultData -> GetWeightActivity.onFailureScreenResult(this, activityResultData));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        return registerForActivityResult;
    }

    public final GetWeightBinding getBinding() {
        return (GetWeightBinding) this.binding$delegate.getValue();
    }

    public final WeightPresenterContract getPresenter() {
        WeightPresenterContract deviceCallback = this.presenter;
        if (deviceCallback != null) {
            return deviceCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        return null;
    }

}
