/*
 * Carries a width and a height; with no equals or hashCode, two IntSize objects with the same
 * values are still different keys.
 */
package unnamed;

/**
 * Immutable width and height pair; no range check, so negative values are stored as is.
 */
public class IntSize {
    public final int width;
    public final int height;

    /**
     * Creates a size.
     *
     * @param width  the width of the size
     * @param height the height of the size
     */
    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
