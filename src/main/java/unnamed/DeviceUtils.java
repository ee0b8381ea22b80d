/*
 * Checks whether the device's reported manufacturer, lowercased in the English locale, equals one
 * fixed name.
 */
package unnamed;

import java.util.Locale;

public class DeviceUtils {

    public static boolean isMeizu() {
        return android.os.Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
    }


}
