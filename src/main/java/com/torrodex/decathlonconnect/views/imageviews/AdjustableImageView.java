/*
 * onMeasure takes over only when adjustViewBounds is on, a drawable is set and exactly one
 * dimension is EXACTLY; every other case goes to the base class. hasDelayingParent decides whether
 * the derived dimension is clamped to the spec size: below an ancestor that delays pressed state,
 * it is used as computed. setAdjustViewBounds keeps a local copy of the flag for onMeasure to
 * read.
 */
package com.torrodex.decathlonconnect.views.imageviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that, when adjustViewBounds is set and only one dimension is exact,
 * sizes the other dimension from the drawable's aspect ratio.
 */
public class AdjustableImageView extends AppCompatImageView {

    /**
     * Local copy of the flag, written only by setAdjustViewBounds and read by onMeasure.
     */
    public boolean adjustViewBounds;

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean hasDelayingParent() {
        ViewParent parent = getParent();
        // Walks up through ViewGroup ancestors and stops at the first parent that is not a
        // ViewGroup, such as the view root.
        while (parent != null && parent instanceof ViewGroup) {
            final ViewGroup group = ((ViewGroup) parent);
            if (group.shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d == null) {
            // If no drawable, don't worry, process in the old way:
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        if (adjustViewBounds) {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();

            int heightLimit = MeasureSpec.getSize(heightMeasureSpec);
            int widthLimit = MeasureSpec.getSize(widthMeasureSpec);

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);


            if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                // Multiplying before dividing keeps precision. A 200x100 drawable with exact
                // height 50 gives a width of 200*50/100 = 100. With a width limit of 80 and no
                // delaying parent, the result is 80x50.
                int w = dw * heightLimit / dh;
                if (hasDelayingParent()) {
                    setMeasuredDimension(w, heightLimit);
                } else {
                    setMeasuredDimension(Math.min(w, widthLimit), Math.min(heightLimit, heightLimit));
                }
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode !=  MeasureSpec.EXACTLY) {
                // The same ratio the other way: a 100x300 drawable at exact width 60 gives a
                // height of 300*60/100 = 180. That height is capped at the height spec size unless
                // a delaying parent exists.
                int h = dh * widthLimit / dw;
                if (hasDelayingParent()) {
                    setMeasuredDimension(widthLimit, h);
                } else {
                    setMeasuredDimension(Math.min(widthLimit, widthLimit), Math.min(h, heightLimit));
                }
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
           super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }
}
