/*
 * Drives the activity-edition screen against a MockWebServer that records every request it
 * receives. Setup first fills the default Realm with the activity in both its list form and its
 * full form. It then opens the screen for that id and replaces the screen's presenter with one
 * whose server client points at the mock server. Each test clicks through the screen, then checks
 * the recorded requests and the result the screen finishes with.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountProvider;
import unnamed.ActivityDatabaseMapper;
import unnamed.ActivityRepository;
import unnamed.DataMapper;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.PreferencesAppManager;
import unnamed.SchedulerProvider;
import unnamed.SportDetailsEditionModule;
import unnamed.SportDetailsEditionPresenter;
import unnamed.SportDetailsEditionViewModelFactory;
import unnamed.SportEventBus;

/**
 * Editing a sport activity kept on the phone: the screen shows its sport and name; a new name is
 * sent to the server and the screen closes with the "saved" action; the bin asks for
 * confirmation, then the activity is deleted on the server and the screen closes with the
 * "deleted" action. The presenter is the graph's, over a local Linkdata server.
 */
@RunWith(RobolectricTestRunner.class)
public class SportDetailsEditionViewTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the mock server's threads while the test reads the list, so a
     * copy-on-write list keeps those reads consistent.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * A fresh id for each test, used both for the stored rows and for matching request paths.
     */
    private String id;
    private SportDetailsEditionView screen;

    @Before
    public void setUp() throws Exception {
        // Trampoline schedulers run io, computation and main-thread Rx work on the calling thread.
        // Without them, server calls could finish after the assertions run. The tear-down resets
        // them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        id = "edit-" + UUID.randomUUID();
        String json = "{\"id\":\"" + id + "\",\"name\":\"Morning run\",\"sport\":\"/v2/sports/121\","
                + "\"startdate\":\"2024-03-10T08:30:15+0000\",\"dataSummaries\":{\"5\":400,\"24\":120}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is recorded before it is answered, so the tests can look for the
                // PUT or the DELETE afterwards.
                requests.add(request);
                // Statistics calls get an empty but well-formed answer and are checked before
                // anything else. A DELETE gets 204 with no body. Any other request, GET or PUT,
                // gets the activity JSON back.
                if (request.getPath().contains("statistics")) {
                    return new MockResponse().setBody("{\"sports\":{},\"stats\":{\"allSumup\":{}}}");
                }
                return request.getMethod().equals("DELETE") ? new MockResponse().setResponseCode(204) : new MockResponse().setBody(json);
            }
        });
        server.start();
        Application app = (Application) RuntimeEnvironment.getApplication();
        // kept on the phone by the list and the details screen, in the app's default realm
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        DatabaseActivitiesManager activities = new DatabaseActivitiesManager();
        // The blocking calls make sure both forms of the activity are stored before the screen is
        // built and reads them.
        activities.saveSimpleActivities(Collections.singletonList((DatabaseActivityLinkdataJSON)
                ActivityDatabaseMapper.INSTANCE.toDatabase(gson.fromJson(json, ActivityLinkdataJSON.class)))).blockingAwait();
        activities.saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(gson.fromJson(json, ActivityFullLinkdataJSON.class))).blockingGet();

        // setup() takes the screen through create, start and resume with the activity id in its
        // intent.
        screen = Robolectric.buildActivity(SportDetailsEditionView.class,
                new Intent().putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID", id)).setup().get();
        // the graph's presenter, its Linkdata client on the local server
        AccountProvider account = new AccountProvider(app);
        DatabaseUserManager users = new DatabaseUserManager();
        DatabaseDeviceManager devices = new DatabaseDeviceManager();
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);
        // Both base URLs point at the mock server, so every call from the repository lands in the
        // dispatcher above.
        LinkdataRepository linkdata = new LinkdataRepository(
                new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson()),
                account, new OkHttpClient(), new DataMapper());
        ActivityRepository repository = new ActivityRepository(linkdata, account, activities, devices, users);
        SportDetailsEditionPresenter presenter = SportDetailsEditionViewModelFactory.create(new SportDetailsEditionModule(), app,
                repository, linkdata, activities, preferences, account, devices, new SportEventBus(preferences),
                new SchedulerProvider(repository, preferences));
        // This call goes to the presenter the screen built for itself, because the field is
        // replaced only on the next line.
        screen.presenter.onPlaybackStart();
        screen.presenter = presenter;
        // The new presenter gets the screen before it gets the activity id. Idling the main looper
        // afterwards runs whatever they posted, so the fields are filled before the tests read
        // them.
        presenter.onStateChanged(screen);
        presenter.onMessage(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        // The tear-down stops the server and resets both Rx plugin hooks, so the trampoline
        // schedulers do not carry over into other test classes.
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aNewNameIsSentAndTheScreenClosesSaved() throws Exception {
        // The sport label comes from the stored JSON's sport link, and the name field is
        // pre-filled with the stored name.
        assertEquals("Running", ((TextView) screen.findViewById(R.id.sport_details_edition_sport_value)).getText().toString());
        EditText name = screen.findViewById(R.id.sport_details_edition_name_value);
        assertEquals("Morning run", name.getText().toString());

        // the screen's own toolbar carries its title; the window title (the app's name) stays out of it
        assertTrue(TextUtils.isEmpty(((DecathlonConnectGenericToolbar) screen.findViewById(R.id.sport_details_edition_toolbar)).getToolbar().getTitle()));
        name.setText("Evening run");
        Button save = screen.findViewById(R.id.sport_details_edition_save_button);
        assertEquals(screen.getString(R.string.settings_generic_save), save.getText().toString());
        // The click's work is posted, so the looper is idled before the requests and the result
        // are checked.
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first PUT that was recorded; if there is none, orElseThrow fails the test with an
        // AssertionError.
        RecordedRequest put = requests.stream().filter(r -> r.getMethod().equals("PUT")).findFirst().orElseThrow(AssertionError::new);
        assertTrue(put.getPath().endsWith("/v2/activities/" + id));
        // The PUT body must carry the edited name, not the stored one.
        assertTrue(put.getBody().readUtf8().contains("\"name\":\"Evening run\""));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Action id 1 marks a save, and the delete test expects 2. The default of 0 is used when
        // the extra is absent, so a missing extra fails both checks.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("com.torrodex.decathlonconnect.extra.ACTION_ID", 0));
    }

    @Test
    public void theBinAsksThenDeletesOnTheServer() {
        // The bin is the toolbar's right-hand action image.
        screen.findViewById(R.id.home_toolbar_right_action_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands back the last dialog shown, which is the confirmation opened by the
        // bin.
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The delete counts only if its path ends with this test's id. The dispatcher answered it
        // with 204.
        assertTrue(requests.stream().anyMatch(r -> r.getMethod().equals("DELETE") && r.getPath().endsWith("/v2/activities/" + id)));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("com.torrodex.decathlonconnect.extra.ACTION_ID", 0));
    }
}
