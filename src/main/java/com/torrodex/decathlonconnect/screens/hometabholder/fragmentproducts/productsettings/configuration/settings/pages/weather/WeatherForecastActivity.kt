/*
 * Edits the weather forecast settings of a device. newIntent packs an enabled flag, an int and
 * location data into a WeatherForecastResult extra, and onCreate reads it back, configures the
 * injected view model in SETTINGS mode and binds the forecast view to it. onCreate uses
 * weatherBinding after super.onCreate, so onViewStubInflated must already have set it by then.
 * Leaving through finishWithResult only succeeds once the view model reports a usable location.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import unnamed.DeviceSettingsData
import unnamed.GenericSettingsActivity
import unnamed.WeatherForecastBinding
import unnamed.WeatherForecastResult

class WeatherForecastActivity : GenericSettingsActivity<WeatherForecastResult>() {

    override fun getLayoutResId(): Int = R.layout.activity_settings_weather_forecast
    private lateinit var weatherBinding: WeatherForecastBinding
    override fun getTitleResId(): Int = R.string.settings_section_weather_forecast
    /**
     * Filled by the injection call in onCreate; getViewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weatherViewModel: WeatherForecastViewModel
    override fun getViewModel() = weatherViewModel

    override fun onViewStubInflated(view: View) {
        weatherBinding = WeatherForecastBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DecathlonConnectApplication).appComponent().inject(this)
        // A missing extra throws IllegalArgumentException rather than falling back to defaults.
        val settings = intent.getParcelableExtra<WeatherForecastResult?>(WEATHER_FORECAST_INTENT_EXTRA)
            ?: throw IllegalArgumentException("Weather forecast settings must not be null")
        // The int passed to newIntent as value arrives here as temperatureFormatIndex.
        weatherViewModel.configure(WeatherForecastViewModel.Mode.SETTINGS, settings.weatherForecastEnabled, settings.temperatureFormatIndex, settings.weatherLocation)
        weatherBinding.weatherForecastView.bind(this, weatherViewModel)
    }

    override fun finishWithResult() {
        // Only a valid configuration reaches super.finishWithResult; otherwise the screen stays
        // open and shows the geolocation-or-manual error.
        if (weatherViewModel.isLocationAvailable) {
            super.finishWithResult()
        } else {
            weatherBinding.scrollView.scrollY = 0 // reset scroll
            weatherBinding.weatherForecastView.showErrorMessage(R.string.settings_section_weather_geolocationormanual)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a location permission granted or revoked while the activity was
        // paused is reflected when the user returns.
        weatherBinding.weatherForecastView.refreshLocationPermissions()
    }

    companion object {

        private const val WEATHER_FORECAST_INTENT_EXTRA = "weather_forecast_result_key"

        @JvmStatic
        fun newIntent(context: Context, enabled: Boolean, value: Int, locationData: DeviceSettingsData): Intent {
            val intent = Intent(context, WeatherForecastActivity::class.java)
            intent.putExtra(
                WEATHER_FORECAST_INTENT_EXTRA,
                WeatherForecastResult(enabled, value, locationData)
            )
            return intent
        }

    }
}
