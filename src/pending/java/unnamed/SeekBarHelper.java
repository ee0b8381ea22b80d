/*
 * Adds tick marks to a SeekBar on top of ProgressBarHelper. loadFromAttributes reads the thumb,
 * the tick mark drawable, and its tint list and mode from the AppCompatSeekBar styleable.
 * setTickMark attaches the drawable to the view, and applyTickMarkTint wraps and tints it.
 * drawTickMarks paints one mark per step. refreshDrawableState and jumpToCurrentState keep the
 * mark's drawable state in step with the SeekBar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarHelper extends ProgressBarHelper {
    public final SeekBar seekBar;
    /**
     * After tinting this may be a wrapped, mutated drawable rather than the one originally passed
     * in.
     */
    public Drawable tickMark;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * These flags record whether a tint or mode was given at all, so tinting happens only when one
     * was set explicitly.
     */
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;

    public SeekBarHelper(SeekBar view) {
        super(view);
        this.seekBar = view;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The ProgressBar attributes are read first by the parent helper.
        super.loadFromAttributes(attrs, defStyleAttr);

        Context context = seekBar.getContext();
        int[] attributes = AppCompatStyleable.AppCompatSeekBar;
        TintedAttributes outValue = TintedAttributes.obtain(context, attrs, attributes, defStyleAttr, 0);
        View view = seekBar;
        ViewHelper.saveAttributeDataForStyleable(view, seekBar.getContext(), attributes, attrs, outValue.getWrappedTypedArray(), defStyleAttr, 0);

        Drawable thumb = outValue.getDrawableIfKnown(AppCompatStyleable.AppCompatSeekBar_android_thumb);
        // The SeekBar keeps its existing thumb when the attribute gives none.
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }

        // setTickMark runs applyTickMarkTint before the tint values below are read, so tinting is
        // applied again at the end once they are known.
        this.setTickMark(outValue.getDrawable(AppCompatStyleable.AppCompatSeekBar_tickMark));
        int index;
        if (outValue.hasValue(AppCompatStyleable.AppCompatSeekBar_tickMarkTintMode)) {
            index = AppCompatStyleable.AppCompatSeekBar_tickMarkTintMode;
            tickMarkTintMode = TintModeParser.parse(outValue.getInt(index, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }

        if (outValue.hasValue(AppCompatStyleable.AppCompatSeekBar_tickMarkTint)) {
            index = AppCompatStyleable.AppCompatSeekBar_tickMarkTint;
            tickMarkTintList = outValue.getColorStateList(index);
            hasTickMarkTint = true;
        }

        // Released after the last read; outValue must not be used after this.
        outValue.recycle();
        this.applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        if (tickMark != null && (hasTickMarkTint || hasTickMarkTintMode)) {
            // mutate keeps the tint from changing other drawables that share the same constant
            // state.
            tickMark = DrawableHelper.wrap(tickMark.mutate());
            if (hasTickMarkTint) {
                DrawableHelper.setTintList(tickMark, tickMarkTintList);
            }

            if (hasTickMarkTintMode) {
                DrawableHelper.setTintMode(tickMark, tickMarkTintMode);
            }

            // A stateful tint list needs the current view state to choose its color.
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }

    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int max = seekBar.getMax();
            // A max of 0 or 1 draws no marks; otherwise max + 1 marks are drawn, at steps 0
            // through max.
            if (max > 1) {
                int tickMarkWidth = tickMark.getIntrinsicWidth();
                int tickMarkHeight = tickMark.getIntrinsicHeight();
                // An intrinsic size of -1 means the drawable has none, and a half size of 1 then
                // gives a 2 by 2 box centered on the origin.
                int halfTickMarkWidth = tickMarkWidth >= 0 ? tickMarkWidth / 2 : 1;
                int halfTickMarkHeight = tickMarkHeight >= 0 ? tickMarkHeight / 2 : 1;
                tickMark.setBounds(-halfTickMarkWidth, -halfTickMarkHeight, halfTickMarkWidth, halfTickMarkHeight);
                // Example: width 200, padding 10 on each side and max 4 give a spacing of 45.
                // Marks then fall at x = 10, 55, 100, 145 and 190, all at the vertical center.
                float spacing = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) max;
                // Saving and restoring undoes the translations, so drawing after this is not
                // shifted.
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);

                for (int i = 0; i <= max; ++i) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }

                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void refreshDrawableState() {
        Drawable thumb;
        // The view is invalidated only when setState reports that the appearance changed.
        if ((thumb = tickMark) != null && thumb.isStateful() && thumb.setState(seekBar.getDrawableState())) {
            seekBar.invalidateDrawable(thumb);
        }
    }

    public void jumpToCurrentState() {
        Drawable thumb;
        if ((thumb = tickMark) != null) {
            thumb.jumpToCurrentState();
        }

    }

    public void setTickMark(Drawable tickMark) {
        Drawable oldTickMark = this.tickMark;
        if (oldTickMark != null) {
            // Detaching the old drawable stops it from invalidating this SeekBar after it is
            // replaced.
            oldTickMark.setCallback(null);
        }

        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            // Matches the SeekBar's layout direction so direction-aware drawables render correctly
            // in right-to-left layouts.
            DrawableHelper.setLayoutDirection(tickMark, ViewHelper.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }

            this.applyTickMarkTint();
        }

        // Invalidates even when the mark is cleared, so the old marks disappear.
        seekBar.invalidate();
    }
}
