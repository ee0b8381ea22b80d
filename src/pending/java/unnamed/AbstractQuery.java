/*
 * Base for a query bound to one entity DAO. It keeps the SQL text and its string parameters and
 * wraps the DAO in a QueryDaoAccess. It also records the creating thread, which checkThread
 * compares with the caller.
 */
package unnamed;

import org.greenrobot.greendao.DaoException;

public abstract class AbstractQuery<T> {
    public final String sql;
    public final EntityDao<T, ?> dao;
    public final String[] parameters;
    public final QueryDaoAccess<T> identityScope;
    public final Thread ownerThread;

    public AbstractQuery(EntityDao<T, ?> dao, String sql, String[] initialValues) {
        this.dao = dao;
        this.identityScope = new QueryDaoAccess<>(dao);
        this.sql = sql;
        // The array is stored as given, not copied, so later changes by the caller are seen
        // through this field.
        this.parameters = initialValues;
        this.ownerThread = Thread.currentThread();
    }

    /**
     * Throws DaoException when called from any thread other than the one that ran the constructor.
     */
    public void checkThread() {
        if (Thread.currentThread() != ownerThread) {
            throw new DaoException(
                    "Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
    }

    /**
     * Converts each element with toString and keeps nulls as null at the same index; for example,
     * {5, null, "a"} becomes {"5", null, "a"}.
     */
    public static String[] toStrings(Object[] values) {
        int length = values.length;
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            Object object = values[i];
            if (object != null) {
                strings[i] = object.toString();
            } else {
                strings[i] = null;
            }
        }
        return strings;
    }
}
