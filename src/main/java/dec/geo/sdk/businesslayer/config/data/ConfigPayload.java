/*
 * Common fields of a payload: the byte and bit range it occupies in a frame, the allowed value
 * range, the read direction, a set index and the data type it is decoded to or encoded from. Every
 * field is boxed and starts null, so a field missing from the data reads back as null, and callers
 * must check before unboxing. The class is abstract, so only a concrete subclass can be
 * instantiated to carry these fields.
 */
package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public abstract class ConfigPayload {

    @SerializedName("endBit")
    @Expose
    Integer endBit;

    @SerializedName("endByte")
    @Expose
    Integer endByte;

    /**
     * minValue and maxValue are Long, so the bounds can go beyond the Integer range used for the
     * byte and bit positions.
     */
    @SerializedName("maxValue")
    @Expose
    Long maxValue;

    @SerializedName("minValue")
    @Expose
    Long minValue;

    @SerializedName("readDirection")
    @Expose
    ConfigPayloadReadDirection payloadReadDirection;

    /**
     * setIndex has a getter but no setter, so its value comes only from the data.
     */
    @SerializedName("setIndex")
    @Expose
    Integer setIndex;

    @SerializedName("startBit")
    @Expose
    Integer startBit;

    @SerializedName("startByte")
    @Expose
    Integer startByte;

    @SerializedName("type")
    @Expose
    ConfigDataType type;


    public Integer getEndBit() {
        return endBit;
    }

    public Integer getEndByte() {
        return endByte;
    }

    public Long getMaxValue() {
        return maxValue;
    }

    public Long getMinValue() {
        return minValue;
    }

    public ConfigPayloadReadDirection getReadDirection() {
        return payloadReadDirection;
    }

    public Integer getSetIndex() {
        return setIndex;
    }

    public Integer getStartBit() {
        return startBit;
    }

    public Integer getStartByte() {
        return startByte;
    }

    public ConfigDataType getType() {
        return type;
    }

    public void setEndBit(Integer endBit) {
        this.endBit = endBit;
    }

    public void setEndByte(Integer endByte) {
        this.endByte = endByte;
    }

    public void setMaxValue(Long maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(Long minValue) {
        this.minValue = minValue;
    }

    public void setPayloadReadDirection(ConfigPayloadReadDirection payloadReadDirection) {
        this.payloadReadDirection = payloadReadDirection;
    }

    public void setStartBit(Integer startBit) {
        this.startBit = startBit;
    }

    public void setStartByte(Integer startByte) {
        this.startByte = startByte;
    }

    public void setType(ConfigDataType type) {
        this.type = type;
    }
}
