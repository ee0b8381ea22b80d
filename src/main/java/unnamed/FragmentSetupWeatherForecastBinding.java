/*
 * Holds typed references to the views of the fragment_setup_weather_forecast layout: a
 * ConstraintLayout root, two TextViews and a WeatherForecastView. Callers either go through
 * inflate, which calls bind, or pass an already inflated view straight to bind. bind looks up each
 * child by id and builds the binding only when all three are found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastView;

public final class FragmentSetupWeatherForecastBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textviewSetupWeatherDescription;
    public final TextView textviewSetupWeatherTitle;
    public final WeatherForecastView weatherForecastView;

    public FragmentSetupWeatherForecastBinding(ConstraintLayout root, TextView textviewSetupWeatherDescription, TextView textviewSetupWeatherTitle, WeatherForecastView weatherForecastView) {
        this.root = root;
        this.textviewSetupWeatherDescription = textviewSetupWeatherDescription;
        this.textviewSetupWeatherTitle = textviewSetupWeatherTitle;
        this.weatherForecastView = weatherForecastView;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with attachToParent false and adds the view by hand only when z is true, so
     * viewGroup must be non-null in that case. The binding is built from the inflated root either
     * way.
     */
    public static FragmentSetupWeatherForecastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_setup_weather_forecast, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentSetupWeatherForecastBinding bind(View view) {
        // hvid tracks the id being looked up, so the exception below names the first missing
        // child. Lookups run in the order description, title, forecast view.
        int hvid = R.id.textview_setup_weather_description;
        TextView hvtextviewSetupWeatherDescription = (TextView) ViewBindings.findChildViewById(view, R.id.textview_setup_weather_description);
        if (hvtextviewSetupWeatherDescription != null) {
            hvid = R.id.textview_setup_weather_title;
            TextView hvtextviewSetupWeatherTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textview_setup_weather_title);
            if (hvtextviewSetupWeatherTitle != null) {
                hvid = R.id.weather_forecast_view;
                WeatherForecastView hvweatherForecastView = (WeatherForecastView) ViewBindings.findChildViewById(view, R.id.weather_forecast_view);
                if (hvweatherForecastView != null) {
                    // The root view is cast to ConstraintLayout without a check, so binding a view
                    // whose root is another type throws ClassCastException.
                    return new FragmentSetupWeatherForecastBinding((ConstraintLayout) view, hvtextviewSetupWeatherDescription, hvtextviewSetupWeatherTitle, hvweatherForecastView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(hvid)));
    }
}
