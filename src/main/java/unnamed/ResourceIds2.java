/*
 * Holds a single compile-time int constant used as an icon resource id.
 */
package unnamed;

public final class ResourceIds2 {

    public static final int ICON_RES_ID = 2131232728;

}
