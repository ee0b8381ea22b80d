/*
 * Holds one shared lazy set of data types, built on first access by the set factory.
 */
package unnamed;

import java.util.Set;

public final class DataTypeRegistry {

    public static final StateLazy<Set<DataType>> dataTypes$delegate = LazyFactoryKt.createLazy(DataTypeSetFactory.instance);

    public static final StateLazy<Set<DataType>> getDataTypes() {
        return dataTypes$delegate;
    }
}
