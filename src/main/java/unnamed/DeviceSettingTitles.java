/*
 * Maps a numeric device setting code to the string resource for its title; codes 1 through 7 each
 * have a title, and any other code yields 0.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

public class DeviceSettingTitles {
    public static int getSettingTitleRes(int setting){
        return switch (setting) {
            case 1 -> R.string.device_setting_notification;
            case 2 -> R.string.device_setting_during_activity;
            case 3 -> R.string.device_setting_calls;
            case 4 -> R.string.device_setting_social;
            case 5 -> R.string.device_setting_news;
            case 6 -> R.string.device_setting_agenda;
            case 7 -> R.string.device_setting_text_message;
            default -> 0;
        };
    }
}
