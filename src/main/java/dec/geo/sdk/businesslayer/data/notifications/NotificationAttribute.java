/*
 * Process-wide singleton that cuts a notification's text attributes into frames of
 * MAX_ATTRIBUTE_SIZE_PER_FRAME characters and hands them out one at a time. Each notification
 * constructor binds to getInstance and sets its UID, so the UID sent is the one from the most
 * recently built notification. A caller picks an attribute with setAttributeID. Every getHmValues
 * call then advances frameNumber, truncates and re-splits that attribute, and returns the frame
 * number, the frame as hex, the UID, the attribute id and the full length in a map keyed by
 * payload identifier names.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class NotificationAttribute {

    /**
     * Public and non-final, so changing it alters both the frame size and the limit in setAppName.
     */
    public static int MAX_ATTRIBUTE_SIZE_PER_FRAME = 10;
    private static String TAG = NotificationAttribute.class.getSimpleName();

    private static NotificationAttribute instance;
    /**
     * Non-lenient formatter whose pattern yields 15 characters for four-digit years, so a full
     * date takes two frames.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault());
    private int notificationUID;
    /**
     * -1 means no frame of the current attribute has been handed out; getHmValues advances it
     * before use.
     */
    private int frameNumber = -1;
    private AttributeID attributeID;
    private int attributeLength;
    private String attribute;
    private int numberOfFrames;
    /**
     * Starts at 0, so until setAttributeMaxLength is called, checkAttributeSize cuts any non-empty
     * attribute down to one character.
     */
    private int attributeMaxLength = 0;
    private int frameIndex = 0;
    private String[] attributeArr;
    private String date;
    private String title;
    private String subTitle = "";
    private String message = "";
    private String appName;

    public NotificationAttribute() {
        super();
        sdf.setLenient(false);
    }

    /**
     * Keeps the first max+1 characters of an attribute longer than the max, so with a max of 20 a
     * 30-character message becomes 21 characters. A null attribute throws NullPointerException,
     * and title, date and appName start null.
     */
    private String checkAttributeSize(String attribute) {
        int attributeMaxLength = getAttributeMaxLength();
        if (attribute.length() > attributeMaxLength) {
            attribute = attribute.substring(0, attributeMaxLength + 1);
        }
        return attribute;
    }

    public static NotificationAttribute getInstance() {
        if (instance == null) instance = new NotificationAttribute();
        return instance;
    }

    public void generateAttributeArray() {

        // The truncation is written back to the field, so getAttributeLength later reports the
        // truncated length; a null attributeID throws NullPointerException here.
        switch (attributeID) {
            case APP_NAME:
                appName = checkAttributeSize(appName);
                setAttributeArr(appName);
                break;
            case TITLE:
                title = checkAttributeSize(title);
                setAttributeArr(title);
                break;
            case SUBTITLE:
                subTitle = checkAttributeSize(subTitle);
                setAttributeArr(subTitle);
                break;
            case MESSAGE:
                message = checkAttributeSize(message);
                setAttributeArr(message);
                break;
            case DATE:
                date = checkAttributeSize(date);
                setAttributeArr(date);
                break;
            default:
                SdkLog.e(TAG, "unknown attributeID : " + attributeID.name());

        }

    }

    public String getAttribute() {

        // Each branch hex-encodes the current frame's bytes in the platform default charset, so a
        // frame of non-ASCII text can cover more bytes than characters. frameNumber must lie
        // within attributeArr, otherwise ArrayIndexOutOfBoundsException is thrown.
        switch (attributeID) {
            case APP_NAME:
                attribute = BytesStringUtils.byteArrayToHexString(attributeArr[frameNumber].getBytes(), false);
                break;
            case TITLE:
                attribute = BytesStringUtils.byteArrayToHexString(attributeArr[frameNumber].getBytes(), false);
                break;
            case SUBTITLE:
                attribute = BytesStringUtils.byteArrayToHexString(attributeArr[frameNumber].getBytes(), false);
                break;
            case MESSAGE:
                attribute = BytesStringUtils.byteArrayToHexString(attributeArr[frameNumber].getBytes(), false);
                break;
            case DATE:
                attribute = BytesStringUtils.byteArrayToHexString(attributeArr[frameNumber].getBytes(), false);
                break;
            default:
                SdkLog.e(TAG, "unknown attributeID : " + attributeID.name());

        }
        return attribute;

    }

    public int getAttributeID() {
        return attributeID.getID();
    }

    /**
     * Returns the character count of the whole attribute, not of the frame: a 25-character message
     * reports 25 for each of its three frames.
     */
    public int getAttributeLength() {

        switch (attributeID) {
            case APP_NAME:
                attributeLength = appName.length();
                break;
            case TITLE:
                attributeLength = title.length();
                break;
            case SUBTITLE:
                attributeLength = subTitle.length();
                break;
            case MESSAGE:
                attributeLength = message.length();
                break;
            case DATE:
                attributeLength = date.length();
                break;
            default:
                SdkLog.e(TAG, "unknown attributeID : " + attributeID.name());

        }
        return attributeLength;
    }

    public int getFrameNumber() {
        SdkLog.d(TAG, "getFrameNumber=" + frameNumber);
        return frameNumber;
    }

    /**
     * Each call hands out one frame, so for every attribute except the app name the caller stops
     * after getNumberOfFrames calls.
     */
    public HashMap<String, Object> getHmValues() {

        HashMap<String, Object> hmTemp = new HashMap<String, Object>();

        // The pre-increment moves -1 to 0 on the first call after an attribute change, then to 1,
        // 2 and so on.
        frameNumber = Math.max(0, ++frameNumber);

        // The current attribute is re-split on every call, because getAttribute below indexes the
        // array this builds.
        this.generateAttributeArray();

        // the app name wraps back to its first frame once all frames were sent
        if(attributeID == AttributeID.APP_NAME && attributeArr.length <= frameNumber) {

            // For example, an 11-character app name splits into two frames, so the third call
            // sends frame 0 again instead of indexing past the array.
            frameNumber = 0;
        }

        hmTemp.put(ConfigPayloadIdentifier.FRAME_NUMBER.name(), getFrameNumber());
        hmTemp.put(ConfigPayloadIdentifier.ATTRIBUTE.name(), getAttribute());
        hmTemp.put(ConfigPayloadIdentifier.NOTIFICATION_UID.name(), notificationUID);
        hmTemp.put(ConfigPayloadIdentifier.ATTRIBUTE_ID.name(), attributeID.getID());
        hmTemp.put(ConfigPayloadIdentifier.ATTRIBUTE_LENGTH.name(), getAttributeLength());

        return hmTemp;

    }

    /**
     * Ceiling division by the frame size: 25 characters give 3 frames, 20 give 2, and an empty
     * string gives 0, which the final max raises to 1.
     */
    public int getNumberOfFrames(String attribute) {

        switch (attributeID) {
            case APP_NAME:
            case TITLE:
            case SUBTITLE:
            case MESSAGE:
            case DATE:
                int noOfChars = attribute.length();
                int remainderChars = noOfChars % MAX_ATTRIBUTE_SIZE_PER_FRAME;
                if (remainderChars > 0) {
                    numberOfFrames = (noOfChars / MAX_ATTRIBUTE_SIZE_PER_FRAME) + 1;
                } else {
                    numberOfFrames = (noOfChars / MAX_ATTRIBUTE_SIZE_PER_FRAME);
                }
                break;
            default:
                SdkLog.e(TAG, "unknown attributeID : " + attributeID.name());

        }
        return Math.max(this.numberOfFrames, 1);
    }

    public void setAppName(String appName) {
        // Stores at most MAX_ATTRIBUTE_SIZE_PER_FRAME + 1 characters, so a 15-character name keeps
        // 11 and later splits into two frames; a null name throws NullPointerException.
        if (appName.length() > MAX_ATTRIBUTE_SIZE_PER_FRAME) {
            this.appName = appName.substring(0, MAX_ATTRIBUTE_SIZE_PER_FRAME + 1);
        } else {
            this.appName = appName;
        }
    }

    /**
     * With a frame size of 10, chunk i covers characters 10i up to 10(i+1) or the end, so 25
     * characters split as 0-10, 10-20 and 20-25. A single-frame attribute, including an empty one,
     * is stored whole.
     */
    public void setAttributeArr(String attribute) {

        int numOfFrames = getNumberOfFrames(attribute);
        attributeArr = new String[numOfFrames];
        if (numOfFrames > 1) {
            for (int i = 0; i < numOfFrames; i++) {
                attributeArr[i] = attribute.substring(i * MAX_ATTRIBUTE_SIZE_PER_FRAME, Math.min(MAX_ATTRIBUTE_SIZE_PER_FRAME * (i + 1), attribute.length()));
            }
        } else {
            attributeArr[0] = attribute;
        }
    }

    public void setAttributeID(AttributeID attributeID) {
        // The counter restarts only when switching to a different attribute; setting the same one
        // again keeps the position, so the next getHmValues sends the following frame. A null
        // argument throws NullPointerException once an attribute has been set.
        if (this.attributeID != null && this.attributeID.getID() != attributeID.getID()) {
            frameNumber = -1;
        }
        this.attributeID = attributeID;
    }

    public void setDate(Long time) {
        Calendar cal = Calendar.getInstance();
        // Formats in the default time zone; a null time throws NullPointerException when it is
        // unboxed.
        cal.setTimeInMillis(time);
        date = sdf.format(cal.getTime());
    }

    @Override
    public String toString() {
        return "NotificationAttribute{" +
                "notificationUID=" + notificationUID +
                ", frameNumber=" + frameNumber +
                ", attributeID=" + attributeID +
                ", attributeLength=" + attributeLength +
                ", attribute='" + attribute + '\'' +
                ", numberOfFrames=" + numberOfFrames +
                ", attributeMaxLength=" + attributeMaxLength +
                ", frameIndex=" + frameIndex +
                ", attributeArr=" + Arrays.toString(attributeArr) +
                ", date='" + date + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", message='" + message + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }

    /**
     * Only the static reference is dropped: notifications already built keep the old instance, and
     * the next getInstance creates a fresh one with frameNumber at -1.
     */
    public static void reset() {
        instance = null;
    }

    public String getAppName() {
        return appName;
    }

    public int getAttributeMaxLength() {
        return attributeMaxLength;
    }

    public String getMessage() {
        return message;
    }

    public int getNotificationUID() {
        return notificationUID;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAttributeLength(int attributeLength) {
        this.attributeLength = attributeLength;
    }

    public void setAttributeMaxLength(int attributeMaxLength) {
        this.attributeMaxLength = attributeMaxLength;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationUID(int notificationUID) {
        this.notificationUID = notificationUID;
    }

    public void setNumberOfFrames(int numberOfFrames) {
        this.numberOfFrames = numberOfFrames;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
