/*
 * Pairs a Room database with a set of LiveData objects. The set is backed by an IdentityHashMap,
 * so entries are distinct by reference, not by equals.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class LiveDataRegistry {
    public final RoomDatabase database;
    public final Set<LiveData> liveDataSet = Collections.newSetFromMap(new IdentityHashMap<>());

    public LiveDataRegistry(RoomDatabase database) {
        this.database = database;
    }
}
