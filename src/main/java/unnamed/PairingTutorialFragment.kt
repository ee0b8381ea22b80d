/*
 * Shows a pairing tutorial (a video, a still picture or a frame animation) while a device scan
 * runs in the background. onCreateView reads the title, message and media from the fragment
 * arguments, gets the scan view model by injection, then connects its device and error streams
 * before starting the scan. A found device opens the pairing screen and finishes the activity. A
 * low phone battery error opens the battery screen, and any other error logs a failed pairing
 * event and opens a failure screen through the result launcher, whose return restarts the scan.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.screens.generic.successfailure.battery.LowPhoneBatteryActivity
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailurePairingImplActivity
import com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingFailureActivity
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.fragments.BaseInstructionFragment
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack
import dec.geo.sdk.generic.errors.SdkError
import dec.geo.sdk.generic.exceptions.CustomException
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice

class PairingTutorialFragment : BaseInstructionFragment(), DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {
    /**
     * registerForActivityResult has to be called before the fragment reaches the created state, so
     * the launcher is built in a property initializer and not when it is launched.
     */
    private val resultLauncher = createResultLauncher()
    /**
     * Pivots at half the view's width and height, so the loading icon spins about its centre, one
     * turn every 900 ms, repeating without end.
     */
    private val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 900
        repeatCount = Animation.INFINITE
    }

    /**
     * Assigned by the inject call in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scanViewModel: DeviceScanViewModel
    lateinit var binding: PairingTutorialBinding

    // The tutorial media read from the arguments in onCreateView; 0 or null is none.
    private var videoUrl: String? = null
    private var staticPictureResId = 0
    private var animatedPictureResId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PairingTutorialBinding.inflate(inflater, container, false)

        (requireActivity().application as DecathlonConnectApplication)
                .appComponent()
                .inject(this)

        // With the family argument missing, getSerializable returns null and the cast to the
        // non-null type throws.
        val family: ConfigDeviceScanFamily = requireArguments().getSerializable("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY") as ConfigDeviceScanFamily
        // getInt returns 0 for an absent key, so each > 0 check below treats a missing resource id
        // as no value.
        val videoUrlResId = requireArguments().getInt("BUNDLE_KEY_TUTORIAL_VIDEOURL_RESID")
        val toolbarTitleResId = requireArguments().getInt("BUNDLE_KEY_TITLE_TOOLBAR_RESID")
        val messageResId = requireArguments().getInt("BUNDLE_KEY_TUTORIAL_MESSAGE_RESID")
        val messageString = requireArguments().getString("BUNDLE_KEY_TUTORIAL_MESSAGE_STRING")

        if (videoUrlResId > 0) {
            this.videoUrl = resources.getString(videoUrlResId)
        }

        // With no title id the title is empty, and that empty string is also what gets formatted
        // into the message below.
        val title: String = when {
            toolbarTitleResId > 0 -> resources.getString(toolbarTitleResId)
            else -> ""
        }

        val messageFromResource: String = when {
            // the watches' shared message names the family shown in the title
            messageResId > 0 -> resources.getString(messageResId, title)
            else -> ""
        }
        // an explicit message string takes precedence over the resource
        val message: String = messageString ?: messageFromResource

        // Both picture ids are kept in fields because onResume picks the media from them and
        // onPause stops it.
        staticPictureResId = requireArguments().getInt("BUNDLE_KEY_TUTORIAL_STATICPICTURE_RESID")
        animatedPictureResId = requireArguments().getInt("BUNDLE_KEY_TUTORIAL_ANIMATEDPICTURE_RESID")

        binding.tutorialMessage.text = message

        binding.toolbar.apply {
            setTitle(title)
            setClickListener(this@PairingTutorialFragment)
        }

        // Scanning starts as soon as the view is built, before the user presses the next button,
        // which only restarts it.
        startScan(family)

        binding.buttonPairingTutorialNextbutton.setOnClickListener {
            onSearchClicked(it)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Stops a running frame animation and clears the image while the screen is paused.
        // onResume sets the image again and restarts the animation.
        if (animatedPictureResId > 0 && binding.imageView.visibility == View.VISIBLE) {
            if (binding.imageView.drawable is AnimationDrawable) {
                (binding.imageView.drawable as AnimationDrawable).stop()
            }
            binding.imageView.setImageResource(0)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only one medium is shown, in this order: video, static picture, animated picture. For
        // example, with no video, a static id of 5 and an animated id of 7, only the static
        // picture is set.
        if (videoUrl != null) {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.playVideo(videoUrl, true)
        } else if (staticPictureResId > 0) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(staticPictureResId)
            binding.imageView.adjustViewBounds = true
        } else if (animatedPictureResId > 0) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setImageResource(animatedPictureResId)
            binding.imageView.adjustViewBounds = true
        }

        // Starts the animation only if the drawable actually set is an AnimationDrawable, so a
        // static picture that came first is left alone.
        if (animatedPictureResId > 0 && binding.imageView.visibility == View.VISIBLE && binding.imageView.drawable is AnimationDrawable) {
            (binding.imageView.drawable as AnimationDrawable).start()
        }

    }

    private fun startScan(family: ConfigDeviceScanFamily) {
        scanViewModel.configDeviceScanFamily = family
        // Observed with this fragment's view as owner, so the observer is removed with the view;
        // the handler finishes the activity on the first device.
        scanViewModel.device.observe(viewLifecycleOwner) { device ->
            openPairingScreen(device)
        }
        // The error type is compared by identity, and only LOW_BATTERY avoids the failure report.
        scanViewModel.observeError(viewLifecycleOwner) { exception: CustomException ->
            if (exception.errorType === SdkError.LOW_BATTERY) {
                openLowBatteryScreen()
            } else {
                reportPairingFailure(exception)
            }
        }
        scanViewModel.scan()
    }

    private fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onActivityResult(result)
        }
    }

    /**
     * Every result restarts the scan, whatever its result code; the result itself is not read.
     */
    private fun onActivityResult(result: ActivityResult) {
        scanViewModel.scan()
    }

    private fun onSearchClicked(view: View) {
        // Replaces the next button with the search button and spins the loading icon. scan() is
        // called again even though startScan already started a scan.
        binding.buttonPairingTutorialNextbutton.visibility = View.GONE
        binding.buttonPairingTutorialSearchbutton.visibility = View.VISIBLE

        binding.loadingIcon.startAnimation(rotateAnimation)
        scanViewModel.scan() // restart scan
    }

    /**
     * The device and the current family are passed on. The activity finishes so that back from
     * pairing does not return to this tutorial.
     */
    fun openPairingScreen(device: SdkPhysicalDevice) {
        val intent = Intent(requireActivity(), PairingActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_PHYSICAL_DEVICE", device)
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", scanViewModel.configDeviceScanFamily)
        startActivity(intent)
        requireActivity().finish()
    }

    fun openLowBatteryScreen() {
        startActivity(Intent(requireActivity(), LowPhoneBatteryActivity::class.java))
        requireActivity().finish()
    }

    fun reportPairingFailure(e: CustomException?) {
        // The event always records a failed pairing with an error and the product family. error_id
        // is added only when an exception is given.
        val analyticsParamList = mutableListOf<AnalyticsParam>(
                BooleanAnalyticsParam("is_successful", false),
                BooleanAnalyticsParam("error_occurred", true),
                ProductNameParam(scanViewModel.configDeviceScanFamily)
        )
        if (e != null) {
            analyticsParamList.add(
                    AnalyticsParam(
                            "error_id", e.errorType.errorCode.toString()
                    )
            )
        }
        FirebaseAnalyticsManager(requireContext()).logEventWithParams("pairing_ended", analyticsParamList)
        var intent = Intent(requireActivity(), PairingFailureActivity::class.java)
        // Only SCALE700 goes to FailurePairingImplActivity; every other family uses
        // PairingFailureActivity.
        if (scanViewModel.configDeviceScanFamily === ConfigDeviceScanFamily.SCALE700) {
            intent = Intent(requireActivity(), FailurePairingImplActivity::class.java)
        }
        if (e != null) {
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", e)
        }
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", scanViewModel.configDeviceScanFamily)
        // It is launched for a result so that coming back from the failure screen triggers a new
        // scan in onActivityResult.
        resultLauncher.launch(intent)
    }

    /**
     * The toolbar back button hands off to the activity's own back handling.
     */
    override fun onBackClicked() {
        requireActivity().onBackPressed()
    }
}
