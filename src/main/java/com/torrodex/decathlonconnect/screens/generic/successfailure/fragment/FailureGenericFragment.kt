package com.torrodex.decathlonconnect.screens.generic.successfailure.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity
import javax.inject.Inject
import kotlin.jvm.functions.Function0
import unnamed.AnalyticsParam
import unnamed.AuthResponse
import unnamed.BaseFragment
import unnamed.DeviceModelAnalyticsParam
import unnamed.FailureGenericBinding
import unnamed.FirebaseAnalyticsManager
import unnamed.ProductNameParam

/**
 * Used to display a **Failure Screen**.
 * It can be tuned with:
 *
 *  1. an optional callback when the close view is clicked [setOnCloseCallback].
 *  2. an optional action when the "Try Again" view is clicked [setOnTryAgainCallback].
 *  3. an error code shown on the screen and sent with the analytics events [setErrorCode].
 */

open class FailureGenericFragment : BaseFragment<Any>(){

    private var binding: FailureGenericBinding? = null

    @Inject
    internal lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    internal lateinit var viewModel: AuthResponse

    private var errorCode: String? = null
    private var deviceModel: ConfigDeviceModel? = null
    private var scanFamily: ConfigDeviceScanFamily? = null
    private var onCloseCallback: Function0<Unit>? = null
    private var onTryAgainCallback: Function0<Unit>? = null

    /**
     * Set the headline text.
     *
     * @param headline Headline text.
     */
    fun setHeadline(headline: String) {
        getBinding().headlineText.text = headline
    }

    /**
     * Set the description text.
     *
     * @param description Description text.
     */
    fun setDescription(description: String) {
        getBinding().descriptionText.text = description
    }

    /**
     * Set the HINT text.
     *
     * @param hintText HINT text.
     */
    fun setFootnote(hintText: String) {
        getBinding().footnoteText.text = hintText
    }

    /**
     * Shows the error code when one is set, hides its view otherwise.
     **/
    private fun showErrorCode() {
        val code = getBinding().errorCodeText
        // An empty code counts as no code, so its view is hidden.
        if (errorCode.isNullOrEmpty())
            code.visibility = View.GONE
        else {
            code.text = getString(R.string.generic_label_errorcode, errorCode)
            code.visibility= View.VISIBLE
        }
    }

    /**
     * Only valid between onCreateView and onDestroyView. Calling the setters outside that span
     * throws.
     */
    private fun getBinding() = binding!!

    fun setErrorCode(
        errorCode: String?,
        deviceModel: ConfigDeviceModel?,
        scanFamily: ConfigDeviceScanFamily?
    ) {
        this.errorCode = errorCode
        this.deviceModel = deviceModel
        this.scanFamily = scanFamily
        // The event is logged before the view is updated, and each call logs a new
        // "error_prompted" event.
        logErrorEvent()
        showErrorCode()
    }

    private fun logErrorEvent(action: String? = null) {
        var parameter1: AnalyticsParam? = deviceModel?.let { DeviceModelAnalyticsParam(it) }
        // a scan family, when set, replaces the device model parameter
        scanFamily?.let { parameter1 = ProductNameParam(it) }
        val parameter2 = errorCode?.let { AnalyticsParam("error_id", it) }
        val errorActionParameter = action?.let { AnalyticsParam("action", it) }
        val eventName = if (action != null) "error_action" else "error_prompted"
        // Parameters that have no value are dropped. With no model, family, code or action, the
        // event is sent with an empty list.
        firebaseAnalyticsManager.logEventWithParams(eventName, listOfNotNull(parameter1, parameter2, errorActionParameter))
    }

    fun setOnCloseCallback(callback: Function0<Unit>?) {
        onCloseCallback = callback;
    }

    fun setOnTryAgainCallback(callback: Function0<Unit>?) {
        onTryAgainCallback = callback
    }

    private fun openSupport(){
        logErrorEvent("contact_us")
        val intent = android.content.Intent(requireContext(), SupportExplanationActivity::class.java)
        intent.putExtra("EXTRA_SOURCE", "error_screen")
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FailureGenericBinding.inflate(inflater, container, false);

        (requireActivity().application as DecathlonConnectApplication).appComponent().inject(this)

        // viewModel has no default, so it must be assigned before the view is created or this line
        // throws.
        val viewModel = this.viewModel
        val binding = getBinding()

        binding.supportButton.setOnClickListener {
            viewModel.onSupportClicked()
            openSupport()
        }

        val hasSupportTextLiveData = viewModel.supportButtonVisibility()
        // The view lifecycle is used as owner, so this observer is removed with the view.
        hasSupportTextLiveData.observe(viewLifecycleOwner) {
            binding.supportButton.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.tryAgainButton.setOnClickListener {
            // The caller's callback runs before the event is logged and before the view model is
            // told.
            onTryAgainCallback?.invoke()
            logErrorEvent("try_again")
            viewModel.onTryAgainClicked()
        }
        binding.closeButton.setOnClickListener {
            onCloseCallback?.invoke()
        }

        return binding.root
        }

    override fun onDestroyView() {
        // A "cancel" event is logged each time the view is destroyed, whatever the reason for it.
        logErrorEvent("cancel")
        super.onDestroyView()
        // The binding is cleared after super so that nothing keeps the destroyed view alive.
        binding = null
    }
}
