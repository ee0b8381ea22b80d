/*
 * Listener contract that extends Analytics with one callback per kind of RUM event. It uses
 * Datadog's RumErrorSource for reported errors and ViewEvent.LoadingType for view loading times.
 */
package unnamed;

import com.datadog.android.rum.RumErrorSource;
import com.datadog.android.rum.model.ViewEvent;

public interface RumViewEventListener extends Analytics {
    void onActionEvent(long aggregator, String defaultLogLevel);

    void onAppWarningEvent(String manifestVersion);

    void onErrorEvent(String key, RumErrorSource code, Throwable value);

    void onEvent(RumEvent event);

    void onException(String error, Throwable throwable);

    void onResource(String location, ResourceEvent appName);

    void onViewLoading(Object serviceInformation, long value, ViewEvent.LoadingType type);

    void onViewStarted();
}
