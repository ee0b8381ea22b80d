package unnamed;

import com.instabug.bug.R;
import com.instabug.library.InstabugColorTheme;

public abstract class ThemeResolver {

    public static int getBugReportingTheme(InstabugColorTheme theme) {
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
}
