package unnamed;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the SQLCipher database with a password string or a char array key and hands callers a
 * DatabaseWrapper instead of the raw SQLCipher handle. Subclasses create and upgrade the schema.
 */
public abstract class EncryptedDatabaseHelper extends SQLiteOpenHelper implements DatabaseOpener.OpenCallback {
    public EncryptedDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public DatabaseWrapper openReadable(String password) {
        return wrapDatabase(getReadableDatabase(password));
    }

    @Override
    public DatabaseWrapper openWritable(String password) {
        return wrapDatabase(getWritableDatabase(password));
    }

    @Override
    public DatabaseWrapper openReadableWithKey(char[] passkey) {
        return wrapDatabase(getReadableDatabase(passkey));
    }

    @Override
    public DatabaseWrapper openWritableWithKey(char[] passkey) {
        return wrapDatabase(getWritableDatabase(passkey));
    }

    /**
     * Every open path goes through here, so callers always receive a new DatabaseAdapter around
     * the opened database.
     */
    public final DatabaseWrapper wrapDatabase(SQLiteDatabase database) {
        return new DatabaseAdapter(database);
    }
}
