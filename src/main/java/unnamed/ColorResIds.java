/*
 * Holds three integer resource identifiers as constants, each assigned once in the static
 * initializer.
 */
package unnamed;

public final class ColorResIds
{
    public static final int COLOR_RES_ACCENT;
    public static final int COLOR_RES_PRIMARY;
    public static final int COLOR_RES_SECONDARY;
    
    static {
        COLOR_RES_PRIMARY = 2131100451;
        COLOR_RES_SECONDARY = 2131100452;
        COLOR_RES_ACCENT = 2131100453;
    }
}
