/*
 * Shows the final pairing screen and returns the user's choice to the caller as a result code. The
 * layout binding is created on the first getBinding call through the lazy delegate. onCreate then
 * sets it as content and wires two buttons: one finishes with RESULT_OK and the other with
 * RESULT_CANCELED.
 */
package com.torrodex.decathlonconnect.screens.pairing.finished;

import android.os.Bundle;
import android.view.View;

import kotlin.LazyThreadSafetyMode;

import unnamed.ComponentBaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PairingFinishedBinding;

public final class PairingFinishedActivity extends ComponentBaseActivity {

    /**
     * Mode NONE takes no lock, so the binding must only be read from the main thread; the first
     * read inflates it.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingProvider(this));

    public static final void onDoneClick(PairingFinishedActivity pairingFinishedActivity, View view) {
        Intrinsics.checkNotNullParameter(pairingFinishedActivity, "this$0");
        pairingFinishedActivity.finishWithResult(RESULT_OK);
    }

    public static final void onBackClick(PairingFinishedActivity pairingFinishedActivity, View view) {
        Intrinsics.checkNotNullParameter(pairingFinishedActivity, "this$0");
        pairingFinishedActivity.finishWithResult(RESULT_CANCELED);
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        // Set before super.onCreate so the value is in place while the base class's onCreate runs.
        customSetupEnabled = true;
        super.onCreate(bundle);
        setBackPressEnabled(Boolean.FALSE);
        PairingFinishedBinding binding = getBinding();
        setContentView(binding.getRoot());
        binding.btnShowTutorials.setOnClickListener(view -> PairingFinishedActivity.onDoneClick(this, view));
        binding.btnSkipTutorials.setOnClickListener(view -> PairingFinishedActivity.onBackClick(this, view));
    }

    public final PairingFinishedBinding getBinding() {
        return (PairingFinishedBinding) this.binding$delegate.getValue();
    }

    /**
     * The result is set before finish so that it reaches the caller.
     */
    public final void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
