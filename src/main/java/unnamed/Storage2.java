/*
 * Declares opening, reading a key and bytes, writing a long with an attribute, and closing.
 */
package unnamed;

public interface Storage2 {

    void open();

    String getKey();

    byte[] readBytes();

    void close();

    void write(long data, String attribute);
}
