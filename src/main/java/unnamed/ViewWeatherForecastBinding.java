package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

/**
 * Typed references to every view with an id in the weather forecast layout. All fields are
 * non-null once bind returns, because bind throws rather than leaving a field empty.
 */
public final class ViewWeatherForecastBinding implements ViewBinding {

    public final ProgressBar autoLoadingSpinner;

    public final TextView activateGeolocationText;

    public final TextView automaticLocationText;

    public final RadioButton celsiusButton;

    public final ConstraintLayout clTemperatureUnit;

    public final ConstraintLayout clWeatherForecastConfiguration;

    public final ConstraintLayout clWeatherForecastError;

    public final ConstraintLayout clWeatherForecastErrorEmbedded;

    public final ConstraintLayout clWeatherForecastGeolocationDetails;

    public final ConstraintLayout clWeatherForecastGeolocationGroup;

    public final ConstraintLayout clWeatherLocationChooseGroup;

    public final TextView chooseLocationTitle;

    public final ImageView clearTextIcon;

    public final ListView cityList;

    public final RadioButton fahrenheitButton;

    public final ConstraintLayout root;

    public final TextView errorMessage;

    public final ImageView errorIcon;

    public final SettingsButtonSwitch forecastEnableSwitch;

    public final SettingsButtonSwitch geolocationToggle;

    public final ProgressBar manualLoadingSpinner;

    public final TextView manualLocationText;

    public final EditText searchInput;

    public final View temperatureSeparator;

    public final RadioGroup temperatureRadioGroup;

    public final TextView temperatureTitle;

    public final TextView locationAutoLabel;

    public final TextView locationDisabledError;

    public final TextView selectedLocationLabel;

    public final TextView syncExplanationAutoText;

    public final TextView syncExplanationManualText;

    /**
     * The parameter order differs from the field declaration order. Callers must pass the views in
     * exactly this order, because many parameters share a type and a swap would still compile.
     */
    public ViewWeatherForecastBinding(ConstraintLayout root, ProgressBar autoLoadingSpinner, ConstraintLayout clTemperatureUnit, ConstraintLayout clWeatherForecastConfiguration, ConstraintLayout clWeatherForecastError, ConstraintLayout clWeatherForecastErrorEmbedded, ConstraintLayout clWeatherForecastGeolocationDetails, ConstraintLayout clWeatherForecastGeolocationGroup, ConstraintLayout clWeatherLocationChooseGroup, EditText searchInput, ImageView clearTextIcon, ImageView errorIcon, ListView cityList, ProgressBar manualLoadingSpinner, View temperatureSeparator, TextView activateGeolocationText, TextView automaticLocationText, TextView chooseLocationTitle, TextView errorMessage, TextView locationAutoLabel, TextView locationDisabledError, TextView manualLocationText, TextView selectedLocationLabel, TextView syncExplanationAutoText, TextView syncExplanationManualText, SettingsButtonSwitch forecastEnableSwitch, SettingsButtonSwitch geolocationToggle, RadioGroup temperatureRadioGroup, TextView temperatureTitle, RadioButton celsiusButton, RadioButton fahrenheitButton) {
        this.root = root;
        this.autoLoadingSpinner = autoLoadingSpinner;
        this.clTemperatureUnit = clTemperatureUnit;
        this.clWeatherForecastConfiguration = clWeatherForecastConfiguration;
        this.clWeatherForecastError = clWeatherForecastError;
        this.clWeatherForecastErrorEmbedded = clWeatherForecastErrorEmbedded;
        this.clWeatherForecastGeolocationDetails = clWeatherForecastGeolocationDetails;
        this.clWeatherForecastGeolocationGroup = clWeatherForecastGeolocationGroup;
        this.clWeatherLocationChooseGroup = clWeatherLocationChooseGroup;
        this.searchInput = searchInput;
        this.clearTextIcon = clearTextIcon;
        this.errorIcon = errorIcon;
        this.cityList = cityList;
        this.manualLoadingSpinner = manualLoadingSpinner;
        this.temperatureSeparator = temperatureSeparator;
        this.activateGeolocationText = activateGeolocationText;
        this.automaticLocationText = automaticLocationText;
        this.chooseLocationTitle = chooseLocationTitle;
        this.errorMessage = errorMessage;
        this.locationAutoLabel = locationAutoLabel;
        this.locationDisabledError = locationDisabledError;
        this.manualLocationText = manualLocationText;
        this.selectedLocationLabel = selectedLocationLabel;
        this.syncExplanationAutoText = syncExplanationAutoText;
        this.syncExplanationManualText = syncExplanationManualText;
        this.forecastEnableSwitch = forecastEnableSwitch;
        this.geolocationToggle = geolocationToggle;
        this.temperatureRadioGroup = temperatureRadioGroup;
        this.temperatureTitle = temperatureTitle;
        this.celsiusButton = celsiusButton;
        this.fahrenheitButton = fahrenheitButton;
    }

    /**
     * Looks up each required child by id, in order. It fails on the first one that is absent or
     * has no match. The cast assumes the view passed in is the layout's root ConstraintLayout; any
     * other root throws ClassCastException.
     */
    public static ViewWeatherForecastBinding bind(View view) {
        // id always holds the id currently being looked up. If that lookup returns null, the error
        // message after the chain names exactly that view.
        int id = R.id.auto_loading_spinner;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.auto_loading_spinner);
        if (progressBar != null) {
            id = R.id.cl_temperature_unit;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_temperature_unit);
            if (constraintLayout != null) {
                id = R.id.cl_weather_forecast_configuration;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_configuration);
                if (constraintLayout2 != null) {
                    id = R.id.cl_weather_forecast_error;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_error);
                    if (constraintLayout3 != null) {
                        id = R.id.cl_weather_forecast_error_embedded;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_error_embedded);
                        if (constraintLayout4 != null) {
                            id = R.id.cl_weather_forecast_geolocation_details;
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_geolocation_details);
                            if (constraintLayout5 != null) {
                                id = R.id.cl_weather_forecast_geolocation_group;
                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_geolocation_group);
                                if (constraintLayout6 != null) {
                                    id = R.id.cl_weather_location_choose_group;
                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_location_choose_group);
                                    if (constraintLayout7 != null) {
                                        id = R.id.et_weather_search_input;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_weather_search_input);
                                        if (editText != null) {
                                            id = R.id.iv_clear_text;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_clear_text);
                                            if (imageView != null) {
                                                id = R.id.iv_error_icon;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_error_icon);
                                                if (imageView2 != null) {
                                                    id = R.id.lv_city;
                                                    ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.lv_city);
                                                    if (listView != null) {
                                                        id = R.id.manual_loading_spinner;
                                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.manual_loading_spinner);
                                                        if (progressBar2 != null) {
                                                            id = R.id.separator_temperature;
                                                            // The separator is only needed as a plain View, so
                                                            // no cast is made here.
                                                            View separatorView = ViewBindings.findChildViewById(view, R.id.separator_temperature);
                                                            if (separatorView != null) {
                                                                id = R.id.tv_activate_geolocation;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_activate_geolocation);
                                                                if (textView != null) {
                                                                    id = R.id.tv_automatic_weather_location;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_automatic_weather_location);
                                                                    if (textView2 != null) {
                                                                        id = R.id.tv_choose_location_title;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_choose_location_title);
                                                                        if (textView3 != null) {
                                                                            id = R.id.tv_error_message;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_message);
                                                                            if (textView4 != null) {
                                                                                id = R.id.tv_location_auto_label;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location_auto_label);
                                                                                if (textView5 != null) {
                                                                                    id = R.id.tv_location_disabled_error;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location_disabled_error);
                                                                                    if (textView6 != null) {
                                                                                        id = R.id.tv_manual_weather_location;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_manual_weather_location);
                                                                                        if (textView7 != null) {
                                                                                            id = R.id.tv_selected_location_label;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_selected_location_label);
                                                                                            if (textView8 != null) {
                                                                                                id = R.id.tv_sync_explanation_auto;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sync_explanation_auto);
                                                                                                if (textView9 != null) {
                                                                                                    id = R.id.tv_sync_explanation_manual;
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sync_explanation_manual);
                                                                                                    if (textView10 != null) {
                                                                                                        id = R.id.weather_forecast_enable_switch;
                                                                                                        SettingsButtonSwitch settingsButtonSwitch = (SettingsButtonSwitch) ViewBindings.findChildViewById(view, R.id.weather_forecast_enable_switch);
                                                                                                        if (settingsButtonSwitch != null) {
                                                                                                            id = R.id.weather_forecast_geolocation_toggle;
                                                                                                            SettingsButtonSwitch settingsButtonSwitch2 = (SettingsButtonSwitch) ViewBindings.findChildViewById(view, R.id.weather_forecast_geolocation_toggle);
                                                                                                            if (settingsButtonSwitch2 != null) {
                                                                                                                id = R.id.weather_forecast_radio_group;
                                                                                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.weather_forecast_radio_group);
                                                                                                                if (radioGroup != null) {
                                                                                                                    id = R.id.weather_forecast_temperature_title;
                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.weather_forecast_temperature_title);
                                                                                                                    if (textView11 != null) {
                                                                                                                        id = R.id.weather_temperature_celsius;
                                                                                                                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.weather_temperature_celsius);
                                                                                                                        if (radioButton != null) {
                                                                                                                            id = R.id.weather_temperature_fahrenheit;
                                                                                                                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.weather_temperature_fahrenheit);
                                                                                                                            if (radioButton2 != null) {
                                                                                                                                // Reached only when all 30 child lookups succeed.
                                                                                                                                // Every other path falls through to the throw below.
                                                                                                                                return new ViewWeatherForecastBinding((ConstraintLayout) view, progressBar, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, editText, imageView, imageView2, listView, progressBar2, separatorView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, settingsButtonSwitch, settingsButtonSwitch2, radioGroup, textView11, radioButton, radioButton2);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends up here, named by its resource entry, for example "…:id/lv_city".
        // Renaming an id in the layout without updating it here therefore fails at bind time, not
        // silently.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout is always inflated detached, with attach set to false, and added to the parent
     * afterwards. This keeps the parent's layout params while the returned root stays the inflated
     * view. When attachToParent is true, viewGroup must not be null.
     */
    public static ViewWeatherForecastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_weather_forecast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is the outer ConstraintLayout passed to the constructor, not the parent view group
     * given to inflate.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
