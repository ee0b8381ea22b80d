/*
 * Holds the integer settings of one device model: model identifier, firmware version, units,
 * language, time format, a screen count, a target screen and six screen slots. It moves them
 * through a string-keyed map, per-identifier updates and Android Parcel marshalling.
 * setCommonValue routes each identifier either to a setter or, for the six slots, straight to the
 * field, and getHmValues reads all thirteen values back under the identifiers' names.
 * writeToParcel and the Parcel constructor must keep one field order after the parent's data,
 * using writeValue for the nullable Integer fields and writeInt for the six slots.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * This class contain all settings for OnMove
 */
public class ProductSettingsOnMove200 extends ProductSettings
{

    // Constants -----------------------------------------------------------------------------------
    private static final String TAG = "ProductSettingsOnMove200";

    /**
     * Codes for the units field.
     */
    public static final Integer UNIT_METRIC = 0;
    public static final Integer UNIT_IMPERIAL = 1;

    /**
     * Codes for the language field, numbered upward from 0 in the order listed.
     */
    public static final Integer LANGUAGE_ENGLISH = 0;
    public static final Integer LANGUAGE_FRENCH = 1;
    public static final Integer LANGUAGE_GERMAN = 2;
    public static final Integer LANGUAGE_SPANISH = 3;
    public static final Integer LANGUAGE_ITALIAN = 4;
    public static final Integer LANGUAGE_NETHERLAND = 5;
    public static final Integer LANGUAGE_PORTUGESE = 6;

    /**
     * Codes for the time format field.
     */
    public static final Integer TIME_FORMAT_24H = 0;
    public static final Integer TIME_FORMAT_12H = 1;

    // Static
    public static final Parcelable.Creator<ProductSettingsOnMove200> CREATOR = new Parcelable.Creator<ProductSettingsOnMove200>() {
        @Override
        public ProductSettingsOnMove200 createFromParcel(Parcel source) {return new ProductSettingsOnMove200(source);}
        @Override
        public ProductSettingsOnMove200[] newArray(int size) {return new ProductSettingsOnMove200[size];}
    };

    /**
     * Static, so one map is shared by every instance of this class and is replaced as a whole by
     * setHmResponsePayloads.
     */
    private static HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads;

    // Instance variables --------------------------------------------------------------------------
    private Integer modelID = null;
    private Integer firmwareVersion = null;
    private Integer units;
    private Integer language;
    private Integer timeFormat;
    private Integer screenNumber;
    private Integer targetScreen;
    /**
     * The six slots are primitives that default to 0. They have no getters or setters and are read
     * back only through getHmValues, toString and the parcel.
     */
    private int screen_1_1;
    private int screen_1_2;
    private int screen_2_1;
    private int screen_2_2;
    private int screen_3_1;
    private int screen_3_2;

    // Constructors --------------------------------------------------------------------------------
    public ProductSettingsOnMove200() {}

    /**
     * Builds a new map on every call holding exactly thirteen keys. The int slots are boxed on
     * insert, and null boxed fields are stored as null values.
     */
    public HashMap<String, Object> getHmValues() {

        HashMap<String, Object> hmConfigPayload = new HashMap<>();

        hmConfigPayload.put(ConfigPayloadIdentifier.MODEL_ID.name(), modelID);
        hmConfigPayload.put(ConfigPayloadIdentifier.FIRMWARE_VERSION.name(), firmwareVersion);
        hmConfigPayload.put(ConfigPayloadIdentifier.UNITS.name(),units);
        hmConfigPayload.put(ConfigPayloadIdentifier.LANGUAGE.name(),language);
        hmConfigPayload.put(ConfigPayloadIdentifier.TIME_FORMAT.name(),timeFormat);
        hmConfigPayload.put(ConfigPayloadIdentifier.SCREEN_NUMBER.name(),screenNumber);
        hmConfigPayload.put(ConfigPayloadIdentifier.TARGET_SCREEN.name(),targetScreen);
        hmConfigPayload.put(ConfigPayloadIdentifier.SCREEN_1_1.name(),screen_1_1);
        hmConfigPayload.put(ConfigPayloadIdentifier.SCREEN_1_2.name(),screen_1_2);
        hmConfigPayload.put(ConfigPayloadIdentifier.SCREEN_2_1.name(),screen_2_1);
        hmConfigPayload.put(ConfigPayloadIdentifier.SCREEN_2_2.name(),screen_2_2);
        hmConfigPayload.put(ConfigPayloadIdentifier.SCREEN_3_1.name(),screen_3_1);
        hmConfigPayload.put(ConfigPayloadIdentifier.SCREEN_3_2.name(),screen_3_2);

        return hmConfigPayload;
    }


    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {

        // Every payload handled here is an integer
        Integer intValue = (Integer) value;

        // The cast above runs before the switch, so a non-Integer value throws ClassCastException
        // even for an identifier that would only be logged. A null value passes the cast but fails
        // at toString in every handled case.
        switch (payloadID) {

            case MODEL_ID:
                SdkLog.d(TAG, "MODEL_ID : " + intValue.toString());
                this.setModelID(intValue);
                break;

            case FIRMWARE_VERSION:
                SdkLog.d(TAG, "FIRMWARE_VERSION : " + intValue.toString());
                this.setFirmwareVersion(intValue);
                break;

            case UNITS:
                SdkLog.d(TAG, "UNITS : " + intValue.toString());
                this.setUnits(intValue);
                break;

            case LANGUAGE:
                SdkLog.d(TAG, "LANGUAGE : " + intValue.toString());
                this.setLanguage(intValue);
                break;

            case TIME_FORMAT:
                SdkLog.d(TAG, "TIME_FORMAT : " + intValue.toString());
                this.setTimeFormat(intValue);
                break;

            case SCREEN_NUMBER:
                SdkLog.d(TAG, "SCREEN_NUMBER : " + intValue.toString());
                this.setScreenNumber(intValue);
                break;

            case TARGET_SCREEN:
                SdkLog.d(TAG, "TARGET_SCREEN : " + intValue.toString());
                this.setTargetScreen(intValue);
                break;

            case SCREEN_1_1:
                SdkLog.d(TAG, "SCREEN_1_1 : " + intValue.toString());
                // Assigning to the int field unboxes the Integer; the same applies to the five
                // slot cases below.
                this.screen_1_1 = intValue;
                break;

            case SCREEN_1_2:
                SdkLog.d(TAG, "SCREEN_1_2 : " + intValue.toString());
                this.screen_1_2 = intValue;
                break;

            case SCREEN_2_1:
                SdkLog.d(TAG, "SCREEN_2_1 : " + intValue.toString());
                this.screen_2_1 = intValue;
                break;

            case SCREEN_2_2:
                SdkLog.d(TAG, "SCREEN_2_2 : " + intValue.toString());
                this.screen_2_2 = intValue;
                break;

            case SCREEN_3_1:
                SdkLog.d(TAG, "SCREEN_3_1 : " + intValue.toString());
                this.screen_3_1 = intValue;
                break;

            case SCREEN_3_2:
                SdkLog.d(TAG, "SCREEN_3_2 : " + intValue.toString());
                this.screen_3_2 = intValue;
                break;

            // Unknown identifiers are only logged; the parent class is not consulted and no field
            // changes.
            default:
                SdkLog.d(TAG, "Unknown payload: payloadID : " + payloadID.name());
        }
    }



    @Override
    public String toString()
    {
        // Fields print in the same order getHmValues lists them, with null shown for unset boxed
        // fields and 0 for untouched slots.
        StringBuilder sb = new StringBuilder();
        sb.append("ProductSettingsOnMove200{\n");
        sb.append("modelID=");
        sb.append(modelID);
        sb.append("\nfirmwareVersion=");
        sb.append(firmwareVersion);
        sb.append("\nunits=");
        sb.append(units);
        sb.append("\nlanguage=");
        sb.append(language);
        sb.append("\ntimeFormat=");
        sb.append(timeFormat);
        sb.append("\nscreenNumber=");
        sb.append(screenNumber);
        sb.append("\ntargetScreen=");
        sb.append(targetScreen);
        sb.append("\nscreen_1_1=");
        sb.append(screen_1_1);
        sb.append("\nscreen_1_2=");
        sb.append(screen_1_2);
        sb.append("\nscreen_2_1=");
        sb.append(screen_2_1);
        sb.append("\nscreen_2_2=");
        sb.append(screen_2_2);
        sb.append("\nscreen_3_1=");
        sb.append(screen_3_1);
        sb.append("\nscreen_3_2=");
        sb.append(screen_3_2);
        sb.append("\n}");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, then the seven boxed fields through writeValue, which keeps
        // nulls, then the six slots through writeInt. The Parcel constructor reads in exactly this
        // order, so any change on one side must be matched on the other.
        super.writeToParcel(dest, flags);

        dest.writeValue(this.modelID);
        dest.writeValue(this.firmwareVersion);
        dest.writeValue(this.units);
        dest.writeValue(this.language);
        dest.writeValue(this.timeFormat);
        dest.writeValue(this.screenNumber);
        dest.writeValue(this.targetScreen);
        // writeInt takes the primitive directly because these fields cannot be null.
        dest.writeInt(this.screen_1_1);
        dest.writeInt(this.screen_1_2);
        dest.writeInt(this.screen_2_1);
        dest.writeInt(this.screen_2_2);
        dest.writeInt(this.screen_3_1);
        dest.writeInt(this.screen_3_2);
    }

    public ProductSettingsOnMove200(Parcel in) {
        // The parent's data must be consumed first so the reads below start at this class's
        // fields.
        super(in);

        // readValue returns the Integer or null exactly as writeValue stored it, so unset fields
        // stay null after the round trip.
        this.modelID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.firmwareVersion = (Integer) in.readValue(Integer.class.getClassLoader());
        this.units = (Integer) in.readValue(Integer.class.getClassLoader());
        this.language = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timeFormat = (Integer) in.readValue(Integer.class.getClassLoader());
        this.screenNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.targetScreen = (Integer) in.readValue(Integer.class.getClassLoader());
        // readInt matches the writeInt calls, so the slots come back as plain ints.
        this.screen_1_1 = in.readInt();
        this.screen_1_2 = in.readInt();
        this.screen_2_1 = in.readInt();
        this.screen_2_2 = in.readInt();
        this.screen_3_1 = in.readInt();
        this.screen_3_2 = in.readInt();
    }

    /**
     * Replaces the shared static map for all instances at once.
     */
    public static void setHmResponsePayloads(HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads) {
        ProductSettingsOnMove200.hmResponsePayloads = hmResponsePayloads;
    }

    // Getters/Setters -----------------------------------------------------------------------------


    public Integer getFirmwareVersion() {
        return firmwareVersion;
    }
    public Integer getLanguage() {
        return language;
    }
    public Integer getModelID() {
        return modelID;
    }
    public Integer getScreenNumber() {
        return screenNumber;
    }
    public Integer getTargetScreen() {
        return targetScreen;
    }
    public Integer getTimeFormat() {
        return timeFormat;
    }
    /**
     * Returns the stored code, for example UNIT_METRIC (0) or UNIT_IMPERIAL (1) when set from
     * those constants, or null if never set.
     */
    public Integer getUnits() {
        return units;
    }


    public void setFirmwareVersion(Integer firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
    public void setLanguage(Integer language) {
        this.language = language;
    }
    public void setModelID(Integer modelID) {
        this.modelID = modelID;
    }
    public void setScreenNumber(Integer screenNumber) {
        this.screenNumber = screenNumber;
    }
    public void setTargetScreen(Integer targetScreen) {
        this.targetScreen = targetScreen;
    }
    public void setTimeFormat(Integer timeFormat) {
        this.timeFormat = timeFormat;
    }
    /**
     * No check against UNIT_METRIC or UNIT_IMPERIAL is made; any Integer, including null, is
     * stored.
     */
    public void setUnits(Integer units) {
        this.units = units;
    }

}
