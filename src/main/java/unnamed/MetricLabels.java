/*
 * Looks up a bike metric's display name in a string array resource, through one shared instance
 * that holds no state.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.R;

import dec.geo.sdk.businesslayer.data.productsettings.BikeReferenceMetric;

/**
 * The name a person reads for each bike computer metric, in the pickers and rows of the page
 * configuration screen.
 */
public final class MetricLabels {

    public static final MetricLabels formatter = new MetricLabels();

    /**
     * The labels array lists the metrics in BikeReferenceMetric's declaration order.
     */
    public String format(Context context, BikeReferenceMetric metric) {
        // Example: the metric at ordinal 2 gets the array's third entry; an array shorter than the
        // enum throws ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.bike_reference_metric_labels)[metric.ordinal()];
    }
}
