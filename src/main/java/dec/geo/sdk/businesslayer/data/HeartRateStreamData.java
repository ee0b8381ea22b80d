/*
 * Holds one heart rate sample from a live stream: flags, heart rate value, energy expended and RR
 * interval. A response frame creates the object with a frame ID and hands each parsed payload to
 * setValue, which keeps the four values; setCommonValue stores nothing. setDataFlow wraps the
 * object in an RxJava Observable, and getDataFlowObservable then exposes that Observable to
 * subscribers.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.utils.logger.SdkLog;

import io.reactivex.Observable;

/**
 * POJO class to represent the heart rate data during stream
 */
public class HeartRateStreamData extends Data {

    private static final String TAG = HeartRateData.class.getSimpleName();
    /**
     * This field is static, so every instance shares one frame ID. The latest call to
     * setResponseFrameID, or to the one-argument constructor, overwrites it for all instances.
     */
    private static Integer responseFrameID;
    /**
     * The four sample fields are Integer objects that stay null until their payload arrives;
     * toString prints them as null until then.
     */
    private Integer flags;
    private Integer hrValue;
    private Integer energyExpended;
    private Integer rrInterval;
    private Observable<HeartRateStreamData> dataFlowObservable;

    /***
     * Empty constructor
     */
    public HeartRateStreamData() {
    }

    /***
     * Constructor with response frame ID
     * @param responseFrameID ID of the response frame
     */
    public HeartRateStreamData(Integer responseFrameID) {
        // Goes through the static setter, so building one object changes the frame ID that every
        // other instance reports.
        setResponseFrameID(responseFrameID);
    }

    @Override
    public String toString() {
        String toStringValue = "";
        toStringValue += "flags : " + flags + "\n";
        toStringValue += "hrValue : " + hrValue + "\n";
        toStringValue += "energyExpended : " + energyExpended + "\n";
        toStringValue += "rrInterval : " + rrInterval;
        return toStringValue;
    }

    /**
     * getters and setters
     */
    public Integer getEnergyExpended() {
        return energyExpended;
    }

    public void setEnergyExpended(Integer energyExpended) {
        this.energyExpended = energyExpended;
    }

    public Integer getFlags() {
        return flags;
    }

    public void setFlags(Integer flags) {
        this.flags = flags;
    }

    public Integer getHrValue() {
        return hrValue;
    }

    public void setHrValue(Integer hrValue) {
        this.hrValue = hrValue;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        HeartRateStreamData.responseFrameID = responseFrameID;
    }

    public Integer getRrInterval() {
        return rrInterval;
    }

    public void setRrInterval(Integer rrInterval) {
        this.rrInterval = rrInterval;
    }

    /**
     * Setting data to Observable
     */
    public void setDataFlow() {
        // Each subscriber receives this same object once, when it subscribes, so it sees the field
        // values current at that moment rather than when setDataFlow ran. Until this method runs,
        // getDataFlowObservable returns null.
        this.dataFlowObservable = Observable.create(emitter -> {
            try {
                emitter.onNext(this);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public Observable<HeartRateStreamData> getDataFlowObservable() {
        return dataFlowObservable;
    }


    /**
     * The value must be a non-null Integer, because the log calls convert it to text. Identifiers
     * outside the four sample fields are logged and ignored.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier payloadID, Object value) {
        Integer iValue = (Integer) value;
        switch (payloadID) {
            case FLAGS:
                SdkLog.d(TAG, "STOP_WATCH : " + iValue.toString());
                setFlags(iValue);
                break;
            case HR_VALUE:
                SdkLog.d(TAG, "HR_VALUE : " + iValue.toString());
                setHrValue(iValue);
                break;
            case ENERGY_EXPENDED:
                SdkLog.d(TAG, "STOP_WATCH_1 : " + iValue.toString());
                setEnergyExpended(iValue);
                break;
            case RR_INTERVAL:
                SdkLog.d(TAG, "HR_VALUE_1 : " + iValue.toString());
                setRrInterval(iValue);
                break;
            default:
                SdkLog.d(TAG, "Unknown payload: payloadID : " + payloadID.name());
                break;
        }
    }

    /**
     * Stores nothing. FRAME_ID passes quietly, while any other identifier logs a warning, because
     * in ResponseFrame only payloads with a set index, in a frame with several data sets, go
     * through setValue.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {
        if (payloadID != ConfigPayloadIdentifier.FRAME_ID) {
            SdkLog.w(TAG, "this method was called, but it is unexpected. Please make sure you provided a setIndex in the protocol file for this payload : " + payloadID.name());
        }

    }

}
