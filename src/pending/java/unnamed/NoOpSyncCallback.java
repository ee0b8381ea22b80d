/*
 * SyncCallback whose four methods all do nothing, so no sync event has any effect.
 */
package unnamed;

import java.util.List;

public final class NoOpSyncCallback implements SyncCallback {
    public NoOpSyncCallback() {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onMeasuresUpdated(List<Measure> measures) {
    }

    @Override
    public void close() {
    }
}
