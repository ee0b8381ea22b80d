/*
 * Thin wrapper that forwards request access, counting, refresh and reset to a shared data source,
 * and keeps its own enabled flag, which is true by default.
 */
package unnamed;

import java.util.List;

public class FeatureRequestsController {
    public FeatureRequestsDataSource dataSource;
    public boolean enabled = true;

    public com.instabug.featuresrequest.models.b getRequest(int index) {
        return dataSource.getRequest(index);
    }

    public void reset() {
        // The version is set after the data source's reset, so it reads 1 afterwards whatever
        // reset did to it.
        dataSource.reset();
        dataSource.version = 1;
    }

    public void setRequests(List requests) {
        dataSource.setRequests(requests);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public FeatureRequestsController(FeatureRequestsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public List getRequests() {
        return dataSource.getRequests();
    }

    public int getCount() {
        return dataSource.getCount();
    }

    public int getVersion() {
        return dataSource.version;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void refresh() {
        dataSource.refresh();
    }

}
