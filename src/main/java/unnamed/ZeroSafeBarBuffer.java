/*
 * Fills a chart bar buffer for data sets whose first entry is a LabeledBarEntry, writing each
 * bar's edges itself, and hands any other data set to the standard BarBuffer logic. Each bar's top
 * comes from barOffset and its bottom is fixed at -10. Bars whose rounded y equals their rounded x
 * are widened by 1.25 on each side.
 */
package unnamed;


import kotlin.math.MathKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public final class ZeroSafeBarBuffer extends BarBuffer {
    public float barOffset;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ZeroSafeBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    /**
     * Edges are passed as left = x, top = barOffset * 33 / 220 - 10, right = y * phaseX and bottom
     * = -10; e.g. barOffset 220 gives top 23, and x 5.2 with y 4.9 (both rounding to 5) becomes
     * left 3.95 and right 6.15 * phaseX.
     */
    public final void addBars(IBarDataSet dataSet) {
        int entryCount = dataSet.getEntryCount();
        for (int i = 0; i < entryCount; i++) {
            BarEntry entryForIndex = dataSet.getEntryForIndex(i);
            if (entryForIndex != null) {
                // Entries whose rounded x and y coincide are widened so the bar stays visible
                int delta = MathKt.roundToInt(entryForIndex.getY()) - MathKt.roundToInt(entryForIndex.getX());
                addBar(delta == 0 ? entryForIndex.getX() - 1.25f : entryForIndex.getX(), (this.barOffset * 33.0f) / 220.0f - 10.0f, (delta == 0 ? entryForIndex.getY() + 1.25f : entryForIndex.getY()) * this.phaseX, -10.0f);
            }
        }
    }

    /**
     * Must be set before feed, because every top edge written by addBars is derived from it.
     */
    public final void setBarOffset(float f) {
        this.barOffset = f;
    }

    @Override
    public void feed(IBarDataSet data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the first entry's type chooses the path; reset rewinds the write index afterwards,
        // so the next feed writes from the start of the buffer.
        if (data.getEntryForIndex(0) instanceof LabeledBarEntry) {
            addBars(data);
            reset();
        } else {
            super.feed(data);
        }
    }
}
