package unnamed;

public final class LayoutIds {
    /**
     * Android layout resource id; must match the generated resource value.
     */
    public static final int layoutResId;

    static {
        layoutResId = 2130968900;
    }
}
