/*
 * Models one notification meant for a connected device and turns it into the key/value payloads
 * the command layer sends. Text setters strip non-ASCII characters. When a subclass has attached a
 * NotificationAttribute, they also forward the cleaned values to it, so the attribute must be
 * attached before the setters run. getHmValues either builds the short SEND_NOTIFICATION header
 * (event, category, running category count, UID) or hands the SEND_REPLY_NOTIFICATION payload over
 * to the attached attribute. The category count and the previous event id are static, so every
 * instance shares them and they carry over from one notification to the next.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.HashMap;

import java.util.Objects;

/**
 * Holds the data of a notification to be sent to the device.
 */
@SuppressWarnings("unused")
public class NotificationData implements Serializable {

    //--- Constants ----------------------------------------------------------------------------------------------------
    public static final String TAG = NotificationData.class.getSimpleName();

    //--- ENUM ---------------------------------------------------------------------------------------------------------
    public enum CategoryID {
        /**
         * The numeric ids are the values placed in the CATEGORY_ID payload entry, and
         * getCategoryByID maps them back, so 8 gives SMS.
         */
        INCOMING_CALL(1, "INCOMING_CALL"),
        MISSED_CALL(2, "MISSED_CALL"),
        ACCEPTED_CALL(3, "ACCEPTED_CALL"),
        SOCIAL(4, "SOCIAL"),
        SCHEDULE(5, "SCHEDULE"),
        EMAIL(6, "EMAIL"),
        NEWS(7, "NEWS"),
        SMS(8, "SMS"),
        UNKNOWN(9, "UNKNOWN");

        private int index = 0;
        private String name = "";

        CategoryID(int index, String name) {
            this.index = index;
            this.name = name;
        }

        /**
         * Scans the constants in order. An id with no match, such as 0 or 10, yields null rather
         * than UNKNOWN, so callers converting device values must handle null.
         */
        public static CategoryID getCategoryByID(int index) {
            for (CategoryID category : CategoryID.values()) {
                if (category.getID() == index) return category;
            }
            return null;
        }

        public int getID() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * List of event states.
     */
    public enum EventID {
        /**
         * These ids start at 0, unlike CategoryID, and are sent as the EVENT_ID payload entry.
         */
        NEW_NOTIFICATION(0, "new notification"),
        MODIFIED_NOTIFICATION(1, "modified notification"),
        REMOVED_NOTIFICATION(2, "removed notification");

        private int index = 0;
        private String name = "";

        EventID(int index, String name) {
            this.index = index;
            this.name = name;
        }

        /**
         * Returns null for any id outside 0 to 2, and setEventID(Integer) stores that null as the
         * event.
         */
        public static EventID getEventIDByID(int index) {
            for (EventID category : EventID.values()) {
                if (category.getID() == index) return category;
            }
            return null;
        }

        public int getID() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

    //--- Static attributes --------------------------------------------------------------------------------------------
    private static int categoryCount;
    /**
     * Remembers the event of the last counted notification across all instances; setCategoryCount
     * compares against it to decide whether to continue or restart the count.
     */
    private static EventID prevEventId;

    //--- Members ------------------------------------------------------------------------------------------------------
    private Integer attributeID = null;
    private Integer attributeMaxLenght = null;
    private Integer attributeLenght = null;

    private String appName = null;
    private String title = null;
    private String subtitle = null;
    /**
     * Protected so subclasses can read the cleaned message. It is never null once setMessage has
     * run, because null input becomes an empty string.
     */
    protected String message = null;

    private EventID eventID = null;
    private CategoryID categoryID = null;
    private Integer notificationUID = null;

    private Integer frameNumber = null;
    private Long date = null;
    private String formattedDate = null;

    /**
     * Null in the base class. The subclasses shown assign it in their constructors, and every
     * forwarding setter checks for null, so a bare NotificationData keeps its text only locally.
     */
    protected NotificationAttribute notificationAttribute = null;

    private String packageName = null;

    //--- Constructor --------------------------------------------------------------------------------------------------
    public NotificationData() {
        // Runs before any subclass constructor body, so a subclass that then calls
        // NotificationAttribute.getInstance() does so after this reset.
        NotificationAttribute.reset();
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so adding 1 gives a UID from 1 to
        // 2147483647 with no overflow and never 0.
        notificationUID = new SecureRandom().nextInt(Integer.MAX_VALUE) + 1;
        SdkLog.d(TAG, "UID : " + notificationUID);
    }

    /**
     * Counts how many notifications in a row share the same event id. Starting from the default
     * count of 0, the events NEW, NEW, MODIFIED produce counts 1, 2, 1. On the first call the
     * current event becomes the previous one, so it counts as a continuation.
     */
    private void setCategoryCount() {
        if (prevEventId == null) prevEventId = eventID;
        if (prevEventId.equals(eventID)) categoryCount++;
        else {
            categoryCount = 1;
            prevEventId = eventID;
        }
    }

    //--- Get Methods --------------------------------------------------------------------------------------------------
    public AttributeID getAttributeID() {
        // The id is kept as a raw Integer, so the enum is looked up again on every call.
        return AttributeID.getAttributeIDByID(attributeID);
    }

    public Integer getCategoryCount() {
        return categoryCount;
    }

    /**
     * Any command other than the two handled returns an empty map. The SEND_NOTIFICATION branch
     * needs eventID and categoryID to be set, and the reply branch needs an attached
     * NotificationAttribute.
     */
    public HashMap<String, Object> getHmValues(ConfigCommandIdentifier commandId) {
        HashMap<String, Object> hmValues = new HashMap<>();

        switch (commandId) {
            case SEND_NOTIFICATION:
                hmValues.put(ConfigPayloadIdentifier.EVENT_ID.name(), eventID.getID());
                hmValues.put(ConfigPayloadIdentifier.CATEGORY_ID.name(), categoryID.getID());
                // This is the static count as last updated through setEventID, shared with every
                // other instance.
                hmValues.put(ConfigPayloadIdentifier.CATEGORY_COUNT.name(), categoryCount);
                hmValues.put(ConfigPayloadIdentifier.NOTIFICATION_UID.name(), notificationUID);
                break;

            case SEND_REPLY_NOTIFICATION:
                // Replaces the local map entirely, so the reply payload holds only what the
                // attribute supplies.
                hmValues = notificationAttribute.getHmValues();
                break;
        }

        return hmValues;
    }

    //--- Set Methods --------------------------------------------------------------------------------------------------
    public void setAppName(String appName) {
        this.appName = appName;

        // Keeps the attached attribute in step with this object; setDate and the three text
        // setters follow the same pattern.
        if (notificationAttribute != null) notificationAttribute.setAppName(appName);
    }

    public void setAttributeID(AttributeID attributeID) {
        this.attributeID = attributeID.getID();
    }

    public void setCategoryID(CategoryID categoryID) {
        this.categoryID = categoryID;
    }

    public void setDate(Long date) {
        this.date = date;

        if (notificationAttribute != null) notificationAttribute.setDate(date);

    }

    public void setEventID(Integer eventID) {
        // Ids with no matching EventID are stored as null.
        this.eventID = EventID.getEventIDByID(eventID);

        // Only the two device types tested here maintain the running category count. For any other
        // type the count keeps whatever value it last had.
        if (BuisinessDevice.getSdkDeviceType() == SdkDeviceType.ONCOACH500 || BuisinessDevice.getSdkDeviceType() == SdkDeviceType.ONCOACH500HR)
            setCategoryCount();
    }

    public void setMessage(String message) {
        // Objects.toString turns null into an empty string, then every character outside 0x00 to
        // 0x7F is removed, so "Café ☕" becomes "Caf ". The cleaned value, not the argument, is
        // what gets forwarded.
        this.message = Objects.toString(message, "").replaceAll("[^\\x00-\\x7F]", "");

        if (notificationAttribute != null) notificationAttribute.setMessage(this.message);
    }

    public void setSubtitle(String subtitle) {
        // Same cleaning as setMessage; the cleaned subtitle is what reaches the attribute.
        this.subtitle = Objects.toString(subtitle, "").replaceAll("[^\\x00-\\x7F]", "");

        if (notificationAttribute != null) notificationAttribute.setSubTitle(this.subtitle);
    }

    public void setTitle(String title) {
        this.title = Objects.toString(title, "").replaceAll("[^\\x00-\\x7F]", "");

        if (notificationAttribute != null) notificationAttribute.setTitle(this.title);
    }

    //--- Utils ----------------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // Needs eventID and categoryID to be set, because name() is called on both.
        String sbObject = "appname : " + appName;
        sbObject += "\ntitle : " + title;
        sbObject += "\nsubtitle : " + subtitle;
        sbObject += "\nmessage : " + message;
        sbObject += "\neventID : " + eventID.name();
        sbObject += "\ncategoryID : " + categoryID.name();
        sbObject += "\ndate : " + date;

        return sbObject;
    }

    //--- Getter && Setter --------------------------------------------------------------------------------------------------------------------

    public void setCategoryCount(Integer categoryCount) {
        // Writes the static count, so every instance sees this value and the private
        // setCategoryCount continues from it.
        this.categoryCount = categoryCount;
    }

    public void setCategoryID(Integer categoryID) {
        // Unknown ids become null, as in getCategoryByID.
        this.categoryID = CategoryID.getCategoryByID(categoryID);
    }

    public void setEventID(EventID eventID) {
        // Counts the same way as setEventID(Integer), but takes the enum directly.
        this.eventID = eventID;

        if (BuisinessDevice.getSdkDeviceType() == SdkDeviceType.ONCOACH500 || BuisinessDevice.getSdkDeviceType() == SdkDeviceType.ONCOACH500HR)
            setCategoryCount();
    }

    public String getAppName() {
        return appName;
    }

    public Integer getAttributeLenght() {
        return attributeLenght;
    }

    public Integer getAttributeMaxLenght() {
        return attributeMaxLenght;
    }

    public CategoryID getCategoryID() {
        return categoryID;
    }

    public Long getDate() {
        return date;
    }

    public EventID getEventID() {
        return eventID;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public Integer getFrameNumber() {
        return frameNumber;
    }

    public String getMessage() {
        return message;
    }

    public Integer getNotificationUID() {
        return notificationUID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Stores the raw id without checking it against AttributeID.
     */
    public void setAttributeIDByID(Integer attributeID) {
        this.attributeID = attributeID;
    }

    public void setAttributeLenght(Integer attributeLenght) {
        this.attributeLenght = attributeLenght;
    }

    public void setAttributeMaxLenght(Integer attributeMaxLenght) {
        this.attributeMaxLenght = attributeMaxLenght;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setFrameNumber(Integer frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setNotificationUID(Integer notificationUID) {
        this.notificationUID = notificationUID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
