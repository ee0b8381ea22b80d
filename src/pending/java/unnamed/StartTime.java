/*
 * Holds one start moment as a nanosecond timestamp plus a microsecond timestamp stored in either
 * the background or the foreground field, with -1 marking the empty field. The Companion factories
 * build instances, and fromSessionEvent chooses the field by asking a BackgroundStateProvider at
 * the moment of the call. Readers use isBackgroundOnly and getActiveStartTime to get the filled
 * micro time, and addTimesTo to copy the filled fields into a map under "fs" and "bs". Equality
 * and hashing cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

/**
 * A start time in nanoseconds plus one micro start time; the other micro field is -1 when unused.
 */
public final class StartTime {
   public static final StartTime.Companion Companion = new StartTime.Companion((DefaultConstructorMarker)null);
   public final long startNanoTime;
   public final long backgroundMicroStartTime;
   public final long foregroundMicroStartTime;

   public StartTime(long startNanoTime, long backgroundMicroStartTime, long foregroundMicroStartTime) {
      this.startNanoTime = startNanoTime;
      this.backgroundMicroStartTime = backgroundMicroStartTime;
      this.foregroundMicroStartTime = foregroundMicroStartTime;
   }

   public final long getStartNanoTime() {
      return this.startNanoTime;
   }

   public final long getBackgroundMicroStartTime() {
      return this.backgroundMicroStartTime;
   }

   public final long getForegroundMicroStartTime() {
      return this.foregroundMicroStartTime;
   }

   /**
    * Only the foreground field is checked, so an instance with both micro fields set to -1 still
    * counts as background-only.
    */
   public final boolean isBackgroundOnly() {
      boolean backgroundOnly;
      // -1 in the foreground field means the start happened in the background.
      if (this.foregroundMicroStartTime == -1L) {
         backgroundOnly = true;
      } else {
         backgroundOnly = false;
      }

      return backgroundOnly;
   }

   /**
    * Example: forForeground(5, 700) has background -1 and foreground 700, so this returns 700;
    * forBackground(5, 300) returns 300. If both fields are -1, it returns -1.
    */
   public final long getActiveStartTime() {
      long startTime;
      if (this.isBackgroundOnly()) {
         startTime = this.backgroundMicroStartTime;
      } else {
         startTime = this.foregroundMicroStartTime;
      }

      return startTime;
   }

   /**
    * The map is changed in place and also returned, and the long values are stored boxed as Long.
    * Example: forBackground(5, 300) adds only bs=300.
    */
   public Map addTimesTo(Map map) {
      // Fields equal to -1 are left out of the map, so normally only one of "fs" and "bs" is
      // added.
      if (this.foregroundMicroStartTime != -1L) {
         map.put("fs", this.foregroundMicroStartTime);
      }

      if (this.backgroundMicroStartTime != -1L) {
         map.put("bs", this.backgroundMicroStartTime);
      }

      return map;
   }

   public final StartTime copy(long startNanoTime, long backgroundMicroStartTime, long foregroundMicroStartTime) {
      return new StartTime(startNanoTime, backgroundMicroStartTime, foregroundMicroStartTime);
   }

   /**
    * Each bit of mask keeps the existing value: 1 for the nano time, 2 for background, 4 for
    * foreground. Example: mask 6 changes only startNanoTime.
    */
   public static StartTime copy$default(StartTime startTime, long startNanoTime, long backgroundMicroStartTime, long foregroundMicroStartTime, int mask, Object marker) {
      if ((mask & 1) != 0) {
         startNanoTime = startTime.startNanoTime;
      }

      if ((mask & 2) != 0) {
         backgroundMicroStartTime = startTime.backgroundMicroStartTime;
      }

      if ((mask & 4) != 0) {
         foregroundMicroStartTime = startTime.foregroundMicroStartTime;
      }

      // The marker argument is ignored; only the mask decides which values are replaced.
      return startTime.copy(startNanoTime, backgroundMicroStartTime, foregroundMicroStartTime);
   }

   @Override
   public String toString() {
      return "StartTime(startNanoTime=" + this.startNanoTime + ", backgroundMicroStartTime=" + this.backgroundMicroStartTime + ", foregroundMicroStartTime=" + this.foregroundMicroStartTime + ")";
   }

   @Override
   public int hashCode() {
      // Combines the three field hashes with multiplier 31 in declaration order, matching equals,
      // which compares the same three fields.
      return (Long.hashCode(this.startNanoTime) * 31 + Long.hashCode(this.backgroundMicroStartTime)) * 31 + Long.hashCode(this.foregroundMicroStartTime);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StartTime)) {
         return false;
      } else {
         StartTime otherTime = (StartTime)other;
         if (this.startNanoTime != otherTime.startNanoTime) {
            return false;
         } else if (this.backgroundMicroStartTime != otherTime.backgroundMicroStartTime) {
            return false;
         } else {
            return this.foregroundMicroStartTime == otherTime.foregroundMicroStartTime;
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Both timestamps come from the event, and only the field that receives microTime depends on
       * the provider. Example: an event with micro 700 and nano 5, while in background, gives
       * StartTime(5, 700, -1).
       */
      public final StartTime fromSessionEvent(SessionEvent sessionEvent, BackgroundStateProvider backgroundStateProvider) {
         long microTime = sessionEvent.getMicroTime();
         long nanoTime = sessionEvent.getNanoTime();
         StartTime startTime;
         // The background state at the time of the call decides which micro field gets the event
         // time.
         if (backgroundStateProvider.isInBackground()) {
            startTime = StartTime.Companion.forBackground(nanoTime, microTime);
         } else {
            startTime = StartTime.Companion.forForeground(nanoTime, microTime);
         }

         return startTime;
      }

      /**
       * When bit 2 is clear, the provider passed in is used as is; the marker argument is unused.
       */
      public static StartTime fromSessionEvent$default(StartTime.Companion companion, SessionEvent sessionEvent, BackgroundStateProvider backgroundStateProvider, int mask, Object marker) {
         BackgroundStateProvider provider = backgroundStateProvider;
         // Bit 2 selects the default background state provider.
         if ((mask & 2) != 0) {
            provider = BackgroundStates.provider.defaultProvider();
         }

         return companion.fromSessionEvent(sessionEvent, provider);
      }

      /**
       * The background field is set to -1, so isBackgroundOnly is false and addTimesTo writes only
       * "fs".
       */
      public final StartTime forForeground(long startNanoTime, long microStartTime) {
         return new StartTime(startNanoTime, -1L, microStartTime);
      }

      /**
       * The foreground field is set to -1, which is what makes isBackgroundOnly return true and
       * addTimesTo write only "bs".
       */
      public final StartTime forBackground(long startNanoTime, long microStartTime) {
         return new StartTime(startNanoTime, microStartTime, -1L);
      }

      /**
       * Delegates to the no-argument constructor; the marker is ignored.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
