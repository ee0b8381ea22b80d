/*
 * Base for parcelable product settings that keeps an optional response frame ID and parcels it as
 * a nullable value. maxModifyValue gives the largest unsigned value a payload's bit range can
 * hold.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public abstract class ProductSettings extends Data implements Parcelable {

    private final static String TAG = "ProductSettings";
    protected Integer responseFrameID = null;

    public ProductSettings() {
    }

    /**
     * Adds 2^0 through 2^(end - start), which is 2^n - 1 for an n-bit field; e.g. start 4 and end
     * 7 give 1 + 2 + 4 + 8 = 15. An absent identifier, or an end below the start, gives 0. Each
     * double sum is narrowed to int, so fields wider than 31 bits stop at Integer.MAX_VALUE.
     */
    public int maxModifyValue(HashMap<ConfigPayloadIdentifier, ConfigResponsePayload> HM, ConfigPayloadIdentifier ID) {
        int maxValue = 0;
        if (HM.containsKey(ID)) {
            int startBit = HM.get(ID).getStartBit();
            int endBit = HM.get(ID).getEndBit();
            int sizeBit = endBit - startBit;
            double power = 0;
            for (int i = 0; i <= sizeBit; i++) {
                maxValue += Math.pow(2, power);
                power++;
            }
        }
        return maxValue;
    }

    @Override
    public void setValue(ConfigPayloadIdentifier payloadID, Object value) {

    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {
        // Casts the value to Integer, so a non-Integer value throws ClassCastException; every
        // identifier then falls to the logging default.
        Integer valueNew = (Integer) value;
        switch (payloadID) {
            default:
                SdkLog.d(TAG, "Unknown payload: payloadID : " + payloadID.name());
        }
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue and readValue keep null, so an unset frame ID survives the round trip as
        // null.
        dest.writeValue(this.responseFrameID);
    }

    public ProductSettings(Parcel in) {
        this.responseFrameID = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
