package unnamed;

import java.util.List;

public final class DefaultProvider2 implements ValueFactory {
    /**
     * The class holds no state, so this one instance can serve every caller.
     */
    public static final ValueFactory EMPTY_LIST_INSTANCE = new DefaultProvider2();

    @Override
    public final Object create() {
        // Reads the holder's list before the new list is built.
        List emptyList = CollectionsHolder.EMPTY_LIST;
        // The returned list comes from ImmutableLists.toImmutableList(), not from the EMPTY_LIST
        // read above.
        return ImmutableLists.toImmutableList();
    }
}
