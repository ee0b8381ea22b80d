package unnamed;

import java.util.List;

public final class DefaultValuesFactory implements ValueFactory {
    /**
     * Shared instance. Each provide call delegates to DefaultValues.create.
     */
    public static final ValueFactory INSTANCE = new DefaultValuesFactory();

    @Override
    public final Object provide() {
        // Reads the holder's list before the defaults are created.
        List items = CollectionsHolder.ITEMS;
        return DefaultValues.create();
    }
}
