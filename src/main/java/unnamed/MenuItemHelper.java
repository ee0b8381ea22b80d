/*
 * Maps each watch menu page to the label shown for it on the shortcuts page and tells which pages
 * the user may switch off; both methods are stateless and can be called in any order.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem;

/**
 * The watch menu's pages as the shortcuts page shows them.
 */
public final class MenuItemHelper {

    private MenuItemHelper() {
    }

    /**
     * Any constant without its own case falls through to the music label, as MUSIC_CONTROL does.
     */
    public static int getDisplayableStringId(IDOMenuItem item) {
        switch (item) {
            case TODAY_HEALTH_DATA:
                return R.string.settings_section_shortcuts_today;
            case HEART_RATE:
                return R.string.settings_section_shortcuts_heart_rate;
            case LAST_ACTIVITY:
                return R.string.settings_section_shortcuts_last_activity;
            case WEATHER:
                return R.string.settings_section_shortcuts_weather;
            case MUSIC_CONTROL:
            default:
                return R.string.settings_section_shortcuts_music;
        }
    }

    /**
     * The day's health data is the watch's home page and stays in the menu.
     */
    public static boolean canDeactivate(IDOMenuItem item) {
        return item != IDOMenuItem.TODAY_HEALTH_DATA;
    }
}
