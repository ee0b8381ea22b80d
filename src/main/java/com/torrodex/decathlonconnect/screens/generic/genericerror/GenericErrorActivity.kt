/*
 * Shows a single error screen: onCreate sets the layout, injects the presenter, attaches this
 * activity as its view and hands it the GenericError passed in the intent. The presenter is
 * attached before bindError, and it is refreshed on every resume. Title and message reach the
 * screen through setTitle and setMessage. The close button finishes the activity. The presenter's
 * current error also supplies the tracking screen name and the device model.
 */
package com.torrodex.decathlonconnect.screens.generic.genericerror

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.utils.errors.GenericError
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.GenericErrorView
import unnamed.SessionModel

class GenericErrorActivity : BaseActivity(), GenericErrorView {

    @Inject
    lateinit var presenter: SessionModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout of the app's error screens: title, message and the button that closes.
        setContentView(R.layout.activity_base_error)
        findViewById<View>(R.id.base_error_main_button)?.setOnClickListener { close() }
        (application as DecathlonConnectApplication).appComponent().inject(this)
        presenter.attachView(this)
        // With no extras, or no value under this key, error is null and the presenter is bound to
        // GenericError.UNKNOWN instead.
        val error = intent.extras?.getSerializable("com.torrodex.decathlonconnect.extra.GENERIC_ERROR") as GenericError?
        presenter.bindError(error ?: GenericError.UNKNOWN)
    }

    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    override fun onSecondaryAction() {

    }

    override fun trackingScreenName(): String {
        // The tracking name follows whatever error the presenter holds now, so it is UNKNOWN's
        // code when no error was passed in.
        return presenter.currentError().code
    }

    override fun configDeviceScanFamily(): ConfigDeviceScanFamily? {
        return null
    }

    override fun configDeviceModel(): ConfigDeviceModel? {
        // Only WEIGHING_BLUETOOTH_OFF maps to a device model (SCALE700); every other error,
        // UNKNOWN included, yields null.
        return if (GenericError.WEIGHING_BLUETOOTH_OFF == presenter.currentError()) {
            ConfigDeviceModel.SCALE700
        } else {
            null
        }
    }

    override fun close() {
        finish()
    }

    override fun setTitle(titleResId: Int) {
        // The safe call makes this do nothing if the current layout has no view with this id.
        findViewById<TextView>(R.id.base_error_title)?.setText(titleResId)
    }

    override fun setMessage(idRessourceString: Int) {
        findViewById<TextView>(R.id.base_error_message)?.setText(idRessourceString)
    }
}
