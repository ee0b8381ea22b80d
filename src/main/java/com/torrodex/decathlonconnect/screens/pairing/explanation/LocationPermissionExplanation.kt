/*
 * Explains the need for location access and lets the user cancel or request it through
 * PermissionChecker. The callback launches whatever permission or settings screen the checker
 * hands back, tagging each with request code 1, 2 or 3. onActivityResult then runs the same check
 * again on return, so the flow repeats while the checker keeps returning such intents. On a grant,
 * a caller that started this screen for a result gets RESULT_OK; otherwise navigateNext routes by
 * device model to the next pairing screen and finishes.
 */
package com.torrodex.decathlonconnect.screens.pairing.explanation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity

import unnamed.BaseActivity
import unnamed.PermissionChecker

class LocationPermissionExplanation : BaseActivity() {
    private val permissionChecker = PermissionChecker()
    private lateinit var permissionCheckerCallback: PermissionChecker.Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_generic_successfailure_scrollview)

        val deconnectApplication = application as DecathlonConnectApplication
        deconnectApplication.applicationComponent.inject(this)

        permissionCheckerCallback = object : PermissionChecker.Callback {
            // Unlike the launches below, this one has no request code, so its return does not
            // trigger the re-check in onActivityResult.
            override fun onShowIntent(intent: Intent) {
                startActivity(intent)
            }

            // Denied, cancelled and unavailable outcomes do nothing, leaving the OK and Cancel
            // buttons for another try.
            override fun onPermissionDenied() {}

            override fun onLocationServicesIntent(intent: Intent) {
                startActivityForResult(intent, 3)
            }

            // callingActivity is non-null only when this screen was started with
            // startActivityForResult, so such a caller receives RESULT_OK and the model-based
            // routing in navigateNext is skipped.
            override fun onPermissionGranted() {
                if (callingActivity != null) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    navigateNext()
                }
            }

            override fun onBackgroundLocationPermissionIntent(intent: Intent) {
                startActivityForResult(intent, 2)
            }

            override fun onPermissionCancelled() {}

            override fun onLocationPermissionIntent(intent: Intent) {
                startActivityForResult(intent, 1)
            }

            override fun onPermissionUnavailable() {}
        }

        initViews()

    }

    private fun initViews() {
        val icon = findViewById<ImageView>(R.id.imageview_generic_successfailure_icon)!!
        icon.setImageResource(R.drawable.ic_baseline_location_on_24)

        val title = findViewById<TextView>(R.id.textview_generic_successfailure_title)!!
        title.setText(R.string.permission_location_explanation_title)

        val explanation = findViewById<TextView>(R.id.textview_generic_successfailure_message)!!
        explanation.setText(R.string.permission_location_explanation_message)

        val cancel = findViewById<Button>(R.id.button_generic_successfailure_leftdownbutton)!!
        cancel.setText(R.string.generic_button_cancel)
        cancel.visibility = View.VISIBLE
        cancel.setOnClickListener { cancelExplanation() }

        val ok = findViewById<Button>(R.id.button_generic_successfailure_rightdownbutton)!!
        ok.setText(R.string.generic_button_ok)
        ok.visibility = View.VISIBLE
        ok.setOnClickListener { requestPermission() }

    }

    /**
     * Finishes without setting a result, so a caller waiting for one receives RESULT_CANCELED.
     */
    private fun cancelExplanation() {
        finish()
    }

    private fun requestPermission() {
        permissionChecker.checkLocationPermission(this, permissionCheckerCallback, false, true)
    }

    /**
     * Routes by model. A KIPRUN900 without background location goes to
     * BackgroundLocationPermissionExplanation, and with it to the tutorial. SCALE700 goes to
     * ScaleWarningScreenActivity, and every other model goes straight to the tutorial. For
     * example, a KIPRUN900 with background location already granted lands on
     * PairingTutorialActivity with its scan family and the reset flag. If the CONFIG_MODEL extra
     * is missing or is not a ConfigDeviceModel, nothing happens and this screen stays open.
     */
    private fun navigateNext() {
        val configDeviceModel =
            intent.extras?.getSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL") as? ConfigDeviceModel
        if (configDeviceModel != null) {
            val intent = when (configDeviceModel) {
                ConfigDeviceModel.KIPRUN900 -> {
                    when {
                        // The background explanation is given no scan family; it takes that from
                        // the model itself when it opens the tutorial.
                        !permissionChecker.hasBackgroundLocationPermission(this) -> {
                            // The reset-pairing flag is passed on here, so the tutorial
                            // reached through that screen sees it as well.
                            Intent(this, BackgroundLocationPermissionExplanation::class.java).also { intent ->
                                intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configDeviceModel)
                                intent.putExtra(
                                    "com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS", this.intent.extras
                                        ?.getBoolean("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS") ?: false
                                )
                            }
                        }
                        else -> Intent(this, PairingTutorialActivity::class.java).also { intent ->
                            intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configDeviceModel)
                            intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configDeviceModel.scanFamily)
                            // this.intent is the activity's own intent; the bare intent inside
                            // this lambda is the new one being built.
                            val extras = this.intent.extras
                            intent.putExtra(
                                "com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS", extras
                                    ?.getBoolean("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS") ?: false
                            )
                        }
                    }

                }
                ConfigDeviceModel.SCALE700 -> {
                    // The scale goes to its warning screen with the model and its family; the
                    // reset-pairing flag is not forwarded on this path.
                    Intent(this, ScaleWarningScreenActivity::class.java).also { intent ->
                        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configDeviceModel)
                        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configDeviceModel.scanFamily)
                    }
                }
                else -> Intent(this, PairingTutorialActivity::class.java).also { intent ->
                    intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configDeviceModel)
                    intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configDeviceModel.scanFamily)
                    val extras = this.intent.extras
                    intent.putExtra(
                        "com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS", extras
                            ?.getBoolean("com.torrodex.decathlonconnect.extra.EXTRA_FROM_RESET_PAIRING_PROCESS") ?: false
                    )
                }
            }
            startActivity(intent)

            // Finishing removes this screen from the back stack, so backing out of the next screen
            // does not return here.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Re-check the permissions after returning from any of the permission or settings screens
        when (requestCode) {
            // resultCode is not inspected: whatever the user did in the launched screen, the
            // permission state is read afresh by calling requestPermission again.
            1,

            2,
            3 -> requestPermission()

        }
    }
}
