/*
 * Holds one resource id as a compile-time int constant.
 */
package unnamed;

public final class ThemeResourceIds {

    // resource id
    public static final int themeResId = 2132017455;
}
