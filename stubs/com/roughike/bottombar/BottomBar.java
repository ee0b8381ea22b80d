/* Stand-in for BottomBar (com.roughike:bottom-bar, not served by Maven Central): only the members the app calls. */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
