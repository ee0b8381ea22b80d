/*
 * Takes the sync flow from the application's component and drives three of its paths: a whole sync
 * that cannot reach a device, the merge of imported activities into Realm, and the custom-settings
 * step against a fake SDK device. Each test gets its own Realm file and a fresh flow, so neither
 * stored rows nor an end state carry over from one test to the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.throwables.SynchronizationException;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;

import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW900;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device sync as the home screen runs it, from the app's graph. With no watch in reach (and
 * no server) the chain stops before the device and the flow ends in its error state; the part
 * that takes the watch's activities into the database runs on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SynchronizationFlowTest {

    private CoreComponent graph;
    private SynchronizationFlowManagerImpl flow;

    @Before
    public void setUp() {
        // The firmware manager the sync listens to binds its service as on a phone
        FirmwareServiceBinding.answerWithTheService();
        // A random name gives each test a new Realm file, so the single stored activity cannot
        // come from another test.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // One flow per process: each test is a new process, with its own Application
        SynchronizationFlowManagerImpl.instance = null;
        graph = ((DecathlonConnectApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        // getMediaService hands back the flow here; the cast ties these tests to
        // SynchronizationFlowManagerImpl, whose operations field they call directly.
        flow = (SynchronizationFlowManagerImpl) graph.getMediaService();
    }

    @After
    public void tearDown() {
        // The flow ends in its error state: the next test gets a new flow, as a new process would
        SynchronizationFlowManagerImpl.instance = null;
    }

    /** Waits for the end while the main looper runs what the flow hands to the main thread. */
    private static void await(TestObserver<?> observer) throws InterruptedException {
        // At most 1500 rounds of a 10 ms sleep, about 15 s; any error, completion or value ends
        // the wait early. On timeout it returns without failing, so the assertions after it report
        // the hang.
        for (int i = 0; i < 1500 && observer.errorCount() == 0 && observer.completions() == 0 && observer.valueCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs whatever was posted to the main thread with or after the terminal
        // event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSyncThatCannotStartEndsInTheErrorStateAndResetsTheSuccessCount() throws Exception {
        // Raising the count first means the 0 at the end proves a reset, not just the starting
        // value.
        graph.getEventBus().incrementSyncSuccessNumber();
        UserDeviceSdk watch = new UserDeviceSdk();
        watch.setAppModel(ConfigDeviceModel.ONMOVE200);

        // Both schedulers are handed to the flow; work queued on the main-thread one only runs
        // while await idles the looper.
        TestObserver<Void> sync = flow.sync(watch, false, Schedulers.io(), AndroidSchedulers.mainThread()).test();
        await(sync);

        sync.assertError(SynchronizationException.class);
        assertEquals(SynchronizationStateType.SYNC_STATE_ERROR, flow.getState());
        assertEquals(0, graph.getEventBus().getSyncSuccessNumber());
    }

    @Test
    public void aSportActivityFromTheWatchIsStoredOnceHoweverOftenItIsSynced() throws Exception {
        ActivityImportLinkdataJSON run = new ActivityImportLinkdataJSON();
        // Both merges get this same object with the same key value; the count of one at the end
        // shows the second merge added no row.
        run.setTimeActivityPrimaryKey(1578218400000L);
        run.setName("Morning run");
        run.setSport("/v2/sports/121");
        run.setStartDateString("2020-01-05T10:00:00+00:00");
        run.setDuration(1800);

        for (int i = 0; i < 2; i++) {
            // Each merge must complete before the next starts, so the second one sees what the
            // first stored.
            TestObserver<Void> merge = flow.operations.mergeActivitiesInDatabase(Collections.singletonList(run)).test();
            await(merge);
            merge.assertComplete();
        }

        TestObserver<List<IDatabaseActivityLinkdata>> stored = graph.getCameraService().getAllImportActivities().test();
        await(stored);
        // Only the first list emitted is checked; any list the query emits later is ignored.
        assertEquals(1, stored.values().get(0).size());
    }

    /** Fast fix at sync: the custom step of an IDO watch asks its GPS state first; a GPS tracking an activity gets no AGPS file and the sync goes on. */
    @Test
    public void anIdoWatchTrackingWithItsGpsGetsNoFastFixAndTheSyncGoesOn() throws Exception {
        // A final holder that the anonymous subclass can update, since it may capture only
        // effectively final locals.
        AtomicInteger stateAsked = new AtomicInteger();
        List<Integer> updates = new ArrayList<>();
        // A fake SDK device with three calls overridden: weather reports off, the state reports
        // the GPS as TRACKING and counts each call, and a firmware upload only records its type
        // and reports 100 at once.
        SdkGenericDevice watch = new SdkGenericDevice(new CW900(SdkDeviceType.CW900) {
            @Override
            public Single<Boolean> isWeatherEnabled() {
                return Single.just(false);
            }

            @Override
            public Single<DeviceState> getDeviceState(SdkGenericDevice device) {
                stateAsked.incrementAndGet();
                DeviceState state = new DeviceState();
                state.setGpsStatus(DeviceState.GpsStatus.TRACKING);
                return Single.just(state);
            }

            @Override
            public Observable<Integer> updateFirmware(SdkGenericDevice device, File file, int updateType, Bundle data) {
                updates.add(updateType);
                return Observable.just(100);
            }
        });
        UserDeviceSdk userDevice = new UserDeviceSdk();
        userDevice.setAppModel(ConfigDeviceModel.CW900GPS);
        userDevice.setSdkCategoryEnumAsString("CW900");

        TestObserver<Void> customStep = flow.operations.applyCustomSettings(watch, userDevice).test();
        // Blocks the test thread for up to 10 s without idling the main looper, unlike await; if
        // the step never ends, assertComplete fails.
        customStep.awaitTerminalEvent(10, TimeUnit.SECONDS);

        customStep.assertComplete();

        assertEquals(1, stateAsked.get());
        // Any upload, whatever its updateType, would land in this list, so an empty list means no
        // file was sent at all.
        assertEquals(Collections.emptyList(), updates);
    }
}
