/*
 * Draws a sleep-stage ring: a background arc starting at 0 degrees over the full arc angle, then
 * light, deep and rem segments laid end to end from 90 degrees, the bottom of the canvas. Each
 * segment's sweep is its value divided by max times the arc angle, rounded up. Every setter calls
 * invalidate, which rebuilds the paint before the redraw. Stroke width, max, background color, arc
 * angle and the three stage values go into a Bundle on save. On restore, max is set before the
 * stage values because their setters check against it.
 */
package com.torrodex.decathlonconnect.views.circleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

/*
* Draw a circle like progress bar
*
* */
public final class ArcProgressViewSleep extends AbstractArcProgressView {

    public static final Companion Companion = new Companion();

    /**
     * Stage amounts in the same units as max; each one becomes that share of the arc angle in
     * onDraw.
     */
    public int deepProgress;
    public int lightProgress;
    public int remProgress;
    /**
     * Per-segment stroke colors, applied to the shared paint just before each segment is drawn.
     */
    public int remStrokeColor;
    public int lightStrokeColor;
    public int deepStrokeColor;

    public final int getDeepProgress() {
        return this.deepProgress;
    }

    /**
     * Values below 0 or above the current max are ignored and cause no redraw; the light and rem
     * setters follow the same rule.
     */
    public final void setDeepProgress(int value) {
        if (value >= 0 && value <= this.getMax()) {
            this.deepProgress = value;
            this.invalidate();
        }
    }

    public final int getLightProgress() {
        return this.lightProgress;
    }

    public final void setLightProgress(int value) {
        if (value >= 0 && value <= this.getMax()) {
            this.lightProgress = value;
            this.invalidate();
        }
    }

    public final int getRemProgress() {
        return this.remProgress;
    }

    public final void setRemProgress(int value) {
        if (value >= 0 && value <= this.getMax()) {
            this.remProgress = value;
            this.invalidate();
        }
    }

    public final int getRemStrokeColor() {
        return this.remStrokeColor;
    }

    /**
     * Color setters accept any value and redraw right away; the other two color setters work the
     * same way.
     */
    public final void setRemStrokeColor(int value) {
        this.remStrokeColor = value;
        this.invalidate();
    }

    public final int getLightStrokeColor() {
        return this.lightStrokeColor;
    }

    public final void setLightStrokeColor(int value) {
        this.lightStrokeColor = value;
        this.invalidate();
    }

    public final int getDeepStrokeColor() {
        return this.deepStrokeColor;
    }

    public final void setDeepStrokeColor(int value) {
        this.deepStrokeColor = value;
        this.invalidate();
    }

    public ArcProgressViewSleep(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.initPaint();
    }

    public ArcProgressViewSleep(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Unlike the single arc view, no stroke cap is set here; onDraw sets flat ends on each draw.
     */
    private final void initPaint() {
        this.setPaint(new Paint());
        this.getPaint().setAntiAlias(true);
        this.getPaint().setStrokeWidth(this.getStrokeWidth());
        this.getPaint().setStyle(Paint.Style.STROKE);
    }

    @Override
    public void invalidate() {
        this.initPaint();
        super.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.getPaint().setColor(this.getBackgroundStrokeColor());
        this.getPaint().setStrokeCap(Paint.Cap.BUTT);

        // With a 360-degree arc angle the background is a full ring under the segments, whatever
        // its start angle.
        canvas.drawArc(this.getRectF(), 0.0F, this.getArcAngle(), false, this.getPaint());
        // Rounding up means small stages still show; e.g. deep 1 of max 7 on a 360 arc gives
        // 51.43, drawn as 52, so the three sweeps together can exceed the exact total by up to 3
        // degrees.
        float deepSweepAngle = (float) Math.ceil((double) (this.deepProgress * this.getArcAngle() / (float) this.getMax()));
        float lightSweepAngle = (float) Math.ceil((double) (this.lightProgress * this.getArcAngle() / (float) this.getMax()));
        float remSweepAngle = (float) Math.ceil((double) (this.remProgress * this.getArcAngle() / (float) this.getMax()));

        // Order matters because each segment starts where the previous one ended; e.g. light 108
        // covers 90 to 198, so deep starts at 198.
        this.getPaint().setColor(this.lightStrokeColor);
        // Stages with a zero sweep are skipped, which leaves the background visible there.
        if (lightSweepAngle > 0) {
            canvas.drawArc(this.getRectF(), 90.0F, lightSweepAngle, false, this.getPaint());
        }

        this.getPaint().setColor(this.deepStrokeColor);
        if (deepSweepAngle > 0) {
            canvas.drawArc(this.getRectF(), 90 + lightSweepAngle, deepSweepAngle, false, this.getPaint());
        }

        this.getPaint().setColor(this.remStrokeColor);
        if (remSweepAngle > 0) {
            canvas.drawArc(this.getRectF(), 90 + lightSweepAngle + deepSweepAngle, remSweepAngle, false, this.getPaint());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putFloat("stroke_width", this.getStrokeWidth());
        // Segment colors are not written to the Bundle, so they keep whatever the view holds at
        // restore.
        bundle.putInt("max", this.getMax());
        bundle.putInt("background_stroke_color", this.getBackgroundStrokeColor());
        bundle.putFloat("arc_angle", this.getArcAngle());
        bundle.putInt("deep_progress", this.deepProgress);
        bundle.putInt("light_progress", this.lightProgress);
        bundle.putInt("rem_progress", this.remProgress);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            this.setStrokeWidth(bundle.getFloat("stroke_width"));
            // Max must be in place before the stage setters run, or stage values above the old max
            // would be dropped.
            this.setMax(bundle.getInt("max"));
            this.setBackgroundStrokeColor(bundle.getInt("background_stroke_color"));
            // Rebuilds the paint so the restored stroke width is used; the stage setters below
            // also trigger invalidate and a redraw.
            this.initPaint();
            this.setDeepProgress(bundle.getInt("deep_progress"));
            this.setLightProgress(bundle.getInt("light_progress"));
            this.setRemProgress(bundle.getInt("rem_progress"));
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    public static final class Companion {
        public Companion() {}
    }
}
