/*
 * Picks the chat style resource for a color theme: the light style for InstabugColorThemeLight and
 * the dark style for any other value. It switches to the custom-font variants when
 * z04.V("CUSTOM_FONT") is true.
 */
package unnamed;

import com.instabug.chat.R;
import com.instabug.library.InstabugColorTheme;

public abstract class InstabugChatThemes {

    public static int getThemeRes(InstabugColorTheme theme) {
        if (!z04.V("CUSTOM_FONT"))
            return (theme == InstabugColorTheme.InstabugColorThemeLight) ?
                    R.style.InstabugChatLight : R.style.InstabugChatDark;

        return getCustomFontThemeRes(theme);
    }

    public static int getCustomFontThemeRes(InstabugColorTheme theme) {
        return (theme == InstabugColorTheme.InstabugColorThemeLight) ?
                R.style.InstabugChatLight_CustomFont : R.style.InstabugChatDark_CustomFont;
    }
}
