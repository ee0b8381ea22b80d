/*
 * Pairs three arrays of attribute identifiers with named positions. INDEX_FIRST through
 * INDEX_FIFTH run 0 to 4 and match the five entries of STYLEABLE_MAIN. The extra zero constants
 * are the only valid index into each one-entry array.
 */
package unnamed;

/**
 * Styleable attribute arrays and the indices into them.
 */
public final class StyleableAttrs {

    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;
    public static final int INDEX_THIRD = 2;
    public static final int INDEX_FOURTH = 3;
    public static final int INDEX_FIFTH = 4;
    /**
     * 0 is the only valid index into STYLEABLE_ACCENT or STYLEABLE_SHADOW, since each holds one
     * entry.
     */
    public static final int INDEX_ALT_ZERO = 0;
    public static final int INDEX_ZERO_B = 0;

    public static final int[] STYLEABLE_MAIN = {
            16842755,
            2130968578,
            2130969009,
            2130969010,
            2130969999,
    };

    public static final int[] STYLEABLE_ACCENT = {
            2130969629,
    };

    public static final int[] STYLEABLE_SHADOW = {
            2130969196,
    };
}
