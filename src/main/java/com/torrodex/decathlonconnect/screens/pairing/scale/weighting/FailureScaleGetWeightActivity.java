/*
 * Shows the failure screen after a scale weighing attempt, built on the pairing failure activity.
 * It logs a "weighing_error" event when views are set up and a screen-view event on every resume.
 * Both user actions branch on the first-weighing intent extra. During a first weighing they hand
 * over to the parent's failure flow. Otherwise the activity finishes, with a canceled result after
 * a cancel and an OK result after a confirm.
 */
package com.torrodex.decathlonconnect.screens.pairing.scale.weighting;

import android.view.View;

import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailurePairingImplActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AnalyticsParam;
import unnamed.FirebaseAnalyticsManager;

public final class FailureScaleGetWeightActivity extends FailurePairingImplActivity {
    public Map<Integer, View> viewMap = new LinkedHashMap();

    @Override
    public void onCancelWeighing() {
        // During a first weighing, a cancel and a confirm take the same path.
        if (isFirstWeighting()) {
            super.proceedWithFailure();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        new FirebaseAnalyticsManager(this).logEvent("weighing_error");
    }

    @Override
    public void onResume() {
        super.onResume();
        new FirebaseAnalyticsManager(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
                new AnalyticsParam(FirebaseAnalytics.Param.SCREEN_NAME, "weighing_error"));
    }

    @Override
    public void onWeighingConfirmed() {
        if (isFirstWeighting()) {
            super.proceedWithFailure();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }


    public final boolean isFirstWeighting() {
        // The extra defaults to false, so a launch without it always takes the finish-with-result
        // branch.
        return getIntent().getBooleanExtra("com.torrodex.decathlonconnect.extra.FIRST_WEIGHTING", false);
    }

    public FailureScaleGetWeightActivity() {
        super();
    }
}
