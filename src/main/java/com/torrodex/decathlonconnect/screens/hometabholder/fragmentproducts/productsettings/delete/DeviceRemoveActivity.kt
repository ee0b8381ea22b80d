/*
 * Walks the user through removing a device, with screens driven by the steps the view model emits
 * on stepState. Each step puts a RemoveDeviceFragment with its own image, title and subtitle into
 * the container and rewires the primary button. From the explanation step, Remove opens a
 * confirmation dialog whose confirm button calls startDeviceRemoval. Done and Understood finish
 * with RESULT_OK; the cancel and close paths finish without setting a result.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.log.Logger
import unnamed.BaseActivity
import unnamed.DeviceRemoveBinding
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.fragments.RemoveDeviceFragment

class DeviceRemoveActivity : BaseActivity() {

    private lateinit var binding: DeviceRemoveBinding
    /**
     * Filled by the injection call in onCreate.
     */
    lateinit var deviceRemoveViewModel: DeviceRemoveViewModel
    var userDevice: UserDeviceSdk? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.verbose(TAG, "onCreate")
        // Setup binding and set content view
        binding = DeviceRemoveBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // This first listener only finishes the activity; showFragment replaces it once a step
        // arrives.
        binding.primaryButton.setOnClickListener { view -> onCancelClicked(view) }
        binding.cancelButton.setOnClickListener { view -> onCloseClicked(view) }
        (application as DecathlonConnectApplication).appComponent().inject(this)
        userDevice = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk?
        deviceRemoveViewModel.stepState.observe(this) { step: DeviceRemoveViewModel.DeviceRemoveFragmentStep -> showFragment(step) }
        // Without a device there is nothing to remove, so the activity finishes with
        // RESULT_CANCELED.
        if (userDevice == null) {
            Logger.logError(TAG, "No User device found in bundle", Exception("No user device found"))
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun onDoneClicked(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onRemoveConfirmed(dialog: DialogInterface, which: Int) {
        // With no device the dialog is only dismissed and no removal starts.
        userDevice?.let { deviceRemoveViewModel.startDeviceRemoval(it) }
        dialog.dismiss()
    }

    private fun onRemoveCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onRemoveClicked(view: View) {
        showRemoveDialog()
    }

    private fun onUnderstoodClicked(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showRemoveDialog() {
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialogDecat).apply {
            setTitle(R.string.popup_delete_device_title)
            setMessage(R.string.popup_delete_device_description_simple)
            // Back and outside taps do not close the dialog, so the user must pick Remove or
            // Cancel.
            setCancelable(false)
            setPositiveButton(R.string.generic_button_remove, DialogInterface.OnClickListener { dialog, which -> onRemoveConfirmed(dialog, which) })
            setNegativeButton(R.string.generic_button_cancel, DialogInterface.OnClickListener { dialog, which -> onRemoveCancelled(dialog, which) })
            show()
        }
    }

    private fun showFragment(step: DeviceRemoveViewModel.DeviceRemoveFragmentStep) {
        val title: String
        val subTitle: String
        val imageRessourceId: Int
        // The when covers all three steps, so the three vals are always assigned; a new step value
        // needs its own branch here.
        when (step) {
            DeviceRemoveViewModel.DeviceRemoveFragmentStep.EXPLANATION -> {
                binding.primaryButton.setText(R.string.generic_button_remove)
                binding.primaryButton.setOnClickListener { view: View -> onRemoveClicked(view) }
                title = getString(R.string.product_menu_device_remove)
                subTitle = getString(R.string.delete_device_warning_screen_title)
                imageRessourceId = R.drawable.remove_device_first_fragment
            }
            DeviceRemoveViewModel.DeviceRemoveFragmentStep.FAILED_TO_REMOVE -> {
                binding.primaryButton.setText(R.string.generic_button_understood)
                binding.primaryButton.setOnClickListener { view: View -> onUnderstoodClicked(view) }
                // Hiding cancel leaves Understood as the only button; no branch makes it visible
                // again.
                binding.cancelButton.visibility = View.GONE
                title = getString(R.string.delete_device_warning_screen_success_title2)
                subTitle = getString(R.string.delete_device_success) + "\n" +
                        getString(R.string.delete_device_warning_screen_subtitle)
                imageRessourceId = R.drawable.remove_device_from_setting
            }
            DeviceRemoveViewModel.DeviceRemoveFragmentStep.SUCCESS -> {
                binding.primaryButton.setText(R.string.generic_button_ok)
                binding.primaryButton.setOnClickListener { view: View -> onDoneClicked(view) }
                binding.cancelButton.visibility = View.GONE
                title = getString(R.string.delete_device_warning_screen_success_title2)
                subTitle = getString(R.string.delete_device_success)
                imageRessourceId = R.drawable.remove_device_success
            }
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = RemoveDeviceFragment.newInstance(imageRessourceId, title, subTitle)
        // replace removes the previous step's fragment, so only one step is shown at a time.
        transaction.replace(binding.fragmentContainer.id, fragment)
        transaction.commit()
    }

    companion object {

        private val TAG = DeviceRemoveActivity::class.java.simpleName
    }
}
