/* Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served by Maven Central): only the members the app calls. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuart = input -> {
        input *= 2f;
        if (input < 1f) {
            return 0.5f * (float) Math.pow(input, 4);
        }
        return -0.5f * ((float) Math.pow(input - 2f, 4) - 2f);
    };
}
