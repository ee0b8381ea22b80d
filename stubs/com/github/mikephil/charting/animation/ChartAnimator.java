/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Both animateXY animators get the listener here, while MPAndroidChart attaches it only to the
     * longer one; with no setPhaseX or setPhaseY setter, the phases stay 1, while the library
     * animates them.
     */
    private ObjectAnimator animator(int duration, Easing.EasingFunction easing, String property) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(duration);
        if (mListener != null) {
            animator.addUpdateListener(mListener);
        }
        return animator;
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animator(durationMillis, easing, "phaseY").start();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        ObjectAnimator xAnimator = animator(durationMillisX, easingX, "phaseX");
        ObjectAnimator yAnimator = animator(durationMillisY, easingY, "phaseY");
        if (durationMillisX > durationMillisY) {
            xAnimator.removeAllUpdateListeners();
            if (mListener != null) {
                xAnimator.addUpdateListener(mListener);
            }
        }
        xAnimator.start();
        yAnimator.start();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public float getPhaseX() {
        return mPhaseX;
    }
}
