package unnamed;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;

public class ThemeResolver {

    public static int customFontStyle(InstabugColorTheme colorTheme) {
        return colorTheme == InstabugColorTheme.InstabugColorThemeLight
                ? R.style.InstabugSdkTheme_Light_CustomFont
                : R.style.InstabugSdkTheme_Dark_CustomFont;
    }

    /**
     * With the CUSTOM_FONT flag on, the custom font theme is used; light is chosen only for the
     * light theme, any other value gets dark.
     */
    public static int themeStyle(InstabugColorTheme colorTheme) {
        return !Clock.isFeatureEnabled(
                "CUSTOM_FONT")
                ? (colorTheme == InstabugColorTheme.InstabugColorThemeLight ? R.style.InstabugSdkTheme_Light : R.style.InstabugSdkTheme_Dark)
                : customFontStyle(colorTheme);
    }
}
