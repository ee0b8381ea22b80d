/*
 * Draws a row of equal-width bar segments and colors them to show progress. setupSegments adds the
 * child views only once, and updateProgress then recolors the first segmentCount children. Until
 * setupSegments runs, segmentCount is 0 and updateProgress does nothing.
 */
package com.torrodex.decathlonconnect.views.progressbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torrodex.decathlonconnect.R;


public final class ProgressView extends LinearLayout {
    public static final Companion Companion = new Companion(null);

    public final int brandColor;

    public boolean initialized;

    public final int greyColor;

    public int segmentCount;

    public ProgressView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.brandColor = ContextCompat.getColor(context, R.color.vitamin_content_brand);
        this.greyColor = ContextCompat.getColor(context, R.color.colorLightGreyD9DDE1);
    }

    public final void setupSegments(final int count) {
        // A second call is ignored even if it passes a different count.
        if (this.initialized) {
            return;
        }
        this.segmentCount = count;
        for (int i = 0; i < count; ++i) {
            View view = new View(this.getContext());
            // Width 0 with weight 1 splits the row evenly. The height of 15 and the margins of 12
            // are raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 15, 1.0f);
            lp.setMargins(12, 12, 12, 12);
            view.setLayoutParams(lp);
            this.addView(view);
        }
        this.setWeightSum((float) count);
        this.initialized = true;
    }

    public final void styleSegment(final View view, final boolean active) {
        // Each call builds a new drawable, so segments never share one background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8.0f);
        drawable.setColor(active ? this.brandColor : this.greyColor);
        view.setBackground(drawable);
    }

    public final void updateProgress(final int index) {
        int i = 0;
        int count = this.segmentCount;
        while (i < count) {
            View view = this.getChildAt(i);
            // Segments up to and including index are filled. For example, index 2 with 5 segments
            // colors 0, 1 and 2 in the brand color and 3 and 4 grey. A negative index greys all
            // segments, and an index past the end fills all of them.
            this.styleSegment(view, i <= index);
            ++i;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
