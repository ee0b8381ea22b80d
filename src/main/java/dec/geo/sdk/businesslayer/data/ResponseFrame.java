/*
 * Represents one parsed response frame and the data objects its payloads are written into. The
 * constructor reads the data-set count and the payload table from the frame configuration and
 * creates that many objects of the given Data subclass. It then publishes itself as the shared
 * instance that getResponseFrameInstance returns. The parser passes each decoded value to
 * setValue, which uses the payload's set index to pick both the target object and the call to
 * make. resetResponseFrame clears the shared instance.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrame;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * POJO class to represent a response frame parsed from the raw data
 */
public class ResponseFrame<T extends Data> {

    private static final String TAG = "ResponseFrame";
    /**
     * Holds the most recently created frame. Each new constructor call replaces it, and it is null
     * before the first frame is built and after a reset.
     */
    private static ResponseFrame rf = null;
    private int responseFrameID;
    private HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> hmResponsePayloads;
    private ConfigResponseFrame configResponseFrame;
    private int numberOfDataSets;
    private ArrayList<T> arrDataObjects;
    private ConfigResponseFrameIdentifier frameType;
    private String responseFrameString;
    /**
     * Used to build the data objects by reflection, so the class needs an accessible no-argument
     * constructor.
     */
    Class<T> classe;

    public ResponseFrame(int responseFrameID, ConfigResponseFrame configResponseFrame, ConfigResponseFrameIdentifier dataType, Class<T> cl, String hexString) {
        this.classe = cl;
        this.responseFrameID = responseFrameID;
        this.numberOfDataSets = configResponseFrame.getNumberOfDataSets();
        this.hmResponsePayloads = configResponseFrame.getHmResponsePayloads();
        this.configResponseFrame = configResponseFrame;
        this.frameType = dataType;
        this.responseFrameString = hexString;

        // The data objects are created before the frame is published, so the shared instance
        // already holds its full list when it is read.
        setDataObjects();
        setRf(this); // singleton
    }


    /**
     * Getter for instance
     **/
    public static ResponseFrame getResponseFrameInstance() {
        // Only logs when no frame exists yet and still returns null, so callers must handle a null
        // result.
        if (rf == null) {
            SdkLog.d(TAG, "response frame must be created using the ResponseFrameFactory class, when receiving a new response frame: at the business level of the SDK.");
        }
        return rf;
    }

    /**
     * creating the list of data objects that will be populated with parsed data
     */

    private void setDataObjects() {
        // Creates one object per data set and gives each the frame ID. If creating an object
        // throws, that object is skipped after its stack trace is printed, so the list can hold
        // fewer than numberOfDataSets entries; with zero data sets it stays empty.
        arrDataObjects = new ArrayList<T>();
        for (int i = 0; i < numberOfDataSets; i++) {
            T t;
            try {

                t = classe.newInstance();
                t.setResponseFrameID(responseFrameID);
                arrDataObjects.add(t);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * set parsed data to the right dataobject, if several
     */
    public void setValue(Object value, ConfigPayloadIdentifier payloadID) {
        // With several data sets, a payload that has a set index goes to setValue on the object at
        // that index, and a payload without one goes to setCommonValue on the first object. With a
        // single set, every payload uses setCommonValue on object 0. For three sets and a payload
        // with set index 2, arrDataObjects.get(2).setValue runs. When there are several sets,
        // payloadID must be a key in hmResponsePayloads.
        if (numberOfDataSets > 1) {
            Integer setIndex = hmResponsePayloads.get(payloadID).getSetIndex();
            if (setIndex != null) {
                int index = setIndex;
                try {
                    arrDataObjects.get(index).setValue(payloadID, value);
                } catch (Exception e) {
                    // An index past the end of the list, or an exception thrown by the data
                    // object, is only logged, so the value is lost and parsing goes on.
                    SdkLog.e(TAG, e.getMessage());
                }
            } else {
                try {
                    arrDataObjects.get(0).setCommonValue(payloadID, value);
                } catch (Exception e) {
                    SdkLog.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            try {
                arrDataObjects.get(0).setCommonValue(payloadID, value);
            } catch (Exception e) {
                SdkLog.e(TAG, e.getMessage());
                e.printStackTrace();
                SdkLog.e(TAG, "value : " + value.toString() + "\npayloadID : " + payloadID.name());
            }
        }
    }

    @Override
    public String toString() {
        return "ResponseFrame{" +
                "responseFrameID=" + responseFrameID +
                ", configResponseFrame=" + configResponseFrame.getFrameIDName() +
                ", class=" + classe.getSimpleName() +
                ", arrDataObjects=" + arrDataObjects +
                ", numberOfDataSets=" + numberOfDataSets +
                ", frameType=" + frameType.name() +
                ", hmResponsePayloads=" + hmResponsePayloads +
                ", responseFrameString='" + responseFrameString + '\'' +
                '}';
    }

    /**
     * resetting
     **/
    public static void resetResponseFrame() {
        rf = null;
    }

    public static void setRf(ResponseFrame rf) {
        ResponseFrame.rf = rf;
    }

    /**
     * getters
     **/

    public ArrayList<T> getDataObjects() {
        // Returns the frame's own list rather than a copy, so a caller that modifies it changes
        // what the frame holds.
        return arrDataObjects;
    }

    public int getResponseFrameID() {
        return responseFrameID;
    }

    public boolean isSingleDataObject() {
        // True only for exactly one data set; zero sets gives false, just as several do.
        if (numberOfDataSets == 1) {
            return true;
        } else {
            return false;
        }

    }

    public Class<T> getObjectsClass() {
        return classe;
    }

    public int getNumberOfDataSets() {
        return numberOfDataSets;
    }

    public HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> getHmResponsePayloads() {
        return hmResponsePayloads;
    }

    public ConfigResponseFrameIdentifier getFrameType() {
        return frameType;
    }

    public String getResponseFrameString() {
        return responseFrameString;
    }

}
