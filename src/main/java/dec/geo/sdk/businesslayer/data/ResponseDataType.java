/*
 * Maps a response frame ID to a named data type; its only constant, COMMON_HEADER, has frame ID
 * 250.
 */
package dec.geo.sdk.businesslayer.data;

/**
 * Response frames are mapped to one of these objects through their frame ID.
 */
public enum ResponseDataType {

    COMMON_HEADER(250, "COMMON_HEADER");

    private int frameID;
    private String dataTypeName;


    ResponseDataType(int frameID, String dataTypeName) {
        this.frameID = frameID;
        this.dataTypeName = dataTypeName;
    }

    /**
     * Searches the constants one by one: 250 returns COMMON_HEADER, and any other id returns null,
     * so callers must check the result.
     */
    public static ResponseDataType getResponseDataTypeByID(int id) {
        for (ResponseDataType type : ResponseDataType.values()) {
            if (type.frameID == id) {
                return type;
            }
        }

        return null;
    }

    public String getDataTypeName() {

        if (dataTypeName != null) {
            return dataTypeName;
        } else {
            return null;
        }

    }

    public int getFrameID() {
        return frameID;
    }


}
