/*
 * Adapts a Realm native list to Decimal128 elements by casting each value and forwarding it to the
 * OsList. validateValue accepts null or a Decimal128 and rejects any other type with
 * IllegalArgumentException.
 */
package unnamed;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.Decimal128;

public final class Decimal128RealmList extends ManagedListBase<Decimal128> {

    public Decimal128RealmList(final BaseRealm realm, final OsList osList, final Class<Decimal128> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void add(final Object value) {
        // The cast is unchecked here, so a value of another type throws ClassCastException unless
        // validateValue has already rejected it. A null value passes the cast.
        osList.d((Decimal128) value);
    }

    @Override
    public void validateValue(final Object value) {
        // null passes validation, and how it is stored is left to the OsList.
        if (value == null) return;

        if (!(value instanceof Decimal128)) {
            // Locale.ENGLISH keeps the message format independent of the device locale.
            throw new IllegalArgumentException(
                    String.format(
                            Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Decimal128.class.getName(), value.getClass().getName() // expected & actual name
                    )
            );
        }
    }

    @Override
    public void insert(final int pos, final Object value) {
        osList.w(pos, (Decimal128) value);
    }

    @Override
    public void set(final int index, final Object value) {
        osList.N(index, (Decimal128) value);
    }

    @Override
    public Decimal128 get(final int index) {
        return (Decimal128) osList.s(index);
    }
}
