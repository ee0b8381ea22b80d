package unnamed


import io.reactivex.Completable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.utils.exceptions.ConfigurationException

import javax.inject.Inject

/**
 * Setup wizard step for the weather forecast settings.
 */
class WeatherForecastFragment : BaseSetupFragment() {
    /**
     * Stateful view model.
     */
    @Inject
    lateinit var viewModel: WeatherForecastQuickViewModel

    /**
     * Binding to layout file for some view reference boilerplate.
     */
    private lateinit var _binding: FragmentSetupWeatherForecastBinding

    /**
     * Access to the initialised binding.
     */
    private val binding: FragmentSetupWeatherForecastBinding
        get() = _binding

    /**
     * Injects the dependencies through the application component and hands the
     * device passed in the arguments to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        (activity.application as DecathlonConnectApplication).appComponent
            .inject(this)
        // A missing device extra leaves the view model's settings unloaded rather than failing.
        val userDevice: UserDeviceSdk? = requireArguments().getSerializable(
            "com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk?
        if (userDevice != null) {
            viewModel.loadQuickSettings(false, 0, userDevice)
        }
    }

    /**
     * Inflates the xml layout of this step.
     *
     * @param inflater           A LayoutInflater instance to inflate the layout for the first
     *                           time.
     * @param container          The parent container
     * @param savedInstanceState The Bundle that may have data dealt with previously.
     * @return The root view of the inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupWeatherForecastBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Refreshes the location permissions state.
     */
    override fun onResume() {
        super.onResume()
        // Permissions are checked again on resume because the user may have changed them while
        // away from the screen.
        _binding.weatherForecastView.refreshLocationPermissions()
    }

    /**
     * Binds the forecast view to the activity and the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding waits for onViewCreated, when the inflated view exists.
        _binding.weatherForecastView.bind(requireActivity(), viewModel)
    }

    override fun applyChanges(): Completable {
        // Saving is only attempted once the forecast is configured; otherwise the step fails
        // instead of storing incomplete settings.
        if (viewModel.isLocationAvailable()) {
            return viewModel.saveSettings()
        }
        // The message asks for geolocation or a manual location, and the failed chain carries a
        // weather ConfigurationException so the caller can stop the wizard.
        _binding.weatherForecastView.showErrorMessage(R.string.settings_section_weather_geolocationormanual)
        return Completable.error(ConfigurationException(ConfigurationException.Type.WEATHER))
    }

    override fun discardChanges(): Completable {
        return Completable.complete()
    }
}
