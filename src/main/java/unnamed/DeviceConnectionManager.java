/*
 * Contract for a device connection component that takes a Context, links to an Activity, syncs
 * weighing measures under a conflict strategy and publishes three PublishSubject streams, which
 * pass on only items emitted after a subscriber joins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torrodex.library.healthsdk.interfaces.ConflictStrategy;
import com.torrodex.library.healthsdk.interfaces.NotInitializedException;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface DeviceConnectionManager {

    void initialize(Context context);

    void refresh();

    void bindActivity(Activity activity) throws NotInitializedException;

    void syncData(WeighingMeasures config, ConflictStrategy conflictStrategy);

    void clear();

    PublishSubject<List<PermissionResult>> getDevices();

    PublishSubject<ResultStatusProvider> getStatus();

    PublishSubject<HealthProviderError> getSettings();
}
