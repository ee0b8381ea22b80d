package unnamed;

// Each of these accepts an item and intentionally does nothing.
public final class ItemHelpers {

    /**
     * Empty bodies, so any item, even null, has no effect.
     */
    public static void ignore(Item item) {
    }

    public static void skip(Item item) {
    }

    public static void pass(Item item) {
    }

    public static void omit(Item item) {
    }

    public static void disregard(Item item) {
    }
}
