/*
 * Holds a cache key and its long timestamp, read through getters.
 */
package unnamed;

public class CacheEntry {
	public long timestamp ;
	public String key ;
	
	public long getTimestamp() {
		return timestamp;
	}

	public String getKey() {
		return key;
	}
	

}
