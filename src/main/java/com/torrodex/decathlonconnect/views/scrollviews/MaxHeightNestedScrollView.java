/*
 * Nested scroll view whose height can be capped at maxHeight pixels. The cap comes from an XML
 * attribute, setMaxHeight in pixels or setMaxHeightDensity in dp. onMeasure replaces the height
 * spec with an at-most spec whenever maxHeight is above 0; zero or a negative value disables the
 * cap.
 */
package com.torrodex.decathlonconnect.views.scrollviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import unnamed.AttrIdTable;

public class MaxHeightNestedScrollView extends NestedScrollView {
    public int maxHeight;

    public MaxHeightNestedScrollView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    public MaxHeightNestedScrollView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        // Set before readAttributes, which overwrites it with 0 when the attribute is absent. Both
        // values mean no cap.
        this.maxHeight = -1;
        this.readAttributes(context, set, n);
    }

    public final void readAttributes(final Context context, final AttributeSet set, final int n) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, AttrIdTable.attrGroup086, n, 0);
        this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        obtainStyledAttributes.recycle();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        final int maxHeight = this.maxHeight;
        // The parent's height spec is replaced rather than combined, so a smaller parent limit is
        // ignored while a cap is set.
        if (maxHeight > 0) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST: cap the height at maxHeight.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    public void setMaxHeight(final int maxHeight) {
        // Takes raw pixels and applies at the next measure; no layout pass is requested here.
        this.maxHeight = maxHeight;
    }

    public void setMaxHeightDensity(final int n) {
        // Converts dp to pixels with truncation. For example, 200 at density 2.75 gives 550.
        this.maxHeight = (int)(n * this.getContext().getResources().getDisplayMetrics().density);
    }
}
