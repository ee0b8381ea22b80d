/*
 * Hosts the scale warning flow in one container view, switching between a warning fragment and a
 * details fragment, and can open the pairing tutorial or close from there. The ScaleWarningHost
 * methods drive this switching. onCreate places the first warning fragment and then injects
 * dependencies through the application's screen injector.
 */
package com.torrodex.decathlonconnect.screens.pairing.scale.warning;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;

import java.io.Serializable;

import unnamed.ComponentBaseActivity;
import unnamed.ScaleWarningDetailsFragment;
import unnamed.ScaleWarningFragment;
import unnamed.ScaleWarningHost;
import unnamed.ScreenInjector;

public final class ScaleWarningScreenActivity extends ComponentBaseActivity implements ScaleWarningHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scale_warning_screen);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // This runs only on the first onCreate, when savedInstanceState is null.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment already in the container,
            // so adding it again would put a second copy on top.
            fragmentManager.beginTransaction()
                    .add(R.id.scaleWarningScreenRootView, new ScaleWarningFragment())
                    .commit();
        }
        Application application = getApplication();
        // Injection is skipped without error when the application is of another type or has no
        // injector.
        DecathlonConnectApplication connectApplication = application instanceof DecathlonConnectApplication ? (DecathlonConnectApplication) application : null;
        if (connectApplication != null) {
            ScreenInjector injector = connectApplication.getScreenInjector();
            if (injector != null) {
                injector.inject(this);
            }
        }
    }

    @Override
    public void showWarningDetails() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace drops whatever fragment is in the container, and no back-stack entry is added,
        // so back does not return to the previous fragment.
        fragmentManager.beginTransaction()
                .replace(R.id.scaleWarningScreenRootView, new ScaleWarningDetailsFragment())
                .commit();
    }

    @Override
    public void showWarning() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Uses the same container as onCreate, so this swaps the details out for a fresh warning
        // fragment.
        fragmentManager.beginTransaction()
                .replace(R.id.scaleWarningScreenRootView, new ScaleWarningFragment())
                .commit();
    }

    @Override
    public void openPairingTutorial() {
        Intent intent = getIntent();
        ConfigDeviceScanFamily configDeviceScanFamily = null;
        // A null intent, or a missing or mistyped extra, means nothing is started.
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY") : null;
        if (serializableExtra instanceof ConfigDeviceScanFamily) {
            configDeviceScanFamily = (ConfigDeviceScanFamily) serializableExtra;
        }
        if (configDeviceScanFamily != null) {
            Intent tutorialIntent = new Intent(this, PairingTutorialActivity.class);
            tutorialIntent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configDeviceScanFamily);
            // This screen is not finished, so going back from the tutorial returns here.
            startActivity(tutorialIntent);
        }
    }

    @Override
    public void cancel() {
        finish();
    }
}
