/*
 * Presenter side of the dashboard editor. It reports back through the DashboardConfigView given to
 * setView, passing widget configs as DatabaseWidgetConfig lists.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;

import java.util.List;

/**
 * What the dashboard editor asks of its presenter: show the stored (or default) widget configs and
 * save the edited ones.
 */
public interface DashboardConfigContract {

    void setView(DashboardConfigView view);

    void initDefaultConfigs();

    void saveConfigs(List<DatabaseWidgetConfig> configs);
}
