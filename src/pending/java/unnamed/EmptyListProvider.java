package unnamed;

import java.util.List;

public final class EmptyListProvider implements ValueFactory {

    public static final ValueFactory EMPTY = new EmptyListProvider();

    @Override
    public final Object create() {
        // touches the holder's static list before building the result
        List mutable = CollectionsHolder.items;
        // A new empty list is returned on each call.
        Object emptyVector = ListFactory.create();
        return emptyVector;
    }
}
