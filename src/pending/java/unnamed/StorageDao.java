/*
 * Data access contract for StorageEntry records addressed by string key or numeric id.
 */
package unnamed;

import java.util.List;

public interface StorageDao {
   void close();

   void flush();

   List findAllByKey(String key);

   long insert(StorageEntry storageEntry);

   int updateExpiry(String key, long expiry);

   void deleteById(long id);

   void deleteAll();
}
