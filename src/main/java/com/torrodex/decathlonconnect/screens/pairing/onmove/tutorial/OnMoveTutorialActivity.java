/*
 * Shows the OnMove tutorial step of pairing and forwards to the generic pairing tutorial. onCreate
 * inflates the binding, stores it in the binding field, and wires Continue and Close. Continue
 * reads the config family extra from the launching intent and passes it on, while Close simply
 * finishes.
 */
package com.torrodex.decathlonconnect.screens.pairing.onmove.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;

import java.io.Serializable;

import unnamed.ComponentBaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OnMoveTutorialBinding;

public final class OnMoveTutorialActivity extends ComponentBaseActivity {

    public OnMoveTutorialBinding binding;

    public static final void onContinueClick(OnMoveTutorialActivity onMoveTutorialActivity, View view) {
        Serializable serializable;
        Intrinsics.checkNotNullParameter(onMoveTutorialActivity, "this$0");
        Intent intent = onMoveTutorialActivity.getIntent();
        // A null intent is treated like a missing extra.
        if (intent != null) {
            serializable = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY");
        } else {
            serializable = null;
        }
        // A missing extra, or one of another type, yields null; the click then does nothing and
        // the screen stays open.
        ConfigDeviceScanFamily configDeviceScanFamily = serializable instanceof ConfigDeviceScanFamily ? (ConfigDeviceScanFamily) serializable : null;
        if (configDeviceScanFamily != null) {
            Intent tutorialIntent = new Intent(onMoveTutorialActivity, PairingTutorialActivity.class);
            // The same key is reused, so the next screen reads the family exactly as this one did.
            tutorialIntent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configDeviceScanFamily);
            onMoveTutorialActivity.startActivity(tutorialIntent);
            // Finishing removes this screen from the back stack, so going back from the tutorial
            // skips it.
            onMoveTutorialActivity.finish();
        }
    }

    public static final void onCloseClick(OnMoveTutorialActivity onMoveTutorialActivity, View view) {
        Intrinsics.checkNotNullParameter(onMoveTutorialActivity, "this$0");
        onMoveTutorialActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OnMoveTutorialBinding inflated = OnMoveTutorialBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // Each read of the binding field is null-checked and would throw an uninitialized-property
        // exception naming binding; the field was just assigned the inflated binding, so these
        // checks pass.
        OnMoveTutorialBinding closeBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        OnMoveTutorialBinding continueBinding = this.binding;
        if (continueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            continueBinding = null;
        }
        continueBinding.btnContinue.setOnClickListener(view -> OnMoveTutorialActivity.onContinueClick(this, view));
        OnMoveTutorialBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            closeBinding = currentBinding;
        }
        closeBinding.btnClose.setOnClickListener(view -> OnMoveTutorialActivity.onCloseClick(this, view));
    }
}
