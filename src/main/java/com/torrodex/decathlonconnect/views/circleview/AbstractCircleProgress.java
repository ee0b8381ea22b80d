/*
 * Abstract RelativeLayout base that only forwards its constructors to the layout, with the
 * two-argument form passing a default style attribute of 0.
 */
package com.torrodex.decathlonconnect.views.circleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class AbstractCircleProgress extends RelativeLayout {
    public AbstractCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractCircleProgress(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
