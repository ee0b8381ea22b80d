/*
 * Collects the fields a device sends back when it asks for part of a notification: the
 * notification UID, the attribute it wants, that attribute's maximum length and a frame id. Values
 * arrive through setCommonValue, keyed by payload identifier. The attribute id and maximum length
 * are also pushed straight into the object returned by NotificationAttribute.getInstance(), the
 * same call the notification subclasses use to get their attribute.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class NotificationQuery extends Data {

    //--- Constants ----------------------------------------------------------------------------------------------------
    private static final String TAG = NotificationQuery.class.getSimpleName();

    //--- Members ------------------------------------------------------------------------------------------------------
    private Integer notificationUID = null;
    private AttributeID attributeID = null;
    private Integer attributeMaxLen = null;
    private Integer setFrameID = null;
    /**
     * Set once in the constructor, so the forwarding setters below never see null here.
     */
    private NotificationAttribute notificationAttribute = null;

    //--- Constructor --------------------------------------------------------------------------------------------------
    public NotificationQuery() {
        notificationAttribute = NotificationAttribute.getInstance();
    }

    //--- Getter && Setter --------------------------------------------------------------------------------------------------------------------
    public AttributeID getAttributeID() {
        return attributeID;
    }

    public Integer getAttributeMaxLen() {
        return attributeMaxLen;
    }

    public Integer getNotificationUID() {
        return notificationUID;
    }

    public Integer getSetFrameID() {
        return setFrameID;
    }

    public void setAttributeID(Integer attributeID) {
        this.attributeID = AttributeID.getAttributeIDByID(attributeID);
        // The converted enum, not the raw integer, is both stored and forwarded.
        notificationAttribute.setAttributeID(this.attributeID);
    }

    public void setAttributeMaxLen(Integer attributeMaxLen) {
        this.attributeMaxLen = attributeMaxLen;
        notificationAttribute.setAttributeMaxLength(attributeMaxLen);
    }

    public void setNotificationUID(Integer notificationUID) {
        this.notificationUID = notificationUID;
    }

    /**
     * Responses to this query carry no response frame id, so the value is dropped.
     */
    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        //Response frame not used
    }

    public void setSetFrameID(Integer setFrameID) {
        this.setFrameID = setFrameID;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        // The cast runs before the switch, so any non-Integer value throws ClassCastException even
        // for identifiers the default branch would only log. A null value passes through as null.
        Integer intValue = (Integer) value;
        switch (identifier) {
            case NOTIFICATION_UID:
                setNotificationUID(intValue);
                break;
            case ATTRIBUTE_ID:
                setAttributeID(intValue);
                break;
            case ATTRIBUTE_MAX_LENGTH:
                setAttributeMaxLen(intValue);
                break;
            case FRAME_ID:
                setSetFrameID(intValue);
                break;
            default:
                // Unknown identifiers are logged and otherwise ignored, leaving every field
                // unchanged.
                SdkLog.e(TAG, "invalid payload identifier for a " + TAG + " object.\n" + " Payload : " + identifier.name() + " - value : " + value);
                break;
        }
    }

    /**
     * This type uses only common values; anything passed here is discarded.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier identifier, Object value) {
        //Nothing
    }

    @Override
    public String toString() {
        // Includes the shared attribute object's own toString output.
        return "NotificationQuery{" +
                "notificationUID=" + notificationUID +
                ", attributeID=" + attributeID +
                ", attributeMaxLen=" + attributeMaxLen +
                ", setFrameID=" + setFrameID +
                ", notificationAttribute=" + notificationAttribute +
                '}';
    }
}
