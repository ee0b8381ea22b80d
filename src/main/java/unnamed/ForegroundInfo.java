package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
   public final int mForegroundServiceType;
   public final Notification mNotification;
   public final int mNotificationId;

   public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
      this.mNotificationId = notificationId;
      this.mNotification = notification;
      this.mForegroundServiceType = foregroundServiceType;
   }

   public int getForegroundServiceType() {
      return this.mForegroundServiceType;
   }

   public Notification getNotification() {
      return this.mNotification;
   }

   public int getNotificationId() {
      return this.mNotificationId;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && ForegroundInfo.class == o.getClass()) {
         ForegroundInfo that = (ForegroundInfo)o;
         // The two int fields are compared first, before the notification's own equals is called.
         if (this.mNotificationId != that.mNotificationId) {
            return false;
         } else if (this.mForegroundServiceType != that.mForegroundServiceType) {
            return false;
         } else {
            // mNotification is dereferenced without a null check, so equals and hashCode need a
            // non-null notification.
            return this.mNotification.equals(that.mNotification);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Combines the same three fields that equals uses with the usual multiplier of 31, which
      // keeps hashCode consistent with equals; for example, id 1 and type 2 give 31*1+2 = 33
      // before the notification hash is mixed in.
      int result = this.mNotificationId;
      result = 31 * result + this.mForegroundServiceType;
      return 31 * result + this.mNotification.hashCode();
   }

   @Override
   public String toString() {
      return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
   }
}
