/*
 * Setting the chart view lets MarkerView read the chart's size when it places the marker, keeping
 * the marker inside the chart near its edges.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;

/**
 * Marker shown over a chart's selected value, laid out from the given layout and attached to the
 * chart it marks.
 */
public class ChartMarker extends MarkerView {

    public ChartMarker(Context context, int layoutResource, Chart chart) {
        super(context, layoutResource);
        setChartView(chart);
    }
}
