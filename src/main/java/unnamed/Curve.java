/*
 * Holds a labelled list of time/value samples with mode and flag settings, and maps inputs through
 * a pluggable Interpolator; toString prints the label followed by each sample.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public abstract class Curve {
    public Interpolator interpolator;
    public int flags = 0;
    public static class Sample {
        public int time;
        public float value;
    }
    public String label;
    public String tag = null;
    public int mode = 0;
    public ArrayList<Sample> samples = new ArrayList<Sample>();
    public static class Interpolator {
        public double interpolate(float v) {
            throw null;
        }
    }
    /**
     * Delegates to the assigned interpolator and narrows its double result to float, so the
     * interpolator field must be set before calling.
     */
    public float interpolate(float v) {
        return (float)interpolator.interpolate(v);
    }
    public String toString() {
        String s = label;
        // The pattern prints at most two decimals, e.g. 3.14159 becomes 3.14 and 2.0 becomes 2.
        NumberFormat df = new DecimalFormat("##.##");
        for (Sample p : samples) {
            s += "[" + p.time + " , " + df.format(p.value) + "] ";
        }
        return s;

    }
}
