/*
 * Defines typed state keys, each carrying a string tag read through getKey(). Most of the states
 * are stateless singletons exposed as INSTANCE, while FeaturesFetchedState, RawState, ReproState
 * and V3SessionData are built per use. Related transitions, such as session start and session end,
 * sit under an abstract parent whose constructor fixes one shared key. The key therefore names a
 * category and the concrete class names the event. Every constructor chain ends in the
 * one-argument constructor that stores the key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public abstract class SdkStateKey {
   /**
    * This tag is shared by several subclasses: "features", "session", "user" and "v3_session" each
    * cover more than one class. Code that needs the exact state must check the runtime type as
    * well as this key.
    */
   public final String key;

   public final String getKey() {
      return this.key;
   }

   public SdkStateKey(String key) {
      this.key = key;
   }

   /**
    * The marker argument is ignored, and this overload simply forwards the key to the one-argument
    * constructor.
    */
   public SdkStateKey(String key, DefaultConstructorMarker marker) {
      this(key);
   }

   public static final class AppTokenState extends SdkStateKey {
      /**
       * The instance is created eagerly in the static block. The constructor is still public and
       * no equals is defined in these classes, so an identity check against INSTANCE matches only
       * objects that came from INSTANCE.
       */
      public static final SdkStateKey.AppTokenState INSTANCE;

      static {
         SdkStateKey.AppTokenState instance = new SdkStateKey.AppTokenState();
         INSTANCE = instance;
      }

      public AppTokenState() {
         // Passing null as the second argument selects the marker overload, which forwards
         // "app_token" unchanged.
         super("app_token", null);
      }
   }

   public static final class CacheDumpState extends SdkStateKey {
      public static final SdkStateKey.CacheDumpState INSTANCE;

      static {
         SdkStateKey.CacheDumpState instance = new SdkStateKey.CacheDumpState();
         INSTANCE = instance;
      }

      public CacheDumpState() {
         super("cache_dump", null);
      }
   }

   public static final class EncryptionState extends SdkStateKey {
      public static final SdkStateKey.EncryptionState INSTANCE;

      static {
         SdkStateKey.EncryptionState instance = new SdkStateKey.EncryptionState();
         INSTANCE = instance;
      }

      public EncryptionState() {
         super("encryption_state", null);
      }
   }

   public static final class FeaturesFetchedState extends SdkStateKey {
      /**
       * Carries the fetched response text. Unlike the other keyed states, it is created per fetch
       * rather than shared, and it rejects a null response.
       */
      public final String response;

      public FeaturesFetchedState(String response) {
         Intrinsics.checkNotNullParameter(response, "response");
         super("featuresFetched", null);
         this.response = response;
      }

      public final String getResponse() {
         return this.response;
      }
   }

   /**
    * Groups the two features transitions under the single key "features".
    */
   public abstract static class FeaturesState extends SdkStateKey {
      public FeaturesState() {
         super("features", null);
      }

      public FeaturesState(DefaultConstructorMarker marker) {
         this();
      }

      public static final class FeaturesUpdated extends SdkStateKey.FeaturesState {
         public static final SdkStateKey.FeaturesState.FeaturesUpdated INSTANCE;

         static {
            SdkStateKey.FeaturesState.FeaturesUpdated instance = new SdkStateKey.FeaturesState.FeaturesUpdated();
            INSTANCE = instance;
         }

         /**
          * Here super(null) selects FeaturesState's marker constructor, which chains to this() and
          * so sets the key to "features". This differs from RawState, where super(null) means a
          * null key.
          */
         public FeaturesUpdated() {
            super(null);
         }
      }

      public static final class FeaturesReset extends SdkStateKey.FeaturesState {
         public static final SdkStateKey.FeaturesState.FeaturesReset INSTANCE;

         static {
            SdkStateKey.FeaturesState.FeaturesReset instance = new SdkStateKey.FeaturesState.FeaturesReset();
            INSTANCE = instance;
         }

         public FeaturesReset() {
            super(null);
         }
      }
   }

   public static final class ForegroundStatusState extends SdkStateKey {
      public static final SdkStateKey.ForegroundStatusState INSTANCE;

      static {
         SdkStateKey.ForegroundStatusState instance = new SdkStateKey.ForegroundStatusState();
         INSTANCE = instance;
      }

      public ForegroundStatusState() {
         super("foreground_status", null);
      }
   }

   public static final class NetworkState extends SdkStateKey {
      public static final SdkStateKey.NetworkState INSTANCE;

      static {
         SdkStateKey.NetworkState instance = new SdkStateKey.NetworkState();
         INSTANCE = instance;
      }

      public NetworkState() {
         super("network", null);
      }
   }

   public static final class OsVersionState extends SdkStateKey {
      public static final SdkStateKey.OsVersionState INSTANCE;

      static {
         SdkStateKey.OsVersionState instance = new SdkStateKey.OsVersionState();
         INSTANCE = instance;
      }

      public OsVersionState() {
         super("os_version", null);
      }
   }

   public static final class RawState extends SdkStateKey {
      public String value;

      public final String getValue() {
         return this.value;
      }

      protected RawState() {
         // super(null) resolves to the one-argument constructor, so this state's key is null,
         // unlike every other state in this file.
         super(null);
      }
   }

   public static final class ReproState extends SdkStateKey {
      public final Map<Integer, Integer> modes;

      public ReproState(Map<Integer, Integer> modesMap) {
         Intrinsics.checkNotNullParameter(modesMap, "modesMap");
         super("repro_state", null);
         // Keeps the caller's map object itself, so later changes the caller makes to that map
         // show through getModes().
         this.modes = modesMap;
      }

      public final Map<Integer, Integer> getModes() {
         return this.modes;
      }
   }

   public static final class SdkVersionState extends SdkStateKey {
      public static final SdkStateKey.SdkVersionState INSTANCE;

      static {
         SdkStateKey.SdkVersionState instance = new SdkStateKey.SdkVersionState();
         INSTANCE = instance;
      }

      public SdkVersionState() {
         super("sdk_version", null);
      }
   }

   /**
    * Both session transitions report the key "session", so code must tell them apart by class.
    */
   public abstract static class SessionState extends SdkStateKey {
      public SessionState() {
         super("session", null);
      }

      public SessionState(DefaultConstructorMarker marker) {
         this();
      }

      public static final class SessionEnded extends SdkStateKey.SessionState {
         public static final SdkStateKey.SessionState.SessionEnded INSTANCE;

         static {
            SdkStateKey.SessionState.SessionEnded instance = new SdkStateKey.SessionState.SessionEnded();
            INSTANCE = instance;
         }

         public SessionEnded() {
            super(null);
         }
      }

      public static final class SessionStarted extends SdkStateKey.SessionState {
         public static final SdkStateKey.SessionState.SessionStarted INSTANCE;

         static {
            SdkStateKey.SessionState.SessionStarted instance = new SdkStateKey.SessionState.SessionStarted();
            INSTANCE = instance;
         }

         public SessionStarted() {
            super(null);
         }
      }
   }

   /**
    * UserCleared and UserIdentified both report "user", so the key alone cannot say whether a user
    * is present.
    */
   public abstract static class UserState extends SdkStateKey {
      public UserState() {
         super("user", null);
      }

      public UserState(DefaultConstructorMarker marker) {
         this();
      }

      public static final class UserCleared extends SdkStateKey.UserState {
         public static final SdkStateKey.UserState.UserCleared INSTANCE;

         static {
            SdkStateKey.UserState.UserCleared instance = new SdkStateKey.UserState.UserCleared();
            INSTANCE = instance;
         }

         public UserCleared() {
            super(null);
         }
      }

      public static final class UserIdentified extends SdkStateKey.UserState {
         public static final SdkStateKey.UserState.UserIdentified INSTANCE;

         static {
            SdkStateKey.UserState.UserIdentified instance = new SdkStateKey.UserState.UserIdentified();
            INSTANCE = instance;
         }

         public UserIdentified() {
            super(null);
         }
      }
   }

   /**
    * Three variants share the key "v3_session": two stateless singletons and V3SessionData, which
    * carries per-session values.
    */
   public abstract static class V3SessionState extends SdkStateKey {
      public V3SessionState() {
         super("v3_session", null);
      }

      public V3SessionState(DefaultConstructorMarker marker) {
         this();
      }

      public static final class V3SessionData extends SdkStateKey.V3SessionState {
         public final long timestamp;
         public final String sessionId;
         public final int sequence;

         public V3SessionData(long timestamp, String sessionId, int sequence, DefaultConstructorMarker marker) {
            // The marker is ignored, and this overload delegates unchanged to the three-argument
            // constructor.
            this(timestamp, sessionId, sequence);
         }

         public V3SessionData(long timestamp, String sessionId, int sequence) {
            // The values are stored as given. Unlike the arguments of FeaturesFetchedState and
            // ReproState, sessionId is not null-checked.
            super(null);
            this.timestamp = timestamp;
            this.sessionId = sessionId;
            this.sequence = sequence;
         }

         public final int getSequence() {
            return this.sequence;
         }

         public final long getTimestamp() {
            return this.timestamp;
         }

         public final String getSessionId() {
            return this.sessionId;
         }
      }

      public static final class V3SessionEnded extends SdkStateKey.V3SessionState {
         public static final SdkStateKey.V3SessionState.V3SessionEnded INSTANCE;

         static {
            SdkStateKey.V3SessionState.V3SessionEnded instance = new SdkStateKey.V3SessionState.V3SessionEnded();
            INSTANCE = instance;
         }

         public V3SessionEnded() {
            super(null);
         }
      }

      public static final class V3SessionStarted extends SdkStateKey.V3SessionState {
         public static final SdkStateKey.V3SessionState.V3SessionStarted INSTANCE;

         static {
            SdkStateKey.V3SessionState.V3SessionStarted instance = new SdkStateKey.V3SessionState.V3SessionStarted();
            INSTANCE = instance;
         }

         public V3SessionStarted() {
            super(null);
         }
      }
   }
}
