/*
 * Holds a single shared OutlineShape for rectangles, whose toString reports RectangleShape.
 */
package unnamed;

public final class Shapes {

    public static final OutlineShape rectangleShape = new OutlineShape() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    /**
     * Every call returns the same instance.
     */
    public static final OutlineShape getRectangleShape() {
        return rectangleShape;
    }
}
