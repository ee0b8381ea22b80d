/*
 * Keeps the arc settings in public fields; each setter that changes how the arc looks calls
 * invalidate, so the view redraws. rectF is recomputed from the view size and stroke width both in
 * onSizeChanged and in setStrokeWidth, so it stays current whichever changes last. No onDraw is
 * defined here; the paint, the shader and the bounds are left for subclasses to use.
 */
package com.torrodex.decathlonconnect.views.circleview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the arc progress views: holds the arc settings (max, stroke width and colours, arc angle)
 * and the bounds the arc is drawn in, inset by half the stroke width so the stroke stays inside the
 * view. Subclasses draw the arcs.
 */
public abstract class AbstractArcProgressView extends View {

    public Paint paint = new Paint();
    public RectF rectF = new RectF();
    public Shader shader;
    public float strokeWidth;
    /**
     * setMax keeps this positive; the default of 100 lets progress be read as a percentage.
     */
    public int max = 100;
    public int startStrokeColor;
    public int endStrokeColor;
    public int backgroundStrokeColor;
    /**
     * 360 draws a full circle; a smaller angle leaves a gap in the ring.
     */
    public float arcAngle = 360f;

    public AbstractArcProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final Paint getPaint() {
        return paint;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final RectF getRectF() {
        return rectF;
    }

    public final Shader getShader() {
        return shader;
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Before layout the width and height are 0, so the rect is inverted; onSizeChanged sets it
        // again once the view has a size.
        updateRect(getWidth(), getHeight());
        invalidate();
    }

    public final int getMax() {
        return max;
    }

    public final void setMax(int max) {
        // Zero or negative values are ignored: setMax(0) leaves the previous max, 100 by default.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public final int getStartStrokeColor() {
        return startStrokeColor;
    }

    public final void setStartStrokeColor(int startStrokeColor) {
        this.startStrokeColor = startStrokeColor;
        invalidate();
    }

    public final int getEndStrokeColor() {
        return endStrokeColor;
    }

    public final void setEndStrokeColor(int endStrokeColor) {
        this.endStrokeColor = endStrokeColor;
        invalidate();
    }

    public final int getBackgroundStrokeColor() {
        return backgroundStrokeColor;
    }

    public final void setBackgroundStrokeColor(int backgroundStrokeColor) {
        this.backgroundStrokeColor = backgroundStrokeColor;
        invalidate();
    }

    public final float getArcAngle() {
        return arcAngle;
    }

    public final void setArcAngle(float arcAngle) {
        this.arcAngle = arcAngle;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the arc bounds in step with every new view size.
        updateRect(w, h);
    }

    private void updateRect(int width, int height) {
        // For a 200 by 200 view with a stroke of 20, the rect is (10, 10, 190, 190). A stroke
        // centred on that edge then reaches exactly 0 and 200.
        float half = strokeWidth / 2f;
        rectF.set(half, half, width - half, height - half);
    }
}
