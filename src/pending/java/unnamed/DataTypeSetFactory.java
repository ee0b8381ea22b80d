/*
 * Zero-argument function object declared to yield a set of data types; its static instance is the
 * factory behind the registry's lazy holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Set;

public final class DataTypeSetFactory extends Lambda<Set<DataType>> implements Function0<Set<DataType>> {

    public static final DataTypeSetFactory instance = new DataTypeSetFactory();

    public DataTypeSetFactory() {
        super(0);
    }

    @Override
    public final Set<DataType> invoke() {
        return null;
    }


}
