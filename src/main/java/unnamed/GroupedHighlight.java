/*
 * A chart highlight that also carries the stack indices of the selected value and whether that
 * value is stacked. Both are set once in the constructor and read back through the two getters.
 */
package unnamed;

import com.github.mikephil.charting.highlight.Highlight;

public class GroupedHighlight extends Highlight {
    public Integer [] stackIndices;
    public boolean isStacked;

    public GroupedHighlight(float x, float y, int dataSetIndex, Integer[] stackIndices, boolean isStacked) {
        super(x, y, dataSetIndex);
        this.stackIndices = stackIndices;
        this.isStacked = isStacked;
    }

    public Integer[] getStackIndices() {
        return stackIndices;
    }

    public boolean isStackedValue() {
        return isStacked;
    }
}
