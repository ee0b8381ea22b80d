/*
 * Each property is a setter and getter pair: date is kept as a String and duration as an int, and
 * the device is a linked DatabaseDevice.
 */
package unnamed;

/**
 * The stored fields of DatabaseHeader, read and written through its accessors.
 */
public interface DatabaseHeaderInterface {
    void setSportId(int sportId);
    int getSportId();
    void setName(String name);
    String getName();
    void setDate(String date);
    String getDate();
    void setConnector(String connector);
    String getConnector();
    void setDuration(int duration);
    int getDuration();
    void setDevice(DatabaseDevice device);
    DatabaseDevice getDevice();
    void setLdidTag(String ldidTag);
    String getLdidTag();
    void setManual(boolean manual);
    boolean isManual();
}
