/*
 * Represents a missed call and can only be created through the nested Builder. Its category makes
 * the device manager stop the ringing. The constructor attaches the shared NotificationAttribute
 * singleton with this notification's UID, and build() adds the event, the current time and the
 * caller as title.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import java.util.Calendar;

public class MissedCallNotification extends NotificationData {

    private MissedCallNotification() {
        setCategoryID(CategoryID.MISSED_CALL);
        this.notificationAttribute = NotificationAttribute.getInstance();
        this.notificationAttribute.setNotificationUID(this.getNotificationUID());
        setAppName("Phone");
    }

    public static class Builder {
        private String caller;
        private String appName;

        public Builder() {
        }

        public MissedCallNotification build() {
            MissedCallNotification missedCallNotification = new MissedCallNotification();
            missedCallNotification.setEventID(EventID.NEW_NOTIFICATION);
            missedCallNotification.setDate(Calendar.getInstance().getTimeInMillis());
            // The builder's app name is passed even if never set, in which case it is null.
            missedCallNotification.setAppName(this.appName);
            missedCallNotification.setTitle(this.caller);
            return missedCallNotification;
        }

        public Builder setCaller(String caller) {
            this.caller = caller;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }
    }
}
