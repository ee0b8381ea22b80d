/*
 * Explains why background location is needed before pairing and, once the user taps OK, asks
 * PermissionChecker for that permission through a callback built in onCreate. Only the granted
 * outcome acts. It opens the pairing tutorial with the device model, its scan family and the
 * reset-pairing flag copied from this screen's extras, then finishes. The callback must be
 * assigned before initViews wires the button, and back presses are swallowed, so OK is the only
 * way forward.
 */
package com.torrodex.decathlonconnect.screens.pairing.explanation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity

import unnamed.BaseActivity
import unnamed.PermissionChecker

class BackgroundLocationPermissionExplanation : BaseActivity() {
    private val permissionChecker = PermissionChecker()
    /**
     * Assigned in onCreate before initViews attaches the OK listener, so requestPermission never
     * reads it unset.
     */
    private lateinit var permissionCheckerCallback: PermissionChecker.Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_generic_successfailure_scrollview)

        val deconnectApplication = application as DecathlonConnectApplication
        deconnectApplication.applicationComponent.inject(this)

        // Every outcome other than a grant has an empty body, so a denial, or any intent the
        // checker hands back, leaves the user on this screen with the OK button to try again.
        permissionCheckerCallback = object : PermissionChecker.Callback {
            override fun onBackgroundLocationPermissionIntent(intent: Intent) {}
            override fun onPermissionDenied() {}
            override fun onLocationPermissionIntent(intent: Intent) {}
            override fun onLocationServicesIntent(intent: Intent) {}
            override fun onShowIntent(intent: Intent) {}
            override fun onPermissionGranted() {
                openTutorial()
            }

            override fun onPermissionUnavailable() {}

            override fun onPermissionCancelled() {}
        }

        initViews()

    }

    private fun initViews() {
        val icon = findViewById<ImageView>(R.id.imageview_generic_successfailure_icon)!!
        icon.setImageResource(R.drawable.ic_baseline_location_on_24)

        val title = findViewById<TextView>(R.id.textview_generic_successfailure_title)!!
        title.setText(R.string.permission_background_location_explanation_title)

        val explanation = findViewById<TextView>(R.id.textview_generic_successfailure_message)!!
        explanation.setText(R.string.permission_background_location_explanation_message)

        val ok = findViewById<Button>(R.id.button_generic_successfailure_bottom_center_button)!!
        ok.setText(R.string.generic_button_ok)
        ok.visibility = View.VISIBLE
        ok.setOnClickListener { requestPermission() }

    }

    private fun requestPermission() {
        permissionChecker.checkBackgroundLocationPermission(this, permissionCheckerCallback, false, true)
    }

    private fun openTutorial() {

        // Without a ConfigDeviceModel extra (missing, or of another type) nothing is launched and
        // this screen stays open.
        val configDeviceModel =
            intent.extras?.getSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL") as? ConfigDeviceModel
        if (configDeviceModel != null) {
            // Read here, before the local val below shadows the activity's intent property.
            val extras = intent.extras
            val intent: Intent =
                Intent(this, PairingTutorialActivity::class.java).also { tutorialIntent ->
                    tutorialIntent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configDeviceModel)
                    tutorialIntent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configDeviceModel.scanFamily)
                    // A missing flag, or a missing extras bundle, is forwarded as false.
                    tutorialIntent.putExtra(
                        "com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS", extras
                            ?.getBoolean("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS") ?: false
                    )
                }
            startActivity(intent)

            finish()
        }
    }


    /**
     * Left empty and super is not called, so the back key cannot dismiss the explanation.
     */
    override fun onBackPressed() {
        //Do nothing
    }
}
