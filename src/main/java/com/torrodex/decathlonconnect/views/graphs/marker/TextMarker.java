/*
 * Chart marker that labels the highlighted X value as a bold duration, drawn at the bottom of the
 * chart content area rather than at the touched point. refreshContent builds the text. draw places
 * the marker and uses only the horizontal part of the offset.
 */
package com.torrodex.decathlonconnect.views.graphs.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import unnamed.DurationFormatter;

public class TextMarker extends MarkerView {

    @BindView(R.id.tvContent)
    TextView tvContent;

    public int color;
    /**
     * Only compared with 300 to choose the second argument passed to DurationFormatter.format.
     */
    public long baseTime;
    public MPPointF offset;

    public TextMarker(Context context, int layoutResource, long baseTime) {
        super(context, layoutResource);
        ButterKnife.bind(this);
        this.color = Color.BLACK;
        this.baseTime = baseTime;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        // The base class may adjust this offset to keep the marker inside the chart. Only its x
        // part is used below.
        MPPointF pointF = getOffsetForDrawingAtPoint(posX, posY);

        int saveId = canvas.save();
        final float offsetX = posX + pointF.x;
        // The Y position ignores posY: the marker sits just above the X-axis labels, at the
        // content bottom minus the label height.
        final float offsetY = getChartView().getViewPortHandler().contentBottom() - getChartView().getXAxis().mLabelHeight;

        canvas.translate(offsetX, offsetY);

        draw(canvas);

        // Restoring to the saved count undoes the translate, so later chart drawing is not
        // shifted.
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getChartView().getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The X value is truncated to long before formatting, so 12.9 is formatted as 12.
        SpannableString span = new SpannableString(DurationFormatter.format((long) e.getX(), baseTime < 300));
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), 0);

        tvContent.setText(span);
        tvContent.setTextColor(color);

        super.refreshContent(e, highlight);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
