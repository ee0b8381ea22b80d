/*
 * Contract of the synchronization manager. sync takes the device, whether wifi sync is available
 * and two schedulers, and returns a Completable. The state is posted to a LiveData for observers
 * and can also be read at once through getState. updateState, waitAndGoBackToIdle and resetToIdle
 * move the state, and dispose ends the work.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * Runs the synchronization of one device at a time and tells where it stands.
 */
public interface SynchronizationFlowManager {
    /**
     * Shortcut to the factory's single instance.
     */
    public static final Factory FACTORY = Factory.INSTANCE;

    LiveData<SynchronizationState> getStateLiveData();

    /**
     * The type of the last state posted, IDLE when none was.
     */
    SynchronizationStateType getState();

    Completable sync(UserDeviceSdk userDevice, boolean isWifiSyncAvailable, Scheduler subscribeScheduler, Scheduler observeScheduler);

    void updateState(SynchronizationState newState);

    void waitAndGoBackToIdle();

    void resetToIdle();

    void dispose();

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        /**
         * The manager is one for the whole app: the operations given after the first call are not
         * used.
         */
        public final SynchronizationFlowManager create(SynchronizationOperations operations) {
            // The companion hands back the instance it already holds when there is one.
            return SynchronizationFlowManagerImpl.Companion.getOrCreate(operations);
        }
    }
}
