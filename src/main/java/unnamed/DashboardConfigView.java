/*
 * Two callbacks: one receives the configs to display, the other is told that a save has finished.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;

import java.util.List;

/**
 * The dashboard editor screen as its presenter sees it.
 */
public interface DashboardConfigView {

    void showConfigs(List<DatabaseWidgetConfig> configs);

    void onConfigsSaved();
}
