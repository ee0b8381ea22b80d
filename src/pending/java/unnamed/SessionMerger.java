/*
 * Splits a list of session maps into the entries all sessions share and the rest. load finds each
 * key that is not reserved and has one identical value in every session, returns those keys as
 * common root-level keys, removes them from each session and collects each session's "id". For
 * example, [{id:1, os:a}, {id:2, os:a}] gives common {os:a}, sessions [{id:1}, {id:2}] and ids [1,
 * 2]. save adds keys to the static reserved set that every caller shares.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionMerger implements DataSource {
   public static final SessionMerger INSTANCE = new SessionMerger();
   /**
    * Reserved keys are never moved to the common map, even when every session has the same value;
    * "id" must stay with each session because load reads it back.
    */
   public static final Set RESERVED_KEYS = EmptyCollections.setOf(new String[] {"id", "pid", "rp"});

   @Override
   public SessionKeys load(List sessions) {
      Intrinsics.checkNotNullParameter(sessions, "sessions");

      SessionMerger merger = INSTANCE;
      Map commonRootLevelKeys = merger.mapSingleValues(sessions);

      List commonKeyRemovedSessions = merger.removeSharedKeys(sessions, commonRootLevelKeys);

      List sessionKeys = new ArrayList();
      Iterator iterator = sessions.iterator();

      while (iterator.hasNext()) {
         // Reads the original sessions. A session without an id is skipped, so the id list can be
         // shorter than the session list, and an id that is not a String throws
         // ClassCastException.
         String idValue = (String) ((Map) iterator.next()).get("id");
         if (idValue != null) {
            sessionKeys.add(idValue);
         }
      }

      return new SessionKeys(commonRootLevelKeys, commonKeyRemovedSessions, sessionKeys);
   }

   @Override
   public void save(Iterable keys) {
      Intrinsics.checkNotNullParameter(keys, "keys");
      CollectionExtensions.addAll(RESERVED_KEYS, keys);
   }

   public final KeyValuePair singleValueEntry(List sessions, String key) {
      List values = extractValues(key, sessions);

      if (!RESERVED_KEYS.contains(key)) {
         // Values [a, a] for two sessions qualify. A key present in only one of two sessions gives
         // [a, null], which has two distinct values, and fails.
         if (isUniqueSession(values, sessions)) {
            Object singleValue = CollectionExtensions.firstOrNull(values);

            // A key whose value is null in every session passes the uniqueness test and makes this
            // check throw.
            Intrinsics.checkNotNull(singleValue);
            return PairFactory.create(key, singleValue);
         }
      }

      return null;
   }

   public final List extractValues(String key, List sessions) {
      // collectionSizeOrDefault only presizes the list; it gets one entry per session, with null
      // where the key is missing.
      List values = new ArrayList(CollectionExtensions.collectionSizeOrDefault(sessions, 10));

      Iterator iterator = sessions.iterator();

      while (iterator.hasNext()) {
         values.add(((Map) iterator.next()).get(key));
      }

      return values;
   }

   public final List removeSharedKeys(List sessions, Map commonKeys) {
      List commonKeyRemoved = new ArrayList(CollectionExtensions.collectionSizeOrDefault(sessions, 10));

      Iterator iterator = sessions.iterator();
      while (iterator.hasNext()) {
         commonKeyRemoved.add(INSTANCE.excludeKeys((Map) iterator.next(), commonKeys));
      }

      return commonKeyRemoved;
   }

   public final Map excludeKeys(Map session, Map commonKeys) {
      // The new LinkedHashMap keeps the session's key order and leaves the input map untouched.
      LinkedHashMap sessionWithoutCommonKeys = new LinkedHashMap();

      Iterator iterator = session.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry record = (Map.Entry) iterator.next();
         if (!commonKeys.containsKey((String) record.getKey())) {
            sessionWithoutCommonKeys.put(record.getKey(), record.getValue());
         }
      }

      return sessionWithoutCommonKeys;
   }

   public final boolean isUniqueSession(List values, List sessions) {
      // An empty session list has no distinct values and fails; with a single session, every key
      // that is not reserved counts as common.
      return CollectionExtensions.distinct(values).size() == 1 && values.size() == sessions.size();
   }

   public final Map mapSingleValues(List sessions) {
      Iterable keys = collectKeys(sessions);
      Collection rootLevelUniqueKeys = new ArrayList();
      Iterator keyIterator = keys.iterator();

      KeyValuePair record;
      while (keyIterator.hasNext()) {
         record = INSTANCE.singleValueEntry(sessions, (String) keyIterator.next());
         if (record != null) {
            rootLevelUniqueKeys.add(record);
         }
      }

      return MapExtensions.toMap(rootLevelUniqueKeys);
   }

   public final List collectKeys(List sessions) {
      List keys = new ArrayList();
      Iterator iterator = sessions.iterator();
      while (iterator.hasNext()) {
         Set keySet = ((Map) iterator.next()).keySet();
         CollectionExtensions.addAll(keys, keySet);
      }

      // distinct keeps first-seen order, so common keys come out in the order they first appear
      // across the sessions.
      return CollectionExtensions.distinct(keys);
   }
}
