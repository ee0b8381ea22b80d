/*
 * Bar chart entry that adds a text label and a selected flag to the x value, y value and icon;
 * both extras are set once in the constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BarEntry;

public final class LabeledBarEntry extends BarEntry {

    public final String label;
    public final boolean selected;

    public LabeledBarEntry(float x, float y, Drawable icon, String label, boolean selected) {
        super(x, y, icon);

        this.label = label;
        this.selected = selected;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean getSelected() {
        return selected;
    }
}
