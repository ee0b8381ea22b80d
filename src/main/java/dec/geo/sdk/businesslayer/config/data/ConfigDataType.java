package dec.geo.sdk.businesslayer.config.data;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of value a payload field can be decoded to or encoded from. Each SerializedName equals the
 * constant name, as configuration data refers to them by that text.
 */
public enum ConfigDataType {

    @SerializedName("STRING")
    STRING,
    @SerializedName("INTEGER")
    INTEGER,
    @SerializedName("LONG")
    LONG,
    @SerializedName("FLOAT")
    FLOAT,
    @SerializedName("DOUBLE")
    DOUBLE,
    @SerializedName("SIGNED_INT32")
    SIGNED_INT32,
    @SerializedName("SIGNED_SHORT")
    SIGNED_SHORT,
    @SerializedName("HEXA_STRING")
    HEXA_STRING,
    @SerializedName("BYTE_ARRAY")
    BYTE_ARRAY,
    @SerializedName("UNKNOWN")
    UNKNOWN

}
