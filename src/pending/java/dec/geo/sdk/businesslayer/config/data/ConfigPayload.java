package dec.geo.sdk.businesslayer.config.data;

import unnamed.FieldName;
import unnamed.Exposed;

/**
 * Base for request and response payloads: where a value sits in a frame, by bytes and bits, plus
 * its type, read direction and allowed range.
 */
public abstract class ConfigPayload {

    /**
     * All position and range fields are boxed, so any that the configuration leaves out are null
     * and unboxing them throws.
     */
    @FieldName("endBit")
    @Exposed
    Integer endBit;

    @FieldName("endByte")
    @Exposed
    Integer endByte;

    @FieldName("maxValue")
    @Exposed
    Long maxValue;

    @FieldName("minValue")
    @Exposed
    Long minValue;

    @FieldName("readDirection")
    @Exposed
    ConfigPayloadReadDirection payloadReadDirection;

    /**
     * Has a getter but no setter, so its value comes only from configuration data.
     */
    @FieldName("setIndex")
    @Exposed
    Integer setIndex;

    @FieldName("startBit")
    @Exposed
    Integer startBit;

    @FieldName("startByte")
    @Exposed
    Integer startByte;

    @FieldName("type")
    @Exposed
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
