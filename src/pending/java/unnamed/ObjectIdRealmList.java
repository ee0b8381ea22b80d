/*
 * A Realm list of ObjectId values. Each read, write, insert and append is forwarded to the
 * underlying OsList after a cast to ObjectId, and checkValueType decides which value types are
 * accepted.
 */
package unnamed;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

public final class ObjectIdRealmList extends ManagedListBase<ObjectId>
{
    public ObjectIdRealmList(final io.realm.a realm, final OsList osList, final Class<ObjectId> clazz) {
        super(realm, osList, clazz);
    }
    
    @Override
    public void addValue(final Object o) {
        this.osList.i((ObjectId)o);
    }
    
    @Override
    public void checkValueType(final Object o) {
        // Null passes the check; any value that is not an ObjectId throws IllegalArgumentException
        // naming the expected and the actual class.
        if (o == null) {
            return;
        }
        if (!(o instanceof ObjectId)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "org.bson.types.ObjectId", o.getClass().getName()));
        }
    }
    
    @Override
    public void insertValue(final int n, final Object o) {
        this.osList.B(n, (ObjectId)o);
    }
    
    @Override
    public void setValue(final int n, final Object o) {
        this.osList.S(n, (ObjectId)o);
    }
    
    @Override
    public ObjectId getValue(final int n) {
        return (ObjectId) this.osList.s(n);
    }
}
