/*
 * Turns an axis value into a label by finding the value's position among the axis' computed
 * entries and returning the string at that position.
 */
package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels an axis from an array in the order of its label entries: the axis' first label gets the
 * first string, the second the second, and so on (with a forced label count of the array's length,
 * one label per string, wherever the entries fall). Entries past the array get no text.
 */
public class StringArrayFormatter extends ValueFormatter {

    public final String[] values;

    public StringArrayFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Floats are compared exactly. With entries [0, 5, 10] and values {"a", "b", "c"}, the
        // value 5 matches at i = 1 and gets "b", while 7 matches nothing and gets an empty string.
        for (int i = 0; i < axis.mEntryCount && i < values.length; i++) {
            if (axis.mEntries[i] == value) {
                return values[i];
            }
        }
        return "";
    }
}
