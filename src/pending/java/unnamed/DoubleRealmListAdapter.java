/*
 * Adapts a Realm managed list to Double elements. checkValue accepts null or any Number and
 * rejects other types with IllegalArgumentException. Writes convert through Number.doubleValue, so
 * an Integer 3 is stored as 3.0, and reads cast the stored value back to Double.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

import java.util.Locale;

public final class DoubleRealmListAdapter extends ManagedListBase<Double> {

    public DoubleRealmListAdapter(BaseRealm realm, OsList osList, Class<Double> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void checkValue(Object element) {
        if (element == null) {
            return;
        }
        if (!(element instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number", element.getClass().getName()));
        }
    }

    @Override
    public Double get(int index) {
        return (Double) list.getValue(index);
    }

    @Override
    public void add(Object element) {
        // Any Number subtype is converted, so a Long 5 becomes 5.0 and a Float 0.1f becomes its
        // double widening.
        list.addDouble(((Number) element).doubleValue());
    }

    @Override
    public void insert(int index, Object element) {
        list.insertDouble(index, ((Number) element).doubleValue());
    }

    @Override
    public void set(int index, Object element) {
        list.setDouble(index, ((Number) element).doubleValue());
    }

}
