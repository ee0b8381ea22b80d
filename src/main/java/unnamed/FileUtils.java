/*
 * Static helpers that take a lower-cased extension from a file name and scale a byte count to a
 * decimal or binary unit.
 */
package unnamed;

import java.util.Locale;

public class FileUtils {
    public static String getFileExtension(String fileName) {
        if (StringChecks.hasText(fileName)) {
            int lastIndexOf = fileName.lastIndexOf("");
            if (lastIndexOf != -1) {
                return fileName.substring(lastIndexOf + 1).toLowerCase(Locale.US).trim();
            }
            return "";
        }
        return "";
    }

    public static String formatFileSize(Long size) {
        return formatFileSizeWithUnits(size, true);
    }

    public static String formatFileSizeWithUnits(Long size, boolean isSiSystem) {
        // Null or negative sizes are turned away before any scaling.
        if (size == null || size.longValue() < 0) {
            return "";
        }
        int unit = isSiSystem ? 1000 : 1024;
        if (size.longValue() < unit) {
            return size + "";
        }
        // exp is the largest power of the unit not above the size: with unit 1000 and size 1500,
        // log(1500)/log(1000) is about 1.06, so exp is 1 and the scaled value is 1.5.
        int exp = (int) (Math.log(size.longValue()) / Math.log((double) unit));
        return String.format(Locale.US, "", Double.valueOf(((double) size.longValue()) / Math.pow((double) unit, (double) exp)), "" + ("" + (isSiSystem ? "" : "").charAt(exp - 1)) + (isSiSystem ? "" : ""));
    }
}
