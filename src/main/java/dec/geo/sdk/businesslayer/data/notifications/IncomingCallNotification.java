/*
 * Represents an incoming call and can only be created through the nested Builder. Its category is
 * the one that makes the device manager start ringing with a timeout. The constructor attaches the
 * shared NotificationAttribute singleton with this notification's UID, and build() adds the event,
 * the current time and the caller as title.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import java.util.Calendar;

public class IncomingCallNotification extends NotificationData {

    private IncomingCallNotification() {
        setCategoryID(CategoryID.INCOMING_CALL);
        this.notificationAttribute = NotificationAttribute.getInstance();
        this.notificationAttribute.setNotificationUID(this.getNotificationUID());
        setAppName("Phone");
    }

    public static class Builder {
        private String caller;
        private String appName;

        public Builder() {
        }

        public IncomingCallNotification build() {
            IncomingCallNotification incomingCallNotification = new IncomingCallNotification();
            incomingCallNotification.setEventID(EventID.NEW_NOTIFICATION);
            incomingCallNotification.setDate(Calendar.getInstance().getTimeInMillis());
            // The builder's app name is passed even if setAppName was never called, in which case
            // it is null.
            incomingCallNotification.setAppName(this.appName);
            incomingCallNotification.setTitle(this.caller);
            return incomingCallNotification;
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
