/*
 * Chart formatter for the numbers above the bars. The chart library calls getFormattedValue for
 * each value. The answer is an empty string for a hidden zero, a converted distance, or the value
 * with the set decimals and thousands separators.
 */
package unnamed;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/**
 * The value written above a bar of the day details graphs, for the measure the bars show (0 steps,
 * 1 calories, 2 distance in kilometres, 3 activity minutes): a distance is shown in the user's
 * unit with one decimal; other measures with the given number of decimals. Zero values are not
 * written unless showZero is set.
 */
public class BarValueFormatter extends ValueFormatter {

    public final boolean showZero;
    public final int decimals;
    public final int measure;
    public final int unitSystem;
    public final Context context;

    public BarValueFormatter(boolean showZero, int decimals, int measure, int unitSystem, Context context) {
        this.showZero = showZero;
        this.decimals = decimals;
        this.measure = measure;
        this.unitSystem = unitSystem;
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value) {
        // The test is exact, so a small non-zero value such as 0.01 is still written.
        if (value == 0f && !showZero) {
            return "";
        }
        // For distance the decimals field is not used: the converted value always gets one
        // decimal.
        if (measure == 2) {
            return Utils.formatNumber(UnitFormatter.getInstance().applyDistanceUnit(value, unitSystem), 1, true);
        }
        return Utils.formatNumber(value, decimals, true);
    }
}
