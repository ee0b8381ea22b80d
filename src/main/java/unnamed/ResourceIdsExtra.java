/*
 * Holds a single integer resource identifier constant, assigned in the static initializer.
 */
package unnamed;

public final class ResourceIdsExtra
{
    public static final int RES_ID;
    
    static {
        RES_ID = 2131429829;
    }
}
