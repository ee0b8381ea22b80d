package dec.geo.sdk.businesslayer.config.data;

import unnamed.FieldName;

/**
 * Kinds of value a payload field can be decoded to or encoded from. Each FieldName equals the
 * constant name, as configuration data refers to them by that text.
 */
public enum ConfigDataType {

    @FieldName("STRING")
    STRING,
    @FieldName("INTEGER")
    INTEGER,
    @FieldName("LONG")
    LONG,
    @FieldName("FLOAT")
    FLOAT,
    @FieldName("DOUBLE")
    DOUBLE,
    @FieldName("SIGNED_INT32")
    SIGNED_INT32,
    @FieldName("SIGNED_SHORT")
    SIGNED_SHORT,
    @FieldName("HEXA_STRING")
    HEXA_STRING,
    @FieldName("BYTE_ARRAY")
    BYTE_ARRAY,
    @FieldName("UNKNOWN")
    UNKNOWN

}
