/*
 * Extends a chart bar entry with a start and end time in milliseconds and a set of integer codes.
 * The constructors chain, so the five-argument form sets x, y and the time range, then records its
 * code through addCode.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

import java.util.HashSet;
import java.util.Set;

public class SleepBarEntry extends BarEntry {
    /**
     * A HashSet, so a repeated code is stored once and order is not kept; getCodes returns this
     * same set.
     */
    public Set<Integer> codes = new HashSet();
    public long endMillis;
    public long startMillis;

    public Set<Integer> getCodes() {
        return this.codes;
    }

    public long getEndMillis() {
        return this.endMillis;
    }

    public long getStartMillis() {
        return this.startMillis;
    }

    // Code 402 is never recorded
    public void addCode(int i) {
        if (i != 402) {
            this.codes.add(Integer.valueOf(i));
        }
    }

    public boolean hasCodes() {
        return !this.codes.isEmpty();
    }

    public SleepBarEntry(float x, float y) {
        super(x, y);
    }

    public SleepBarEntry(float x, float y, long startMillis, long endMillis) {
        this(x, y);
        this.endMillis = endMillis;
        this.startMillis = startMillis;
    }

    public SleepBarEntry(float x, float y, long startMillis, long endMillis, int i) {
        this(x, y, startMillis, endMillis);
        addCode(i);
    }
}
