/*
 * Holds two int resource constants, assigned in a static initializer.
 */
package unnamed;

public final class IconResources {
    public static final int iconResFirst;
    public static final int iconResSecond;

    static {
        iconResFirst = 0x7f0807db;
        iconResSecond = 0x7f0807f5;
    }
}
