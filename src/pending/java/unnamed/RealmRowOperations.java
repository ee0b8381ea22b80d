/*
 * Row-level access to a Realm object by column index: typed getters and setters, null checks, link
 * and collection access, plus table and column queries. Callers resolve an index once with
 * getColumnIndex and pass it to the typed calls. The collection getters take the element's
 * RealmFieldType.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public interface RealmRowOperations {

    long getColumnIndex(String columnName);

    Table getTable();

    void setBoolean(long columnIndex, boolean value);

    byte[] getBinary(long columnIndex);

    boolean isNull(long columnIndex);

    void setDate(long columnIndex, Date date);

    Date getDate(long columnIndex);

    void setDouble(long columnIndex, double value);

    void setFloat(long columnIndex, float value);

    long getRowKey();

    OsList getList(long columnIndex, RealmFieldType realmFieldType);

    OsMap getDictionary(long columnIndex, RealmFieldType realmFieldType);

    UUID getUUID(long columnIndex);

    Decimal128 getDecimal128(long columnIndex);

    boolean isValid();

    double getDouble(long columnIndex);

    void setString(long columnIndex, String value);

    String[] getColumnNames();

    long getLong(long columnIndex);

    float getFloat(long columnIndex);

    void setLong(long columnIndex, long value);

    boolean hasValue(long columnIndex);

    String getString(long columnIndex);

    RealmFieldType getColumnType(long columnIndex);

    void clearColumn(long columnIndex);

    ObjectId getObjectId(long columnIndex);

    /**
     * getLinkKey and isLinkNull read a single-object link column, while setLink writes one by
     * giving the target row index.
     */
    long getLinkKey(long columnIndex);

    void setNull(long columnIndex);

    OsSet getSet(long columnIndex, RealmFieldType realmFieldType);

    OsList getObjectList(long columnIndex);

    OsSet getObjectSet(long columnIndex);

    boolean isLinkNull(long columnIndex);

    OsMap getMap(long columnIndex);

    NativeRealmAny getRealmAny(long columnIndex);

    void setLink(long columnIndex, long targetRowIndex);
}
