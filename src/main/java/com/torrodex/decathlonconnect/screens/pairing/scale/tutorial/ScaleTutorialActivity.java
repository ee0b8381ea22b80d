package com.torrodex.decathlonconnect.screens.pairing.scale.tutorial;

import android.os.Bundle;
import android.view.View;

import unnamed.ComponentBaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScaleTutorialBinding;

public final class ScaleTutorialActivity extends ComponentBaseActivity {

    public ScaleTutorialBinding binding;

    /**
     * This is the only place that sets RESULT_OK (-1). Any other exit leaves the default
     * RESULT_CANCELED.
     */
    public static final void onOkClick$lambda$1(ScaleTutorialActivity scaleTutorialActivity, View view) {
        Intrinsics.checkNotNullParameter(scaleTutorialActivity, "this$0");
        scaleTutorialActivity.setResult(-1);
        scaleTutorialActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScaleTutorialBinding binding2 = ScaleTutorialBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
        this.binding = binding2;
        ScaleTutorialBinding okBinding = null;
        // This cannot be true right after the check above. It throws only for an unset field.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        setContentView(binding2.getRoot());
        ScaleTutorialBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            okBinding = currentBinding;
        }
        okBinding.btnOk.setOnClickListener(view -> onOkClick$lambda$1(this, view));
    }
}
