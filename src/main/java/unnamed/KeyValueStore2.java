/*
 * Write-only contract that stores a string value under a string key.
 */
package unnamed;

public interface KeyValueStore2 {

    void put(String key, String value);

}
