package com.torrodex.decathlonconnect.views.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The type Swipeable view pager.
 */
public class SwipeableViewPager extends ViewPager {

    public boolean swipeLocked = false;

    /**
     * Instantiates a new Swipeable view pager.
     *
     * @param context the activity context
     * @param attrs   the attribute set
     */
    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, touches are neither intercepted nor consumed, so children and parents get
        // them.
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Always reports it cannot scroll horizontally, so parents never defer horizontal gestures
        // to this pager.
        return false;
    }

    /**
     * Set swipe lock
     *
     * @param swipeLocked locked state
     */
    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }
}
