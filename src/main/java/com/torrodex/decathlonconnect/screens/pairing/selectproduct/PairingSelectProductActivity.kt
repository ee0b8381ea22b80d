/*
 * Lets the user pick a device to pair from three lists: watches, scales and bike computers. After
 * injection, the view model loads the pairing families, and only then are the three adapters
 * built, state observation started and the views wired. Tapping a list item sends that item's
 * family, read from the view's tag, to the view model's pairing check. Each state the view model
 * then emits either toggles the controls or opens a dialog, or the scale, OnMove or generic
 * tutorial screen. Two separate buttons open the help page or go home without pairing a device.
 */
package com.torrodex.decathlonconnect.screens.pairing.selectproduct

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity
import com.torrodex.decathlonconnect.screens.pairing.onmove.tutorial.OnMoveTutorialActivity
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel.PairingSelectProductState
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.BaseActivity
import unnamed.ItemListAdapter
import unnamed.PairingSelectProductBinding
import unnamed.WearableFeatureFlags

class PairingSelectProductActivity : BaseActivity(), DecathlonConnectGenericToolbar.ClickListener, View.OnClickListener {
    companion object {
        val TAG = PairingSelectProductActivity::class.java.simpleName
    }

    /**
     * The binding is created on first access, which is the setContentView call in onCreate.
     * LazyThreadSafetyMode.NONE means no locking is done.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PairingSelectProductBinding.inflate(layoutInflater) }

    /**
     * Set from the EXTRA_SHOW_TOOLBAR extra and read again in initViews to decide whether the
     * toolbar is set up.
     */
    private var showToolbar = false

    @Inject
    lateinit var viewModel: PairingSelectProductViewModel
    private lateinit var watchesAdapter: ItemListAdapter
    private lateinit var scalesAdapter: ItemListAdapter
    private lateinit var bikeComputersAdapter: ItemListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DecathlonConnectApplication).screenInjector.inject(this)
        setContentView(binding.root)

        // Ends up true if the caller passes EXTRA_HIDE_SKIPPAIRING or if the skipPairing flag is
        // off; either condition is enough. initViews then hides nextButton.
        var hideSkipPairingButton = false
        intent.extras?.let { intent ->
            showToolbar = intent.getBoolean("EXTRA_SHOW_TOOLBAR", false)
            hideSkipPairingButton = intent.getBoolean("EXTRA_HIDE_SKIPPAIRING", false)
        }
        if (!WearableFeatureFlags.skipPairing)
            hideSkipPairingButton = true
        if (!showToolbar)
            hideToolbar = true

        // The adapters, state observer and view setup all wait for loadPairingFamilies, because the
        // adapters need the watches, scales and bikeComputers lists; setControlsEnabled and
        // initViews use the lateinit adapters and would throw if run earlier.
        viewModel.apply {
            loadPairingFamilies()
                .subscribe {
                    // Each adapter gets this activity as its click listener, so item taps reach
                    // onClick.
                    watchesAdapter = ItemListAdapter(watchProducts, this@PairingSelectProductActivity)
                    scalesAdapter = ItemListAdapter(scaleProducts, this@PairingSelectProductActivity)
                    bikeComputersAdapter = ItemListAdapter(bikeComputerProducts, this@PairingSelectProductActivity)
                    observeState()
                    initViews(hideSkipPairingButton)
                }
        }
    }

    override fun onDestroy() {
        // The view model is built by Dagger, not kept by a ViewModelStore, so nothing else ends
        // its connectivity listener.
        viewModel.connectivityDisposable?.dispose()
        super.onDestroy()
    }

    private fun openHome() {
        startActivity(Intent(this, HomeTabHolderActivity::class.java))
        finish()
    }

    private fun openHelpUrl() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.support_geonaute_help_url))))
    }

    /**
     * The dialog's title and message come from the view model's compatibility check; it is shown
     * only when the check emits one.
     */
    private fun showIncompatibilityDialog() {
        // The emission is moved to the main thread before the AlertDialog is built, because
        // building it touches views. The emitted pair is destructured into a title and a message,
        // and each is cast to String.
        viewModel.getIncompatibilityReasonDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (title, message) ->
                AlertDialog.Builder(this)
                    .setTitle(title as String)
                    .setMessage(message as String)
                    .setPositiveButton(R.string.generic_button_ok, null)
                    .show()
            }
    }

    //
    // Toolbar click callbacks
    //

    override fun onRightActionClicked() {
    }

    override fun onLeftActionClicked() {
        // The left action, titled with the cancel string, behaves like the back button.
        onBackPressed()
    }

    /**
     * The three openers share one pattern: the view model's selected family is sent under the same
     * extra key, so each target screen reads the family the same way.
     */
    private fun openOnMoveTutorial() {
        viewModel.getSelectedDeviceFamily().let { scanFamily ->
            startActivity(Intent(this, OnMoveTutorialActivity::class.java).apply {
                putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", scanFamily)
            })
        }
    }

    private fun openScaleWarning() {
        viewModel.getSelectedDeviceFamily().let { scanFamily ->
            startActivity(Intent(this, ScaleWarningScreenActivity::class.java).apply {
                putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", scanFamily)
            })
        }
    }

    private fun openPairingTutorial() {
        viewModel.getSelectedDeviceFamily().let { scanFamily ->
            startActivity(Intent(this, PairingTutorialActivity::class.java).apply {
                putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", scanFamily)
            })
        }
    }

    //
    // Product selection view callback
    //

    override fun onClick(v: View) {
        // The tag must hold the exact name of a ConfigDeviceScanFamily constant, otherwise valueOf
        // throws IllegalArgumentException. A null tag becomes the string "null" and fails the same
        // way.
        val scanFamily = ConfigDeviceScanFamily.valueOf(v.tag.toString())
        // The outcome arrives later as a state through observeState, not as a return value.
        viewModel.checkDevicePairingPossible(scanFamily)
    }

    //
    // Viewmodel state
    //

    private fun setControlsEnabled(enabled: Boolean) {
        // Disabling shows the error block and blocks clicks on the skip button and on all three
        // lists. Enabling reverses both.
        binding.llErrors.visibility = if (!enabled) View.VISIBLE else View.GONE
        binding.skipPairingButton.isClickable = enabled
        scalesAdapter.setClickEnabled(enabled)
        watchesAdapter.setClickEnabled(enabled)
        bikeComputersAdapter.setClickEnabled(enabled)
    }

    private fun observeState() {
        // IDLE and INTERNET_ERROR switch the controls on and off. ERROR opens the reason dialog.
        // Each PAIRING_ state opens its screen. Any other state is ignored.
        viewModel.observeState(this, { state ->
            when (state) {
                PairingSelectProductState.IDLE -> setControlsEnabled(true)
                PairingSelectProductState.ERROR -> showIncompatibilityDialog()
                PairingSelectProductState.PAIRING_SCALE -> openScaleWarning()
                PairingSelectProductState.PAIRING_ONMOVE -> openOnMoveTutorial()
                PairingSelectProductState.PAIRING_OTHER -> openPairingTutorial()
                PairingSelectProductState.INTERNET_ERROR -> setControlsEnabled(false)
                else -> {}
            }
        })
    }

    //
    // Views initialisation
    //

    private fun initViews(hideSkipPairingButton: Boolean) {
        // One decoration instance is shared by all three recyclers.
        val dividierItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividierItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.adapter_divider_lightgreyline)!!)

        if (showToolbar) {
            setupToolbar()
            binding.toolbar.showBackArrow()
        }
        if (hideSkipPairingButton)
            // The flag hides nextButton, the button that goes home without a device, while
            // skipPairingButton stays visible.
            binding.nextButton.visibility = View.GONE

        binding.watchesRecycler.apply watchesRecycler@{
            // The list's own vertical scrolling is turned off. The same setup is repeated for the
            // scales and bike computers lists.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(dividierItemDecoration)
            adapter = watchesAdapter
        }

        binding.scalesRecycler.apply scalesRecycler@{
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(dividierItemDecoration)
            adapter = scalesAdapter
        }

        binding.bikeComputersRecycler.apply bikeComputersRecycler@{
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(dividierItemDecoration)
            adapter = bikeComputersAdapter
        }

        // The view model is told about each choice before navigating. openHome also finishes this
        // activity, so going back does not return here.
        binding.skipPairingButton.setOnClickListener {
            viewModel.onCantFindDeviceSelected()
            openHelpUrl()
        }
        binding.nextButton.setOnClickListener {
            viewModel.onNoDeviceSelected()
            openHome()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.isVisible = true
        setSupportActionBar(binding.toolbar.toolbar)
        // The up arrow is off; the toolbar's own back arrow and left action, which reaches
        // onLeftActionClicked through setClickListener, handle navigation instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbar.setClickListener(this)
        binding.toolbar.setTitle(resources.getString(R.string.generic_button_cancel), DecathlonConnectGenericToolbar.TitlePosition.LEFT)
    }
}
