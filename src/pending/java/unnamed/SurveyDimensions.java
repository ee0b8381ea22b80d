/*
 * Computes a survey height from screen density and a percentage chosen by style, screen size and
 * orientation, then scales it by the system font scale.
 */
package unnamed;

import android.app.Activity;

public abstract class SurveyDimensions {
    public static int computeSurveyHeightPercent(Activity activity, com.instabug.survey.ui.g style) {
        int densityDpi = ScreenMetrics.getDensityDpi(activity);
        int heightRatio;
        // PRIMARY and SECONDARY have their own percentages, and every other style uses the default
        // branch.
        switch (style) {
            case PRIMARY:
                if (DeviceInfo.isLargeScreen(activity)) {
                    heightRatio = OrientationUtils.isLandscape(activity) ? 60 : 45;
                } else {
                    heightRatio = OrientationUtils.isLandscape(activity) ? 75 : 52;
                }
                break;
            case SECONDARY:
                if (DeviceInfo.isLargeScreen(activity)) {
                    heightRatio = 80;
                } else {
                    heightRatio = OrientationUtils.isLandscape(activity) ? 95 : 88;
                }
                break;
            default:
                if (OrientationUtils.isLandscape(activity)) {
                    heightRatio = DeviceInfo.isLargeScreen(activity) ? 40 : 45;
                } else {
                    heightRatio = DeviceInfo.isLargeScreen(activity) ? 25 : 38;
                }
                break;
        }
        float fontScale = activity.getResources().getConfiguration().fontScale;
        // The percentage is applied with integer division before font scaling. Example: 420 dpi at
        // 52 gives 21840 / 100 = 218, and 218 × 1.15 = 250.7, truncated to 250.
        return (int) (((densityDpi * heightRatio) / 100) * fontScale);
    }
}
