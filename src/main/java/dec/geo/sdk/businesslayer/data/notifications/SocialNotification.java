/*
 * Builds notifications in the social category. The Builder collects an app name, a title and a
 * message, and build() creates the notification, marks it as a new-notification event, stamps it
 * with the current time and copies the collected values in.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import java.util.Calendar;

public class SocialNotification extends NotificationData {
    /**
     * Private, so instances come only from Builder.build(). The category is set here, and the
     * attribute object is given this notification's UID.
     */
    private SocialNotification () {
        setCategoryID(CategoryID.SOCIAL);
        notificationAttribute = NotificationAttribute.getInstance();
        notificationAttribute.setNotificationUID(getNotificationUID());
    }

    public static class Builder {
        private String appName;
        private String message;
        private String title;

        public SocialNotification build () {
            SocialNotification result = new SocialNotification();
            result.setEventID(EventID.NEW_NOTIFICATION);
            result.setDate(Calendar.getInstance().getTimeInMillis());
            result.setAppName(appName);
            result.setTitle(title);
            // The single message value fills both the subtitle and the message.
            result.setSubtitle(message);
            result.setMessage(message);
            return result;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
