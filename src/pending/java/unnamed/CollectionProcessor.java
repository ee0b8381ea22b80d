package unnamed;

import java.util.Collection;

/**
 * Reports a size and reshapes collections of items.
 */
public interface CollectionProcessor {

    int size();

    /**
     * Transforms the given collection.
     *
     * @param items The collection to be transformed.
     * @return The transformed collection.
     */
    public Collection<? extends CollectionItem> transform(Collection<? extends CollectionItem> items);
}
