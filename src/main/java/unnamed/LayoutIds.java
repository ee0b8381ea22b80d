package unnamed;

public final class LayoutIds {
    /**
     * Android layout resource id; must match the generated resource value.
     */
    public static final int layoutResId;

    static {
        layoutResId = 2130968900;
    }

    /**
     * The activity row of the sport list, with its separator (ItemViewHolder.Companion.create).
     */
    public static final int ITEM_HOLDER = com.torrodex.decathlonconnect.R.layout.adapter_home_sports_list_activity_with_separator;
}
