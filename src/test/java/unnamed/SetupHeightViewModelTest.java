/*
 * Tests SetupHeightViewModel with a Realm store, account and preferences built by hand, plus a
 * repository aimed at a local mock server. The picker callbacks take indexes, while height reports
 * values: in the imperial system feet start at 3, and in the metric system centimeters start at
 * 100. getHeightInCentimeters converts the picked values and keeps the result within range.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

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
public class SetupHeightViewModelTest {

    private final MockWebServer server = new MockWebServer();
    private AccountProvider account;
    private DatabaseUserManager users;
    private PreferencesAppManager preferences;
    private SetupHeightViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        server.start();
        account = new AccountProvider(app);
        account.setUserProfile("ldid-1");
        // Profile and account share one id, the key under which the saved measures are read back.
        account.setAccountId("ldid-1");
        users = new DatabaseUserManager();
        preferences = new PreferencesAppManager(app, users, account);
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        viewModel = new SetupHeightViewModel(users, preferences, account,
                new LinkdataRepository(service, account, new OkHttpClient(), new DataMapper()));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void imperialPickersGiveTheHeightInCentimetersAndSavingMarksTheStepDone() {
        // every call to the server fails
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        // Unit system 1 switches the pickers to feet and inches.
        preferences.setUnitSystem(1);
        viewModel.refresh();
        // default 170 cm: 5 ft 7 in
        assertEquals(5, viewModel.height.getPrimaryValue());
        assertEquals(7, viewModel.height.getSecondaryValue());

        // feet counted from 3: index 3 is 6 ft
        viewModel.onPrimaryValueChanged(3);
        viewModel.onSecondaryValueChanged(0);
        // 72 in
        assertEquals(183, viewModel.getHeightInCentimeters());

        // The save is waited on for up to 10 s and has to complete although every request gets
        // 500, so the height reaches the local store whatever the server answers.
        viewModel.save().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertComplete();
        assertEquals(183, users.getUserMeasures("ldid-1").blockingGet().readHeight());
        // Only the weight step is marked here, so the first connection counts as complete only if
        // save recorded the height step.
        account.setWeightSetupCompleted(true);
        assertTrue(account.hasCompletedFirstConnection());
    }

    @Test
    public void metricHeightIsKeptInsideTheAllowedRange() {
        viewModel.refresh();
        // With no unit system set, the primary value is the height in centimeters.
        assertEquals(170, viewModel.height.getPrimaryValue());
        viewModel.onPrimaryValueChanged(200);
        // 100 + 200 = 300 cm, above the 250 cm maximum
        assertEquals(250, viewModel.getHeightInCentimeters());
    }
}
