/*
 * Builds a schedule-category notification the same way as the SMS variant. It maps the appointment
 * title to the title, the appointment date to the subtitle and the content to the message. The
 * date can be given as a ready string or as epoch milliseconds formatted through SimpleDateUtils;
 * whichever setter is called last wins.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.date.SimpleDateUtils;

import java.util.Calendar;

/**
 * this class is used for category Schedule Notifications. {@link NotificationData}
 */
public class ScheduleNotification extends NotificationData {

    private ScheduleNotification() {
        super();

        setCategoryID(CategoryID.SCHEDULE);
        notificationAttribute = NotificationAttribute.getInstance();
        // Links the attribute to this notification's UID after the base constructor has already
        // called NotificationAttribute.reset().
        notificationAttribute.setNotificationUID(getNotificationUID());
    }

    /**
     * Builder to create a new {@link ScheduleNotification} object.
     * ScheduleNotification sn = new ScheduleNotification.Builder().build();
     */
    public static class Builder {

        private String appName;
        private String content;
        private String appointmentTitle;
        private String appointmentDate;

        public ScheduleNotification.Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public ScheduleNotification.Builder setContent(String messageContent) {
            this.content = messageContent;
            return this;
        }

        public ScheduleNotification.Builder setAppointmentTitle(String appointmentTitle) {
            this.appointmentTitle = appointmentTitle;
            return this;
        }

        public ScheduleNotification.Builder setAppointmentDate(Long date) {
            // Formats with a fixed SdkDeviceType constant rather than the connected device's type.
            // The argument must be non-null, because longValue() is called on it.
            appointmentDate = String.valueOf(SimpleDateUtils.getDateTimeStringFromMillis(SdkDeviceType.ONCOACH500, date.longValue()));
            return this;
        }

        public ScheduleNotification.Builder setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
            return this;
        }

        public ScheduleNotification build() {
            ScheduleNotification createdScheduleNotification = new ScheduleNotification();
            createdScheduleNotification.setEventID(EventID.NEW_NOTIFICATION);
            // The notification date is the build time; the appointment time travels only in the
            // subtitle.
            createdScheduleNotification.setDate(Calendar.getInstance().getTimeInMillis());
            createdScheduleNotification.setAppName(appName);
            createdScheduleNotification.setTitle(appointmentTitle);
            createdScheduleNotification.setSubtitle(appointmentDate);
            // Null content becomes an empty message through setMessage.
            createdScheduleNotification.setMessage(content);
            return createdScheduleNotification;
        }
    }

    /**
     * Only delegates, so the behavior matches NotificationData.setAppName, including forwarding to
     * the attached attribute.
     */
    @Override
    public void setAppName(String appName) {
        super.setAppName(appName);
    }
}
