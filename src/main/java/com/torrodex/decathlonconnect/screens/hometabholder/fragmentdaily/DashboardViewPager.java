/*
 * ViewPager whose user swiping can be switched off. While swipeLocked is true, touch events are
 * neither intercepted nor handled, so pages change only through code such as setCurrentItem.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DashboardViewPager extends ViewPager {

	public boolean swipeLocked;

	public DashboardViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return !swipeLocked && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !this.swipeLocked && super.onTouchEvent(event);
	}

	public void setSwipeLocked(boolean state) {
		this.swipeLocked = state;
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		// Reports no horizontal scrolling in either direction, whatever swipeLocked is set to.
		return false;
	}
}
