/*
 * Keeps typed references to the views of the weather forecast settings layout: a forecast switch,
 * a geolocation toggle, a city search with a results list, a temperature unit radio group, loading
 * spinners and error texts. inflate creates the tree and passes it to bind. bind resolves thirty
 * children in a fixed order and hands them to the constructor, which stores each in a final field.
 * Screen code reads the fields directly, and nothing here holds state beyond those references or
 * changes them after construction.
 */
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

    /**
     * From auto_loading_spinner, the first id bind looks up, so a layout lacking it fails before
     * any other check.
     */
    public final ProgressBar autoLoadingSpinner;

    /**
     * From tv_activate_geolocation, fifteenth in bind's lookup order.
     */
    public final TextView activateGeolocationText;

    /**
     * From tv_automatic_weather_location; the field name drops the word weather from the id.
     */
    public final TextView automaticLocationText;

    /**
     * From weather_temperature_celsius, the second to last lookup; any RadioButton subclass passes
     * the cast.
     */
    public final RadioButton celsiusButton;

    /**
     * From cl_temperature_unit, the second lookup; like the other cl fields it is a
     * ConstraintLayout child distinct from root.
     */
    public final ConstraintLayout clTemperatureUnit;

    /**
     * From cl_weather_forecast_configuration. The seven ConstraintLayout lookups share one cast
     * type, so bind cannot tell if the layout swaps two of their ids.
     */
    public final ConstraintLayout clWeatherForecastConfiguration;

    /**
     * From cl_weather_forecast_error, the fourth lookup.
     */
    public final ConstraintLayout clWeatherForecastError;

    /**
     * From cl_weather_forecast_error_embedded, the fifth lookup.
     */
    public final ConstraintLayout clWeatherForecastErrorEmbedded;

    /**
     * From cl_weather_forecast_geolocation_details.
     */
    public final ConstraintLayout clWeatherForecastGeolocationDetails;

    /**
     * From cl_weather_forecast_geolocation_group, the seventh lookup.
     */
    public final ConstraintLayout clWeatherForecastGeolocationGroup;

    /**
     * From cl_weather_location_choose_group, the last of the ConstraintLayout lookups.
     */
    public final ConstraintLayout clWeatherLocationChooseGroup;

    /**
     * From tv_choose_location_title.
     */
    public final TextView chooseLocationTitle;

    /**
     * From iv_clear_text; the field name differs from the id, so search for the id when tracing
     * layout changes.
     */
    public final ImageView clearTextIcon;

    /**
     * From lv_city, cast to ListView; any other widget class under that id would throw
     * ClassCastException in bind.
     */
    public final ListView cityList;

    /**
     * From weather_temperature_fahrenheit, the last lookup; bind returns only after it succeeds.
     */
    public final RadioButton fahrenheitButton;

    /**
     * Not looked up by id: this is the view given to bind, cast to ConstraintLayout, so its id
     * never appears in the missing-view message.
     */
    public final ConstraintLayout root;

    /**
     * From tv_error_message.
     */
    public final TextView errorMessage;

    /**
     * From iv_error_icon, the eleventh lookup.
     */
    public final ImageView errorIcon;

    /**
     * From weather_forecast_enable_switch, cast to SettingsButtonSwitch, so the layout must
     * declare that class or a subclass for this id.
     */
    public final SettingsButtonSwitch forecastEnableSwitch;

    /**
     * From weather_forecast_geolocation_toggle, also a SettingsButtonSwitch.
     */
    public final SettingsButtonSwitch geolocationToggle;

    /**
     * From manual_loading_spinner; distinct from autoLoadingSpinner, which bind resolves first.
     */
    public final ProgressBar manualLoadingSpinner;

    /**
     * From tv_manual_weather_location, which bind reaches after tv_location_disabled_error.
     */
    public final TextView manualLocationText;

    /**
     * From et_weather_search_input, the ninth lookup.
     */
    public final EditText searchInput;

    /**
     * From separator_temperature; typed as plain View, so the layout may use any widget class for
     * it.
     */
    public final View temperatureSeparator;

    /**
     * From weather_forecast_radio_group; the two temperature buttons are bound to their own fields
     * rather than reached through this group.
     */
    public final RadioGroup temperatureRadioGroup;

    /**
     * From weather_forecast_temperature_title.
     */
    public final TextView temperatureTitle;

    /**
     * From tv_location_auto_label.
     */
    public final TextView locationAutoLabel;

    /**
     * From tv_location_disabled_error.
     */
    public final TextView locationDisabledError;

    /**
     * From tv_selected_location_label.
     */
    public final TextView selectedLocationLabel;

    /**
     * From tv_sync_explanation_auto.
     */
    public final TextView syncExplanationAutoText;

    /**
     * From tv_sync_explanation_manual. The fields with tv ids all use plain TextView casts, so an
     * EditText or Button under one of these ids still binds.
     */
    public final TextView syncExplanationManualText;

    /**
     * The parameter order differs from the field declaration order. Callers must pass the views in
     * exactly this order, because many parameters share a type and a swap would still compile.
     */
    public ViewWeatherForecastBinding(ConstraintLayout root, ProgressBar autoLoadingSpinner, ConstraintLayout clTemperatureUnit, ConstraintLayout clWeatherForecastConfiguration, ConstraintLayout clWeatherForecastError, ConstraintLayout clWeatherForecastErrorEmbedded, ConstraintLayout clWeatherForecastGeolocationDetails, ConstraintLayout clWeatherForecastGeolocationGroup, ConstraintLayout clWeatherLocationChooseGroup, EditText searchInput, ImageView clearTextIcon, ImageView errorIcon, ListView cityList, ProgressBar manualLoadingSpinner, View temperatureSeparator, TextView activateGeolocationText, TextView automaticLocationText, TextView chooseLocationTitle, TextView errorMessage, TextView locationAutoLabel, TextView locationDisabledError, TextView manualLocationText, TextView selectedLocationLabel, TextView syncExplanationAutoText, TextView syncExplanationManualText, SettingsButtonSwitch forecastEnableSwitch, SettingsButtonSwitch geolocationToggle, RadioGroup temperatureRadioGroup, TextView temperatureTitle, RadioButton celsiusButton, RadioButton fahrenheitButton) {
        // Stores without checking, so only bind guarantees the non-null fields; a binding built
        // directly carries whatever views it is given, nulls included.
        this.root = root;
        // Fields are assigned in parameter order. A new view needs a field, a parameter, an
        // assignment and a matching argument in bind.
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
        // Each lookup passes the R.id constant itself rather than id. Both hold the same value, so
        // renaming an id means editing the assignment and the call together.
        ProgressBar autoLoadingSpinner = (ProgressBar) ViewBindings.findChildViewById(view, R.id.auto_loading_spinner);
        // A null here skips every later lookup and jumps straight to the throw after the chain.
        if (autoLoadingSpinner != null) {
            // Lookups run in alphabetical order of their ids, so when several views are missing,
            // the message names the alphabetically first.
            id = R.id.cl_temperature_unit;
            // findChildViewById returns null when no view under view carries this id. A view found
            // with another widget type makes this cast throw ClassCastException instead, without
            // the missing-view message.
            ConstraintLayout clTemperatureUnit = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_temperature_unit);
            if (clTemperatureUnit != null) {
                id = R.id.cl_weather_forecast_configuration;
                // The third lookup; like every cl_ id it must be a ConstraintLayout or a subclass.
                ConstraintLayout clWeatherForecastConfiguration = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_configuration);
                if (clWeatherForecastConfiguration != null) {
                    id = R.id.cl_weather_forecast_error;
                    // cl_weather_forecast_error and cl_weather_forecast_error_embedded are
                    // separate ids, both required; a layout with only one of them fails bind.
                    ConstraintLayout clWeatherForecastError = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_error);
                    if (clWeatherForecastError != null) {
                        id = R.id.cl_weather_forecast_error_embedded;
                        ConstraintLayout clWeatherForecastErrorEmbedded = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_error_embedded);
                        if (clWeatherForecastErrorEmbedded != null) {
                            id = R.id.cl_weather_forecast_geolocation_details;
                            // The geolocation details and group containers are both required and
                            // resolved one after the other.
                            ConstraintLayout clWeatherForecastGeolocationDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_geolocation_details);
                            if (clWeatherForecastGeolocationDetails != null) {
                                id = R.id.cl_weather_forecast_geolocation_group;
                                ConstraintLayout clWeatherForecastGeolocationGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_forecast_geolocation_group);
                                if (clWeatherForecastGeolocationGroup != null) {
                                    id = R.id.cl_weather_location_choose_group;
                                    // The last ConstraintLayout lookup; from here on the casts
                                    // switch to input, image and list widgets.
                                    ConstraintLayout clWeatherLocationChooseGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_weather_location_choose_group);
                                    if (clWeatherLocationChooseGroup != null) {
                                        id = R.id.et_weather_search_input;
                                        // Locals keep the id-based names, while the constructor
                                        // stores them in differently named fields; this one
                                        // becomes searchInput.
                                        EditText etWeatherSearchInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_weather_search_input);
                                        if (etWeatherSearchInput != null) {
                                            id = R.id.iv_clear_text;
                                            // iv_clear_text becomes clearTextIcon; any ImageView
                                            // subclass, such as an ImageButton, passes this cast.
                                            ImageView ivClearText = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_clear_text);
                                            if (ivClearText != null) {
                                                id = R.id.iv_error_icon;
                                                // iv_error_icon becomes errorIcon, the eleventh of
                                                // thirty lookups.
                                                ImageView ivErrorIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_error_icon);
                                                if (ivErrorIcon != null) {
                                                    id = R.id.lv_city;
                                                    // A ListView cast; changing the list widget in the
                                                    // layout requires changing this cast and the field
                                                    // type together.
                                                    ListView lvCity = (ListView) ViewBindings.findChildViewById(view, R.id.lv_city);
                                                    if (lvCity != null) {
                                                        id = R.id.manual_loading_spinner;
                                                        ProgressBar manualLoadingSpinner = (ProgressBar) ViewBindings.findChildViewById(view, R.id.manual_loading_spinner);
                                                        // manual_loading_spinner keeps the same name as its
                                                        // field, like auto_loading_spinner.
                                                        if (manualLoadingSpinner != null) {
                                                            id = R.id.separator_temperature;
                                                            // The separator is only needed as a plain View, so
                                                            // no cast is made here.
                                                            View separatorView = ViewBindings.findChildViewById(view, R.id.separator_temperature);
                                                            if (separatorView != null) {
                                                                id = R.id.tv_activate_geolocation;
                                                                // The tv_ lookups from here to
                                                                // tv_sync_explanation_manual are ten TextView casts,
                                                                // matched to fields by position in the constructor
                                                                // call.
                                                                TextView tvActivateGeolocation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_activate_geolocation);
                                                                if (tvActivateGeolocation != null) {
                                                                    id = R.id.tv_automatic_weather_location;
                                                                    TextView tvAutomaticWeatherLocation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_automatic_weather_location);
                                                                    if (tvAutomaticWeatherLocation != null) {
                                                                        id = R.id.tv_choose_location_title;
                                                                        TextView tvChooseLocationTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_choose_location_title);
                                                                        if (tvChooseLocationTitle != null) {
                                                                            id = R.id.tv_error_message;
                                                                            // tv_error_message becomes errorMessage; it is
                                                                            // resolved well after iv_error_icon because the
                                                                            // order follows the ids alphabetically.
                                                                            TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_message);
                                                                            if (tvErrorMessage != null) {
                                                                                id = R.id.tv_location_auto_label;
                                                                                TextView tvLocationAutoLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location_auto_label);
                                                                                if (tvLocationAutoLabel != null) {
                                                                                    id = R.id.tv_location_disabled_error;
                                                                                    TextView tvLocationDisabledError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_location_disabled_error);
                                                                                    if (tvLocationDisabledError != null) {
                                                                                        id = R.id.tv_manual_weather_location;
                                                                                        // tv_manual_weather_location becomes
                                                                                        // manualLocationText; the word weather is dropped
                                                                                        // from the field name, as for the automatic one.
                                                                                        TextView tvManualWeatherLocation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_manual_weather_location);
                                                                                        if (tvManualWeatherLocation != null) {
                                                                                            id = R.id.tv_selected_location_label;
                                                                                            TextView tvSelectedLocationLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_selected_location_label);
                                                                                            if (tvSelectedLocationLabel != null) {
                                                                                                id = R.id.tv_sync_explanation_auto;
                                                                                                TextView tvSyncExplanationAuto = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sync_explanation_auto);
                                                                                                if (tvSyncExplanationAuto != null) {
                                                                                                    id = R.id.tv_sync_explanation_manual;
                                                                                                    // Last of the TextView ids; after it only the two
                                                                                                    // switches, the radio group, its title and the
                                                                                                    // buttons remain.
                                                                                                    TextView tvSyncExplanationManual = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sync_explanation_manual);
                                                                                                    if (tvSyncExplanationManual != null) {
                                                                                                        id = R.id.weather_forecast_enable_switch;
                                                                                                        // The layout must use SettingsButtonSwitch, or a
                                                                                                        // subclass, for both switch ids, or the cast throws
                                                                                                        // ClassCastException.
                                                                                                        SettingsButtonSwitch weatherForecastEnableSwitch = (SettingsButtonSwitch) ViewBindings.findChildViewById(view, R.id.weather_forecast_enable_switch);
                                                                                                        if (weatherForecastEnableSwitch != null) {
                                                                                                            id = R.id.weather_forecast_geolocation_toggle;
                                                                                                            // The geolocation toggle is the second
                                                                                                            // SettingsButtonSwitch; bind cannot tell if the
                                                                                                            // layout swaps the two switch ids, as both casts
                                                                                                            // agree.
                                                                                                            SettingsButtonSwitch weatherForecastGeolocationToggle = (SettingsButtonSwitch) ViewBindings.findChildViewById(view, R.id.weather_forecast_geolocation_toggle);
                                                                                                            if (weatherForecastGeolocationToggle != null) {
                                                                                                                id = R.id.weather_forecast_radio_group;
                                                                                                                // The radio group and its two buttons are looked up
                                                                                                                // independently; bind does not check that the
                                                                                                                // buttons sit inside the group.
                                                                                                                RadioGroup weatherForecastRadioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.weather_forecast_radio_group);
                                                                                                                if (weatherForecastRadioGroup != null) {
                                                                                                                    id = R.id.weather_forecast_temperature_title;
                                                                                                                    // weather_forecast_temperature_title becomes
                                                                                                                    // temperatureTitle, the third to last argument to
                                                                                                                    // the constructor.
                                                                                                                    TextView weatherForecastTemperatureTitle = (TextView) ViewBindings.findChildViewById(view, R.id.weather_forecast_temperature_title);
                                                                                                                    if (weatherForecastTemperatureTitle != null) {
                                                                                                                        id = R.id.weather_temperature_celsius;
                                                                                                                        // If both temperature buttons are missing, the
                                                                                                                        // message names only celsius, because the chain
                                                                                                                        // stops at the first failure.
                                                                                                                        RadioButton weatherTemperatureCelsius = (RadioButton) ViewBindings.findChildViewById(view, R.id.weather_temperature_celsius);
                                                                                                                        if (weatherTemperatureCelsius != null) {
                                                                                                                            id = R.id.weather_temperature_fahrenheit;
                                                                                                                            // The thirtieth lookup; reaching its null check
                                                                                                                            // means all earlier views were found.
                                                                                                                            RadioButton weatherTemperatureFahrenheit = (RadioButton) ViewBindings.findChildViewById(view, R.id.weather_temperature_fahrenheit);
                                                                                                                            if (weatherTemperatureFahrenheit != null) {
                                                                                                                                // Reached only when all 30 child lookups succeed.
                                                                                                                                // Every other path falls through to the throw below.
                                                                                                                                return new ViewWeatherForecastBinding((ConstraintLayout) view, autoLoadingSpinner, clTemperatureUnit, clWeatherForecastConfiguration, clWeatherForecastError, clWeatherForecastErrorEmbedded, clWeatherForecastGeolocationDetails, clWeatherForecastGeolocationGroup, clWeatherLocationChooseGroup, etWeatherSearchInput, ivClearText, ivErrorIcon, lvCity, manualLoadingSpinner, separatorView, tvActivateGeolocation, tvAutomaticWeatherLocation, tvChooseLocationTitle, tvErrorMessage, tvLocationAutoLabel, tvLocationDisabledError, tvManualWeatherLocation, tvSelectedLocationLabel, tvSyncExplanationAuto, tvSyncExplanationManual, weatherForecastEnableSwitch, weatherForecastGeolocationToggle, weatherForecastRadioGroup, weatherForecastTemperatureTitle, weatherTemperatureCelsius, weatherTemperatureFahrenheit);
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
        // With a null viewGroup, LayoutInflater has no parent to build layout params from, so the
        // root's layout_width and layout_height are ignored until a parent adds it.
        View inflate = layoutInflater.inflate(R.layout.view_weather_forecast, viewGroup, false);
        if (attachToParent) {
            // Attached before bind runs, so if bind throws, the inflated view stays in viewGroup
            // with no binding returned.
            viewGroup.addView(inflate);
        }
        // bind always receives the inflated weather layout, never viewGroup, so lookups search
        // that tree only.
        return bind(inflate);
    }

    /**
     * The root is the outer ConstraintLayout passed to the constructor, not the parent view group
     * given to inflate.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same final instance on every call.
        return this.root;
    }
}
