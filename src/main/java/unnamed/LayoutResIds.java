/*
 * Holds a single public compile-time int constant named layoutId.
 */
package unnamed;

public final class LayoutResIds {
    public static final int layoutId = 2130970354;
}
