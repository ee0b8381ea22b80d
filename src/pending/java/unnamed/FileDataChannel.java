/*
 * Combines the FileSource and DataChannel interfaces into one type without adding members.
 */
package unnamed;

public interface FileDataChannel extends
        FileSource,
        DataChannel {
}
