/*
 * Fixed file names and relative storage folders, held as string constants with no logic. Each
 * folder constant ends with a slash, so a file name can be appended to it directly.
 */
package dec.geo.sdk.utils.device;

public class IDOUtils {

    public static final String WALLPAPER_FILENAME = "outFile.png";
    public static final String LOGS_STORAGE_DIR = "ido/logs/";
    public static final String EPO_STORAGE_DIR = "epo/";
    public static final String EPO_FILENAME = "EPO.DAT";
    public static final String EPO_GAL_FILENAME = "EPO_GAL_3.DAT";
    public static final String EPO_BDS_FILENAME = "EPO_BDS_3.DAT";
    public static final String EPO_GR_FILENAME = "EPO_GR_3_1.DAT";


    /**
     * These three remote names are spelled differently from the three local EPO names above, so
     * the two sets are not interchangeable.
     */
    public static final String EPO_GAL_REMOTE_FILENAME = "ELPO_GAL_3.DAT";
    public static final String EPO_BDS_REMOTE_FILENAME = "ELPO_BDS_3.DAT";
    public static final String EPO_GR_REMOTE_FILENAME = "ELPO_GR3_1.DAT";
    public static final String AGPS_ONLINE_NAME = "online.ubx";
    public static final String AGPS_OFFLINE_NAME = "agps.ubx";
}
