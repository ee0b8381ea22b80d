/*
 * A view binding for a layout whose root is a NestedScrollView holding a WeatherForecastView. bind
 * casts the given view to the root type, finds the forecast view by id among its children and
 * wraps both. The root is stored twice, as rootView and as scrollView.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastView;

public final class WeatherForecastBinding implements ViewBinding {

    public final NestedScrollView rootView;
    public final NestedScrollView scrollView;
    public final WeatherForecastView weatherForecastView;

    public WeatherForecastBinding(NestedScrollView rootView, NestedScrollView scrollView, WeatherForecastView weatherForecastView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.weatherForecastView = weatherForecastView;
    }

    public static WeatherForecastBinding bind(View view) {
        // Throws ClassCastException if the passed view is not a NestedScrollView.
        NestedScrollView rootView = (NestedScrollView) view;
        WeatherForecastView weatherForecastView = ViewBindings.findChildViewById(view, R.id.weather_forecast_view);
        // The forecast view is required: if the id is not found, binding fails with a
        // NullPointerException naming the resource instead of returning a partial binding.
        if (weatherForecastView == null) {
            String resourceName = view.getResources().getResourceName(R.id.weather_forecast_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new WeatherForecastBinding(rootView, (NestedScrollView) view, weatherForecastView);
    }


    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
