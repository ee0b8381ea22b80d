package unnamed;

/**
 * Immutable width and height pair; no range check, so negative values are stored as is.
 */
public class Size2 {
    public final int width;
    public final int height;

    /**
     * Creates a size.
     *
     * @param width  the width of the size
     * @param height the height of the size
     */
    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
