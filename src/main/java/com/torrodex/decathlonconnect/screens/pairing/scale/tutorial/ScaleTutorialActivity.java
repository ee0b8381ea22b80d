/*
 * Shows a scale pairing tutorial with a single OK button that reports RESULT_OK to the caller and
 * closes. onCreate inflates the binding, keeps it in the binding field, sets its root as content
 * and attaches the OK listener.
 */
package com.torrodex.decathlonconnect.screens.pairing.scale.tutorial;

import android.os.Bundle;
import android.view.View;

import unnamed.ComponentBaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScaleTutorialBinding;

public final class ScaleTutorialActivity extends ComponentBaseActivity {

    public ScaleTutorialBinding binding;

    /**
     * This is the only place that sets RESULT_OK. Any other exit leaves the default
     * RESULT_CANCELED.
     */
    public static final void onOkClick(ScaleTutorialActivity scaleTutorialActivity, View view) {
        Intrinsics.checkNotNullParameter(scaleTutorialActivity, "this$0");
        scaleTutorialActivity.setResult(RESULT_OK);
        scaleTutorialActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated without a parent; setContentView then attaches its root to the
        // window.
        ScaleTutorialBinding inflatedBinding = ScaleTutorialBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        // okBinding stays null only if the field check throws, so the listener line is reached
        // with the stored binding.
        ScaleTutorialBinding okBinding = null;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        setContentView(inflatedBinding.getRoot());
        ScaleTutorialBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            okBinding = currentBinding;
        }
        okBinding.btnOk.setOnClickListener(view -> onOkClick(this, view));
    }
}
