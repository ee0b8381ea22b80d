/*
 * Holds three int constants, each exactly one greater than the one before.
 */
package unnamed;

public final class ResourceIds5 {
    public static final int FIRST_ID = 2131492927;
    public static final int SECOND_ID = 2131492928;
    public static final int THIRD_ID = 2131492929;
}
