/*
 * Represents an accepted call and can only be created through the nested Builder. The private
 * constructor fixes the category, attaches the shared NotificationAttribute singleton with this
 * notification's UID and presets the app name. build() then adds the new-notification event, the
 * current time and the caller as title.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import java.util.Calendar;

public class AcceptedCallNotification extends NotificationData {

    private AcceptedCallNotification() {
        setCategoryID(CategoryID.ACCEPTED_CALL);
        this.notificationAttribute = NotificationAttribute.getInstance();
        this.notificationAttribute.setNotificationUID(this.getNotificationUID());
        setAppName("Phone");
    }

    public static class Builder {
        private String caller;
        private String appName;

        public Builder() {
        }

        public AcceptedCallNotification build() {
            AcceptedCallNotification acceptedCallNotification = new AcceptedCallNotification();
            acceptedCallNotification.setEventID(EventID.NEW_NOTIFICATION);
            acceptedCallNotification.setDate(Calendar.getInstance().getTimeInMillis());
            // The builder's app name is passed even if setAppName was never called, in which case
            // it is null.
            acceptedCallNotification.setAppName(this.appName);
            acceptedCallNotification.setTitle(this.caller);
            return acceptedCallNotification;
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
