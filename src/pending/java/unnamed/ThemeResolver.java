/*
 * Maps an InstabugColorTheme to a style resource id. Custom-font variants are picked when
 * Clock.isFeatureEnabled("CUSTOM_FONT") returns true. There are two style families: bug-reporting
 * styles from the bug module's R, and SDK styles from the library's R.
 */
package unnamed;

import com.instabug.bug.R;
import com.instabug.library.InstabugColorTheme;

public abstract class ThemeResolver {

    public static int getBugReportingTheme(InstabugColorTheme theme) {
        // The feature flag is checked before the theme. With the flag on, getCustomFontTheme makes
        // the light-or-dark choice.
        if (Clock.isFeatureEnabled("CUSTOM_FONT")) {
            return getCustomFontTheme(theme);
        } else if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            return R.style.InstabugBugReportingLight;
        } else {
            return R.style.InstabugBugReportingDark;
        }
    }

    public static int getCustomFontTheme(InstabugColorTheme theme) {
        if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            return R.style.InstabugBugReportingLight_CustomFont;
        } else {
            return R.style.InstabugBugReportingDark_CustomFont;
        }
    }

    /**
     * Uses the same light-or-dark rule as getCustomFontTheme but returns library SDK styles. It
     * does not check the flag itself; themeStyle does that before calling it.
     */
    public static int customFontStyle(InstabugColorTheme colorTheme) {
        return colorTheme == InstabugColorTheme.InstabugColorThemeLight
                ? com.instabug.library.R.style.InstabugSdkTheme_Light_CustomFont
                : com.instabug.library.R.style.InstabugSdkTheme_Dark_CustomFont;
    }

    /**
     * With the CUSTOM_FONT flag on, the custom font theme is used; light is chosen only for the
     * light theme, any other value gets dark.
     */
    public static int themeStyle(InstabugColorTheme colorTheme) {
        return !Clock.isFeatureEnabled(
                "CUSTOM_FONT")
                ? (colorTheme == InstabugColorTheme.InstabugColorThemeLight ? com.instabug.library.R.style.InstabugSdkTheme_Light : com.instabug.library.R.style.InstabugSdkTheme_Dark)
                : customFontStyle(colorTheme);
    }
}
