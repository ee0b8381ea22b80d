/*
 * Chart marker that shows the highlighted entry's Y value in a bubble placed above the touched
 * point. MPAndroidChart calls refreshContent with the entry and its highlight, then getOffset to
 * position the view. The offset is computed once from the measured size and reused afterwards.
 * Text and bubble colour come from the highlight, and the number format comes from the highlight's
 * flags plus the unitType given at construction.
 */
package com.torrodex.decathlonconnect.views.graphs.marker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import unnamed.MeasureHighlight;
import unnamed.UnitFormatter;

/**
 * Chart marker showing an entry's Y value, tinted and formatted from the highlight. Only a
 * MeasureHighlight updates the text; other highlights keep the last content.
 */
public class MaximumValueMarker extends MarkerView {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.iv_bubble)
    ImageView ivBubble;

    /**
     * Unit selector passed unchanged to every UnitFormatter call below.
     */
    public int unitType;

    public Context context;
    public MPPointF offset;

    public MaximumValueMarker(Context context, int layoutResource, int unitType) {
        super(context, layoutResource);
        ButterKnife.bind(this);
        this.unitType = unitType;
        this.context = context;
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            // The negative half-width centres the bubble horizontally on the point, and the
            // negative height lifts it fully above. Because of integer division, a 41 px wide view
            // moves 20 px left.
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (highlight instanceof MeasureHighlight) {
            MeasureHighlight scatterHighlight = (MeasureHighlight) highlight;
            // Update UI with color highlight
            tvContent.setTextColor(scatterHighlight.getColor());
            // SRC_ATOP tints only the drawable's opaque pixels, so the bubble keeps its shape
            // while taking the highlight colour.
            ivBubble.getDrawable().setColorFilter(scatterHighlight.getColor(), PorterDuff.Mode.SRC_ATOP);
            // Decimal values get either pace formatting or one fractional digit. Other values are
            // formatted with zero digits, so 12.6 gives 13 before localizeDecimal runs.
            if (scatterHighlight.isDecimal()) {
                if (scatterHighlight.useUnitConversion()) {
                    tvContent.setText(UnitFormatter.getInstance().formatPace(context, e.getY(), unitType, false, false));
                } else {
                    tvContent.setText(UnitFormatter.getInstance().localizeDecimal(Utils.formatNumber(e.getY(), 1, true), unitType));
                }
            } else {
                tvContent.setText(UnitFormatter.getInstance().localizeDecimal(Utils.formatNumber(e.getY(), 0, true), unitType));
            }
        }
        // Called after the text is set because the base implementation measures and lays out the
        // view, so the bubble's size follows the new text.
        super.refreshContent(e, highlight);
    }
}
