/*
 * Contract for a settings store that exposes string-keyed maps, a maximum vendor id, a timeout and
 * a version. The last-updated value is set as a Date but read back as a String.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public interface CacheSettings {

    HashMap<String, StatEntry> getAnalyticsStats();

    int getMaxVendorId();

    int getTimeout();

    int getVersion();

    HashMap<String, VendorItem> getRequestStats();

    HashMap<String, VendorPurpose> getSessionStats();

    void setLastUpdatedDate(Date date);

    String getLastUpdated();

    void setVersion(int version);
}
