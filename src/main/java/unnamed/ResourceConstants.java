/*
 * Holds one drawable resource id, assigned once in the static initializer.
 */
package unnamed;

public final class ResourceConstants {

    public static final int drawableId;

    static {
        drawableId = 2131230896;
    }
}
