/*
 * List operator for float elements backed by a Realm OsList. Writes accept any Number and narrow
 * it with floatValue, so a Double 1.1 is stored as the nearest float. checkValue lets null through
 * and rejects any other non-Number with an IllegalArgumentException that names both the expected
 * and the actual class.
 */
package unnamed;

import io.realm.internal.OsList;

import java.util.Locale;

public final class RealmFloatList extends ListOperator<Float> {

  public RealmFloatList(io.realm.a realm, OsList osList,
        Class<Float> clazz) {
        super(realm, osList, clazz);
    }

  @Override
  public void add(Object value) {
    osList.f(((Number) value).floatValue());
  }

  @Override
  public void checkValue(Object value) {
    if ((value == null)) {
      return;
    }
    if (!(value instanceof Number)) {
      throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                "java.lang.Number", value.getClass().getName()));
    }
  }

  @Override
  public void set(int pos, Object value) {
    osList.y(pos, ((Number) value).floatValue());
  }

  @Override
  public void insert(int pos, Object value) {
    osList.P(pos, ((Number) value).floatValue());
  }

  @Override
  public Float get(int index) {
    return (Float) osList.s(index);
  }
}
