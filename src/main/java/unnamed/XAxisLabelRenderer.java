/*
 * Splits each x-axis label at its line breaks and draws the pieces with the base renderer, each
 * piece lower than the one before; all other axis drawing is inherited.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x labels of the stacked bar graphs, a label holding line breaks on several lines, one
 * under the other.
 */
public class XAxisLabelRenderer extends XAxisRenderer {

    public XAxisLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // A null label draws nothing instead of reaching split.
        if (formattedLabel == null) {
            return;
        }
        // Line pitch is 1.2 times the measured height of "Q" in the label paint, so a 10 px Q
        // gives 12 px between lines.
        float lineHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q") * 1.2f;
        String[] lines = formattedLabel.split("\n");
        for (int i = 0; i < lines.length; i++) {
            super.drawLabel(c, lines[i], x, y + i * lineHeight, anchor, angleDegrees);
        }
    }
}
