/*
 * A custom ConstraintLayout that shows the weather forecast settings and sends user actions to a
 * WeatherForecastViewModel, then redraws itself from the values it observes on that model. bind
 * must be called first. It stores the view model, creates the city adapter, wires the list,
 * switch, text and radio listeners, and then subscribes the observers. The observers switch
 * between geolocation and manual-city groups, spinners, texts and error panels. Location
 * permission is checked with ContextCompat and requested through Dexter. A refusal opens a dialog
 * from the hosting activity, whose callback returns the model to manual mode.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrodex.decathlonconnect.R
import android.content.pm.PackageManager
import unnamed.BaseActivity
import unnamed.ComponentBaseActivity
import unnamed.KeyboardUtils
import com.torrodex.decathlonconnect.views.buttons.ToggleState
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import unnamed.CityAdapter
import unnamed.DeviceSettingsData
import unnamed.PermissionRationaleCallback
import unnamed.ViewWeatherForecastBinding
import unnamed.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat
class WeatherForecastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set only in bind. Any method that reads this or adapter before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weatherViewModel: WeatherForecastViewModel
    lateinit var adapter: CityAdapter

    /**
     * Both location permissions are requested together. The array size, 2, is also the number of
     * permanently denied answers needed to fall back to the host dialog.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    private val binding = ViewWeatherForecastBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(lifecycleOwner: LifecycleOwner, viewModel: WeatherForecastViewModel) {
		this.weatherViewModel = viewModel

		// Starts empty and is refilled only by updateCityList.
		adapter = CityAdapter(context, mutableListOf())
		binding.cityList.adapter = adapter

		with(binding) {
			cityList.setOnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
				val selectedCity = adapter.items[position]
				weatherViewModel.selectLocation(selectedCity)

				// Clearing the text fires the TextWatcher below, which calls searchCity with an
				// empty string and hides the clear icon.
				searchInput.text.clear()
				KeyboardUtils.hideKeyboard(getBaseActivity(context))
			}

			clearTextIcon.setOnClickListener {
				searchInput.text.clear()
				// The clear above has already sent an empty search through the watcher;
				// clearCities then also empties the list.
				viewModel.clearCities()
			}

			forecastEnableSwitch.setListenerSwitch { _, isChecked ->
				weatherViewModel.setQuickSettingsMode(isChecked)
			}

			bindTemperatureListener()

			// The second argument tells the model whether permission is missing at the moment the
			// switch flips.
			geolocationToggle.setListenerSwitch { _, isChecked ->
				weatherViewModel.applyEnabledState(
					isChecked,
					!hasLocationPermissions()
				)
			}

			// Only afterTextChanged acts. Every edit, including programmatic clears, sends the
			// full current text to searchCity and shows the clear icon only for non-empty text.
			searchInput.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
				override fun afterTextChanged(s: Editable?) {
					weatherViewModel.searchCity(searchInput.text.toString())
					clearTextIcon.isVisible(searchInput.text.toString().isNotEmpty())
				}
			})
		}

		observeViewModel(lifecycleOwner)
	}

	private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
		with(weatherViewModel) {
			observeQuickSettingsMode(lifecycleOwner) { setConfigurationVisible(it) }
			// On PENDING, Dexter runs. When it reports a grant, permission is checked again before
			// updateGeolocationState; otherwise the host dialog is shown.
			observeToggleState(lifecycleOwner) { state ->
				handleToggleState(state) { isChecked ->
					if (hasLocationPermissions()) weatherViewModel.updateGeolocationState(isChecked)
					else requestLocationPermission()
				} }
			observeSelectedIndex(lifecycleOwner) { selectTemperatureUnit(it) }
			observeCities(lifecycleOwner) { updateCityList(it) }
			observeLocation(lifecycleOwner) { displayCity(it) }
			observeLoading(lifecycleOwner) { handleLoadingState(it) }
			// Only a true value opens the dialog; false is ignored.
			observePermissionError(lifecycleOwner) { if (it) requestLocationPermission() }
		}
	}

	fun setConfigurationVisible(isVisible: Boolean) {
		binding.forecastEnableSwitch.setSwitchState(isVisible)
		// Hiding the configuration also hides the error panel and the keyboard, so neither stays
		// on screen over a collapsed section.
		if (!isVisible) {
			binding.clWeatherForecastError.isVisible(false)
			KeyboardUtils.hideKeyboard(getBaseActivity(context))
		}
		binding.clWeatherForecastConfiguration.isVisible(isVisible)
	}


	private fun handleToggleState(state: ToggleState, onRequestPermission: (Boolean) -> Unit) {
		when (state) {
			ToggleState.PENDING -> requestLocationPermissions(onRequestPermission)
			ToggleState.ENABLED -> {
				binding.locationDisabledError.isVisible(false)
				showGeolocationMode()
			}
			ToggleState.DISABLED -> showCustomLocationMode()
			// The custom location group is re-enabled before the error is shown, so manual entry
			// stays usable while the dialog or the message is up.
			ToggleState.ERROR -> {
				showCustomLocationMode()
				showLocationDisabledError()
			}
			else -> Unit
		}
	}

	private fun requestLocationPermissions(onResult: (Boolean) -> Unit) {
		Dexter.withContext(binding.root.context)
			.withPermissions(permissions.toList())
			.withListener(object : MultiplePermissionsListener {
				override fun onPermissionRationaleShouldBeShown(
					permissions: List<PermissionRequest>,
					token: PermissionToken
				) {
					token.continuePermissionRequest()
				}

				// Any single grant counts as success, in line with hasLocationPermissions.
				// Example: coarse granted and fine denied gives one granted response, so
				// onResult(true). Both permanently denied gives a count of 2, which equals
				// permissions.size, so the host dialog opens. One permanent and one ordinary
				// denial matches neither branch, and nothing happens.
				override fun onPermissionsChecked(report: MultiplePermissionsReport) {
					when {
						report.grantedPermissionResponses.isNotEmpty() -> onResult(true)
						// every requested permission was permanently denied
						report.deniedPermissionResponses.count { it.isPermanentlyDenied } == permissions.size ->
							requestLocationPermission()
					}
				}

			}).check()
	}

	private fun handleLoadingState(state: WeatherForecastViewModel.Loading) {
		when (state) {
			WeatherForecastViewModel.Loading.IDLE -> resetLoadingIndicators()
			// While a manual search loads, the spinner takes the clear icon's place (GONE); IDLE
			// restores it.
			WeatherForecastViewModel.Loading.MANUAL -> with(binding) {
				manualLoadingSpinner.isVisible(true)
				clearTextIcon.isVisible(false, View.GONE)
			}
			WeatherForecastViewModel.Loading.GEOLOCATION -> with(binding) {
				autoLoadingSpinner.isVisible(true)
				automaticLocationText.isVisible(false)
			}
			WeatherForecastViewModel.Loading.GEOLOCATION_ERROR -> {
				resetLoadingIndicators()
				showLocationDisabledError()
				// After a geolocation failure the dash placeholder replaces any city shown before.
				binding.automaticLocationText.text = resources.getString(R.string.placeholder_dash)
			}
		}
	}

	private fun resetLoadingIndicators() {
		with(binding) {
			autoLoadingSpinner.isVisible(false, View.GONE)
			manualLoadingSpinner.isVisible(false, View.GONE)
			automaticLocationText.isVisible(true)
			// The clear icon returns only in manual mode and only when the search field still has
			// text.
			if (!weatherViewModel.isToggleEnabled && searchInput.text.isNotEmpty())
				clearTextIcon.isVisible(true)
		}
	}

	private fun updateCityList(cities: List<DeviceSettingsData>) {
		with(binding.cityList) {
			// The adapter is emptied before it is refilled. An empty result leaves it empty and
			// removes the list from the layout with GONE.
			this@WeatherForecastView.adapter.updateItems(emptyList<DeviceSettingsData>())
			if (cities.isNotEmpty()) {
				isVisible(true)
				this@WeatherForecastView.adapter.updateItems(cities)
			} else {
				isVisible(false, View.GONE)
			}
		}
	}

	/**
	 * A null city or a null or empty name shows the dash placeholder and leaves hasValidCity
	 * false.
	 */
	private fun displayCity(city: DeviceSettingsData?) {
		var cityName = resources.getString(R.string.placeholder_dash)
		var hasValidCity = false

		if (city != null && !city.name.isNullOrEmpty()){
			cityName = city.name
			hasValidCity = true
		}
		// The name goes to the text for the active mode and the other gets a dash. In manual mode
		// the manual explanation appears only for a valid city, and the auto explanation is left
		// as it was.
		if (weatherViewModel.isToggleEnabled) {
			binding.automaticLocationText.text = cityName
			binding.manualLocationText.text = resources.getString(R.string.placeholder_dash)
			binding.syncExplanationAutoText.isVisible(true)
			binding.syncExplanationManualText.isVisible(false)
		} else {
			binding.manualLocationText.text = cityName
			binding.automaticLocationText.text = resources.getString(R.string.placeholder_dash)
			binding.syncExplanationManualText.isVisible(hasValidCity)
		}
		// Only when the model reports location as available: the search group is enabled in manual
		// mode, greyed in geolocation mode, and the error panel is hidden.
		if (weatherViewModel.isLocationAvailable) {
			setCustomLocationGroup(!weatherViewModel.isToggleEnabled)
			binding.clWeatherForecastError.isVisible(false)
		}
	}

	private fun selectTemperatureUnit(unitIndex: Int) {
		// The listener is detached so the programmatic check does not echo back through
		// setSelectedIndex, then it is reattached.
		binding.temperatureRadioGroup.setOnCheckedChangeListener(null)
		binding.temperatureRadioGroup.check(getTemperatureButtonId(unitIndex))
		bindTemperatureListener()
	}

	fun bindTemperatureListener() {
		binding.temperatureRadioGroup.setOnCheckedChangeListener { _, checkedId ->
			this.weatherViewModel.setSelectedIndex(getTemperatureUnitIndex(checkedId))
		}
	}

	/**
	 * Only the celsius button maps to 0; every other id maps to 1. Example: index 2 selects the
	 * fahrenheit button, which reads back as 1.
	 */
	private fun getTemperatureUnitIndex(buttonId: Int): Int = when (buttonId) {
		R.id.weather_temperature_celsius -> 0
		else -> 1
	}

	private fun getTemperatureButtonId(unitIndex: Int): Int = when (unitIndex) {
		0 -> R.id.weather_temperature_celsius
		else -> R.id.weather_temperature_fahrenheit
	}

	fun showErrorMessage(resId: Int) {
		binding.errorMessage.text = resources.getString(resId)
		// A red-bordered background, white in QUICK_SETTINGS and grey otherwise. The tint is
		// cleared afterwards so it does not recolor the drawable.
		val backgroundResId = when (weatherViewModel.mode) {
			WeatherForecastViewModel.Mode.QUICK_SETTINGS -> R.drawable.background_white_red_border
			else -> R.drawable.background_grey_red_border
		}
		binding.searchInput.setBackgroundResource(backgroundResId)
		binding.searchInput.backgroundTintList = null
		binding.clWeatherForecastError.isVisible(true)
	}

	private fun showCustomLocationMode() {
		setGeolocationGroup(show = false)
		setCustomLocationGroup(show = true)
	}

	private fun showGeolocationMode() {
		// Clearing here also triggers searchCity with an empty string through the watcher.
		binding.searchInput.text.clear()
		setGeolocationGroup(true)
		setCustomLocationGroup(false)
	}

	private fun setCustomLocationGroup(show: Boolean) {
		// Example: in QUICK_SETTINGS with show true, the group is tinted EFF1F3 and the input
		// white. In other modes the group is white and the input EFF1F3. With show false the group
		// is D9DDE1, the input B3BAC3, and the input is disabled.
		val inDefaultModeAndSelected = weatherViewModel.mode == WeatherForecastViewModel.Mode.QUICK_SETTINGS && show
		val inConfigModeAndSelected = weatherViewModel.mode != WeatherForecastViewModel.Mode.QUICK_SETTINGS && show
		when {
			show -> {
				binding.clWeatherLocationChooseGroup.backgroundTintList =
					ContextCompat.getColorStateList(context, if (inConfigModeAndSelected) R.color.vtmn_white else R.color.vitamin_gray_EFF1F3)
				binding.searchInput.backgroundTintList =
					ContextCompat.getColorStateList(context, if (inDefaultModeAndSelected) R.color.vtmn_white else R.color.vitamin_gray_EFF1F3)
				binding.searchInput.isEnabled = true
			}
			else -> {
				binding.clWeatherLocationChooseGroup.backgroundTintList =
					ContextCompat.getColorStateList(context, R.color.vitamin_gray_D9DDE1)
				binding.searchInput.backgroundTintList =
					ContextCompat.getColorStateList(context, R.color.vitamin_gray_B3BAC3)
				binding.searchInput.isEnabled = false
			}
		}
	}

	private fun setGeolocationGroup(show: Boolean) {
		binding.geolocationToggle.setSwitchState(show)
		if (show) binding.clWeatherForecastGeolocationDetails.isVisible(true)
		else binding.clWeatherForecastGeolocationDetails.isVisible(false, View.GONE)
	}


	fun requestLocationPermission() {
		context.let {
			// The host must be a ComponentBaseActivity or a BaseActivity. Any other activity fails
			// the cast below with ClassCastException.
			val host = getBaseActivity(context)
			// The watch's settings page asks through its own base's dialog, the quick settings
			// through theirs: both open the app's settings, and cancel goes back to manual.
			if (host is ComponentBaseActivity) {
				host.showConfirmDialog(
					R.string.location_allow_popup_title,
					R.string.location_permission_weather_popup_message
				) { weatherViewModel.resetToManual() }
				return
			}
			(host as BaseActivity).requestPermissionWithRationale(
				R.string.location_allow_popup_title,
				R.string.location_permission_weather_popup_message,
				object : PermissionRationaleCallback {
					override fun onRationaleConfirmed() {
						weatherViewModel.resetToManual()
					}
				}
			)
		}
	}

	fun refreshLocationPermissions() {
		// The model gets whether permission is still missing when it retries.
		weatherViewModel.retryAfterError(!hasLocationPermissions())
	}

	private fun hasLocationPermissions(): Boolean {
		val hawFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
		val hasCoarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
		// Either coarse or fine location is enough; holding only coarse counts as
		// permission.
		return hawFineLocation || hasCoarseLocation
	}

	private fun showLocationDisabledError() {
		// With location services off, the settings dialog is shown. Otherwise the inline error
		// appears only when permission is missing; with permission held, nothing is shown.
		if (weatherViewModel.isLocationDisabled) {
			showLocationSettingsDialog()
		} else {
			if (!hasLocationPermissions()) {
				binding.locationDisabledError.text = resources.getString(R.string.generic_button_error_syncing)
				binding.locationDisabledError.isVisible(true)
			}
		}
	}

	private fun showLocationSettingsDialog() {
		// The dialog cannot be cancelled, so it closes only through a button. Settings opens the
		// system location screen with FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
		// context is not an Activity. Cancel returns the model to manual mode.
		AlertDialog.Builder(context, R.style.AppTheme_AlertDialogDecat).apply {
			setTitle(R.string.location_activation_popup_title).apply {
				setMessage(R.string.location_activation_weather_popup_message)
				setCancelable(false)
				setPositiveButton(R.string.generic_button_settings) { dialog, _ ->
					dialog.dismiss()
					this@WeatherForecastView.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
						addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					})
				}
				setNegativeButton(R.string.generic_button_cancel) { dialog, _ ->
					dialog.dismiss()
					weatherViewModel.resetToManual()
				}
				show()
			}
		}
	}

	// Unwraps context wrappers until the hosting activity is reached
	private fun getBaseActivity(context: Context): Activity {
		var ctx = context
		while (ctx !is Activity && ctx is ContextWrapper) {
			ctx = ctx.baseContext
		}
		// If the chain ends at a context that is neither an Activity nor a ContextWrapper, this
		// cast throws ClassCastException.
		return ctx as Activity
	}

}
