/*
 * Draws a single progress arc, first a background arc over the full arc angle and then a
 * gradient-stroked arc whose sweep is progress divided by max times the arc angle, both centred on
 * the top of the circle. The paint is rebuilt on every invalidate. The gradient shader is created
 * lazily on the first draw from the arc bounds. Progress and styling values go into a Bundle on
 * save and are read back on restore.
 */
package com.torrodex.decathlonconnect.views.circleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

/*
* Draw a circle like progress bar
*
* */
public final class ArcProgressView extends AbstractArcProgressView {

    public static final Companion Companion = new Companion();

    public int progress;

    public final int getProgress() {
        return this.progress;
    }

    public ArcProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initPaint();
    }

    public ArcProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Values below 0 or above the current max are dropped without a redraw, so max has to be set
     * before progress.
     */
    public final void setProgress(int value) {
        if (value >= 0 && value <= this.getMax()) {
            this.progress = value;
            this.invalidate();
        }
    }

    /**
     * Builds a new anti-aliased stroke paint with the current stroke width and flat ends;
     * invalidate calls this so a changed stroke width is picked up on the next draw.
     */
    public final void initPaint() {
        this.setPaint(new Paint());
        this.getPaint().setAntiAlias(true);
        this.getPaint().setStrokeWidth(this.getStrokeWidth());
        this.getPaint().setStyle(Paint.Style.STROKE);
        Paint.Cap strokeCap = Paint.Cap.BUTT;
        this.getPaint().setStrokeCap(strokeCap);
    }

    /**
     * The gradient runs horizontally across the arc bounds from the start color to the end color;
     * once a shader exists it is reused, so it keeps the bounds and colors seen at that point.
     */
    public final void initShader() {
        if (this.getShader() == null) {
            this.setShader(new LinearGradient(this.getRectF().left, this.getRectF().bottom, this.getRectF().right, this.getRectF().bottom, this.getStartStrokeColor(), this.getEndStrokeColor(), Shader.TileMode.MIRROR));
        }

    }

    @Override
    public void invalidate() {
        this.initPaint();
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.initShader();
        // Centres the arc on 270 degrees, the top of the canvas; e.g. an arc angle of 240 starts
        // at 150, and progress 50 of max 100 gives a sweep of 0.5 * 240 = 120.
        float startAngle = (float) 270 - this.getArcAngle() / (float) 2;
        float sweepAngle = (float) 1.0d * (float) this.progress / (float) this.getMax() * this.getArcAngle();
        float realStartAngle = this.progress == 0 ? 0.01F : startAngle;
        // The paint is shared between both arcs, so the shader from the previous draw must be
        // cleared or the background arc would also be drawn with the gradient.
        this.getPaint().setShader(null);
        this.getPaint().setColor(this.getBackgroundStrokeColor());
        canvas.drawArc(this.getRectF(), startAngle, this.getArcAngle(), false, this.getPaint());
        if (this.getShader() != null) {
            this.getPaint().setShader(this.getShader());
        }

        canvas.drawArc(this.getRectF(), realStartAngle, sweepAngle, false, this.getPaint());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putFloat("stroke_width", this.getStrokeWidth());
        bundle.putInt("progress", this.getProgress());
        bundle.putInt("max", this.getMax());
        bundle.putInt("start_stroke_color", this.getStartStrokeColor());
        bundle.putInt("end_stroke_color", this.getEndStrokeColor());
        bundle.putInt("background_stroke_color", this.getBackgroundStrokeColor());
        bundle.putFloat("arc_angle", this.getArcAngle());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            this.setStrokeWidth(bundle.getFloat("stroke_width"));
            // Max is restored before progress because setProgress rejects any value above the
            // current max.
            this.setMax(bundle.getInt("max"));
            this.setProgress(bundle.getInt("progress"));
            this.setStartStrokeColor(bundle.getInt("start_stroke_color"));
            this.setEndStrokeColor(bundle.getInt("end_stroke_color"));
            this.setBackgroundStrokeColor(bundle.getInt("background_stroke_color"));
            // Rebuilds the paint so the restored stroke width applies to the next draw.
            this.initPaint();
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    public static final class Companion {
        public Companion() {}
    }
}
