/*
 * Named, int-typed item that builds a MainDispatcher from a list of Instantiables; creation may
 * throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Instantiable {
    String getName();

    MainDispatcher create(List<? extends Instantiable> list) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    int getType();
}
