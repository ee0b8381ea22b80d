/*
 * Holds two drawable resource IDs, assigned once in a static initializer from the app's generated
 * R class.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

public final class ImageResourceIds {
    public static final int logoResId;
    public static final int placeholderResId;

    static {
        logoResId = R.drawable.ic_samsung_logo ;
        placeholderResId = R.drawable.match_5_1_schedule_0_schedule_vs_draw_indicator;
    }
}
