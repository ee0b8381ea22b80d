/*
 * Room database exposing one DAO; getInstance lazily builds a single shared instance stored in the
 * database file "geonaute-sdk" and returns it on every later call.
 */
package dec.geo.sdk.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import dec.geo.sdk.database.dao.ActivityBC100Dao;

public abstract class GeonauteSdkDataBase extends RoomDatabase {
    private static GeonauteSdkDataBase instance;

    public abstract ActivityBC100Dao activityBC100Dao();

    public static GeonauteSdkDataBase getInstance(Context context) throws NullPointerException {
        if (instance == null) {
            // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing
            // stored rows, when the schema version changes without a migration.
            instance = Room.databaseBuilder(context, GeonauteSdkDataBase.class, "geonaute-sdk").fallbackToDestructiveMigration().build();
        }
        return instance;
    }
}
