/*
 * Holds five integer settings on top of the ProductSettings base: model identifier, firmware
 * version, step objective, display mode and sport mode. It moves them through a string-keyed map,
 * per-identifier updates and Android Parcel marshalling. setCommonValue routes each identifier to
 * its setter, and getHmValues reads the same five fields back under the identifiers' names.
 * writeToParcel and the Parcel constructor must keep one field order, placed after the parent's
 * own data.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * This class contain all settings for OnCoach
 */
public class ProductSettingsOnCoach100 extends ProductSettings
{

    // Constants -----------------------------------------------------------------------------------
    private static final String TAG = "ProductSettingsOnCoach100";
    /**
     * Values for the display field, which starts as DISPLAY_TIME_AND_STEPS.
     */
    public static final Integer DISPLAY_ONLY_TIME = 0;
    public static final Integer DISPLAY_ONLY_STEPS = 1;
    public static final Integer DISPLAY_TIME_AND_STEPS = 2;

    public static final int IN_SPORT_MODE = 21;
    public static final int OUT_SPORT_MODE = 22;


    // Static
    public static final Parcelable.Creator<ProductSettingsOnCoach100> CREATOR = new Parcelable.Creator<ProductSettingsOnCoach100>() {
        @Override
        public ProductSettingsOnCoach100 createFromParcel(Parcel source) {return new ProductSettingsOnCoach100(source);}
        @Override
        public ProductSettingsOnCoach100[] newArray(int size) {return new ProductSettingsOnCoach100[size];}
    };

    /**
     * Static, so one map is shared by every instance of this class and is replaced as a whole by
     * setHmResponsePayloads.
     */
    private static HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads;

    // Instance variables --------------------------------------------------------------------------
    private Integer modelID = null;
    private Integer firmwareVersion = null;
    private Integer stepObjective = null;
    private Integer display = DISPLAY_TIME_AND_STEPS;
    private Integer sportMode = 0;

    // Constructors --------------------------------------------------------------------------------
    public ProductSettingsOnCoach100() {}

    /**
     * Builds a new map on each call holding only these five keys; fields still null are stored as
     * null values, which HashMap permits.
     */
    public HashMap<String, Object> getHmValues() {

        HashMap<String, Object> hmConfigPayload = new HashMap<>();

        hmConfigPayload.put(ConfigPayloadIdentifier.MODEL_ID.name(), modelID);
        hmConfigPayload.put(ConfigPayloadIdentifier.FIRMWARE_VERSION.name(), firmwareVersion);
        hmConfigPayload.put(ConfigPayloadIdentifier.STEP_OBJECTIVE.name(), stepObjective);
        hmConfigPayload.put(ConfigPayloadIdentifier.DISPLAY.name(), display);
        hmConfigPayload.put(ConfigPayloadIdentifier.SPORT_MODE.name(), sportMode);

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

            case STEP_OBJECTIVE:
                SdkLog.d(TAG, "STEP_OBJECTIVE : " + intValue.toString());
                this.setStepObjective(intValue);
                break;

            case DISPLAY:
                SdkLog.d(TAG, "DISPLAY : " + intValue.toString());
                this.setDisplay(intValue);
                break;

            case SPORT_MODE:
                SdkLog.d(TAG, "SPORT_MODE : " + intValue.toString());
                this.setSportMode(intValue);
                break;

            // Unhandled identifiers are only logged and are not passed to the parent class, so
            // they change nothing.
            default:
                SdkLog.d(TAG, "Unknown payload: payloadID : " + payloadID.name());
        }
    }



    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // The header text is a fixed label and does not come from the runtime class.
        sb.append("ProductSettingsOnMove200{\n");
        sb.append("modelID=");
        sb.append(modelID);
        sb.append("\nfirmware version=");
        sb.append(firmwareVersion);
        sb.append("\nstep objective=");
        sb.append(stepObjective);
        sb.append("\ndisplay=");
        sb.append(display);
        sb.append("\nsport mode=");
        sb.append(sportMode);
        sb.append("\n}");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, then the five fields in the order the Parcel constructor reads
        // them. writeValue tags each value with its type, so a null Integer reads back as null.
        super.writeToParcel(dest, flags);

        dest.writeValue(this.modelID);
        dest.writeValue(this.firmwareVersion);
        dest.writeValue(this.stepObjective);
        dest.writeValue(this.display);
        dest.writeValue(this.sportMode);
    }

    public ProductSettingsOnCoach100(Parcel in) {
        // The parent's data must be consumed first so the reads below start at this class's
        // fields.
        super(in);

        this.modelID = (Integer) in.readValue(Integer.class.getClassLoader());
        this.firmwareVersion = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stepObjective = (Integer) in.readValue(Integer.class.getClassLoader());
        this.display = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sportMode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Replaces the shared static map for all instances at once.
     */
    public static void setHmResponsePayloads(HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads) {
        ProductSettingsOnCoach100.hmResponsePayloads = hmResponsePayloads;
    }

    // Getters/Setters -----------------------------------------------------------------------------
    public Integer getDisplay() {
        return display;
    }
    public Integer getFirmwareVersion() {
        return firmwareVersion;
    }
    public Integer getModelID() {
        return modelID;
    }
    public Integer getSportMode() {
        return sportMode;
    }
    public Integer getStepObjective() {
        return stepObjective;
    }

    /**
     * No range check is made; any Integer, including null, is stored.
     */
    public void setDisplay(Integer display) {
        this.display = display;
    }
    public void setFirmwareVersion(Integer firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
    public void setModelID(Integer modelID) {
        this.modelID = modelID;
    }
    public void setSportMode(Integer sportMode) {
        this.sportMode = sportMode;
    }
    public void setStepObjective(Integer stepObjective) {
        this.stepObjective = stepObjective;
    }
}
