/*
 * Tests SetupWeightViewModel against a fresh Realm store and a weight update use case whose
 * repository talks to a local mock server. setUp swaps the io and main-thread schedulers for
 * trampoline, so loads and saves run synchronously on the test thread, and tearDown restores both.
 * Weights are stored in grams and shown in kilograms or pounds depending on the unit system.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupWeightViewModelTest {

    private final MockWebServer server = new MockWebServer();
    private Application app;
    private AccountProvider account;
    private DatabaseUserManager users;
    private PreferencesAppManager preferences;
    private SetupWeightViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Without these, saveWeight().test() could still be running when assertComplete checks it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = (Application) RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        server.start();
        account = new AccountProvider(app);
        account.setUserProfile("ldid-1");
        account.setAccountId("ldid-1");
        users = new DatabaseUserManager();
        preferences = new PreferencesAppManager(app, users, account);
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        LinkdataRepository linkdata = new LinkdataRepository(service, account, new OkHttpClient(), new DataMapper());
        viewModel = new SetupWeightViewModel(users, preferences, account, new UpdateWeightMeasureUseCase(users, account, linkdata));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        // Clears both overrides so they do not leak into later tests.
        RxAndroidPlugins.reset();
    }

    /**
     * Saves the measures under the account id the view model reads, with the weight in grams.
     */
    private void storeWeight(int grams) {
        UserMeasures measures = new UserMeasures();
        measures.writeLdid("ldid-1");
        measures.writeWeight(grams);
        users.saveUserMeasures(measures);
    }

    @Test
    public void storedWeightIsShownInTheUserUnitAndOutOfRangeFallsBackToTheDefault() {
        storeWeight(82500);
        viewModel.loadWeight();
        // 82500 g is 82.5 kg; the fraction is dropped, giving 82.
        assertEquals(82, viewModel.getWeight());

        preferences.setUnitSystem(1);
        viewModel.loadWeight();
        // 82.5 kg × 2.2046 ≈ 181.9 lb, which is again shown without the fraction, as 181.
        assertEquals(181, viewModel.getWeight());

        // Back to kilograms, so the fallback is read in that unit.
        preferences.setUnitSystem(0);
        storeWeight(400000);
        viewModel.loadWeight();
        // 400 kg lies outside the accepted range, so the default of 70 kg is shown instead.
        assertEquals(70, viewModel.getWeight());
    }

    @Test
    public void pickedWeightIsSavedLocallyEvenWhenTheServerFails() throws Exception {
        // every call to the server fails
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        storeWeight(82500);
        viewModel.loadWeight();
        // The picker counts from 20 kg: index 55 is 75 kg.
        viewModel.updateWeight(55);
        assertEquals(75, viewModel.getWeight());

        // assertComplete holds even though the server answers 500 to everything.
        viewModel.saveWeight().test().assertComplete();

        // The picked 75 kg is stored as 75000 g.
        assertEquals(75000, users.getUserMeasures("ldid-1").blockingGet().readWeight());
        // Shows that the use case did try the server, so the completion did not come from skipping
        // the request.
        assertTrue(server.getRequestCount() > 0);
    }
}
