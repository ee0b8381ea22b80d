/*
 * Represents an email and can only be created through the nested Builder. The private constructor
 * fixes the category, attaches the shared NotificationAttribute singleton with this notification's
 * UID and presets the app name. build() then stamps the new-notification event and the current
 * time.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import java.util.Calendar;

public class EmailNotification extends NotificationData {

    private EmailNotification() {
        setCategoryID(CategoryID.EMAIL);
        this.notificationAttribute = NotificationAttribute.getInstance();
        this.notificationAttribute.setNotificationUID(this.getNotificationUID());
        setAppName("Email");
    }

    public static class Builder {
        private String object;
        private String sender;
        private String content;
        private String appName;

        public Builder() {
        }

        public EmailNotification build() {
            EmailNotification emailNotification = new EmailNotification();
            emailNotification.setEventID(EventID.NEW_NOTIFICATION);
            emailNotification.setDate(Calendar.getInstance().getTimeInMillis());
            emailNotification.setAppName(this.appName);
            // The sender becomes the title, the object the subtitle and the content the message;
            // any builder field left unset is passed as null, including the app name at the
            // previous step.
            emailNotification.setTitle(this.sender);
            emailNotification.setSubtitle(this.object);
            emailNotification.setMessage(this.content);
            return emailNotification;
        }

        public Builder setObject(String object) {
            this.object = object;
            return this;
        }

        public Builder setSender(String sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }
    }
}
