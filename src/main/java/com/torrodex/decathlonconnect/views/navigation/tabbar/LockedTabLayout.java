package com.torrodex.decathlonconnect.views.navigation.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout that intercepts every touch event, so its tabs cannot be changed by touch.
 */
public final class LockedTabLayout extends TabLayout {
    public LockedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true takes every touch away from the child tabs, so the selected tab can only be
     * changed from code.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
