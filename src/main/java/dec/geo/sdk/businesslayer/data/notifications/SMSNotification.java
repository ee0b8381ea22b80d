/*
 * Builds an SMS-category notification. The private constructor fixes the category and binds the
 * notification attribute to the generated UID, and Builder.build fills in a new-notification
 * event, the current time and the text fields.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import java.util.Calendar;

/**
 * this class is used for category SMS Notifications. {@link NotificationData}
 */
public class SMSNotification extends NotificationData {

    /**
     * Private, so instances come only from Builder.
     */
    private SMSNotification() {
        super();
        
        setCategoryID(CategoryID.SMS);
        // Assigned before any setter runs, so each setter called in build forwards its value to
        // this attribute.
        notificationAttribute = NotificationAttribute.getInstance();
        notificationAttribute.setNotificationUID(getNotificationUID());
    }

    /**
     * Builder to create a new {@link SMSNotification} object.
     * SMSNotification sms = new SMSNotification.Builder().build();
     */
    public static class Builder {

        private String appName;
        private String title;
        private String message;

        public SMSNotification.Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public SMSNotification.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public SMSNotification.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SMSNotification build() {
            SMSNotification createdSMSNotification = new SMSNotification();
            // Goes through setEventID, so on the counting device types this also advances the
            // shared category count.
            createdSMSNotification.setEventID(EventID.NEW_NOTIFICATION);
            // The date is the build time in epoch milliseconds, not the time of the SMS itself.
            createdSMSNotification.setDate(Calendar.getInstance().getTimeInMillis());
            createdSMSNotification.setAppName(appName);
            createdSMSNotification.setTitle(title);
            // The message text fills both the subtitle and the message fields.
            createdSMSNotification.setSubtitle(message);
            createdSMSNotification.setMessage(message);
            return createdSMSNotification;
        }
    }
}
