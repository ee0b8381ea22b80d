/*
 * Robolectric tests drive AccountSetupActivity through its steps: a local MockWebServer answers
 * the terms step's Linkdata calls, and the height and weight steps save to a Realm store of their
 * own. The helpers open the activity from an intent naming the first screen, idle the main looper
 * so that step's fragment is attached, and press next while polling until the expected fragment
 * tag appears or the activity finishes. Each test then checks the requests the server received,
 * the flags read back through AccountProvider and which fragment tag is present. The server
 * belongs to the test instance and is shut down after every test.
 */
package com.torrodex.decathlonconnect.screens.generic.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DataMapper;
import unnamed.DatabaseUserManager;
import unnamed.LinkdataRepository;
import unnamed.LinkdataService;
import unnamed.TermsConditionsFragment;

/** The account setup the splash and login screens open on the terms or the body step. */
@RunWith(RobolectricTestRunner.class)
public class AccountSetupActivityTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Shared by the LinkdataService and the LinkdataRepository built in openTerms, so both reach
     * the local server through one client.
     */
    private final OkHttpClient client = new OkHttpClient();

    @After
    public void stopTheServer() throws Exception {
        server.shutdown();
    }

    private static AccountSetupActivity open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the fragment for the
        // screen named in the intent exists before a test looks it up.
        AccountSetupActivity activity = Robolectric.buildActivity(AccountSetupActivity.class, intent).setup().get();
        // Idling runs whatever the activity posted to the main looper during setup, such as a
        // pending fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * For tests that need no other extras: SCREEN_EXTRA alone picks the first step.
     */
    private static AccountSetupActivity open(BaseSetupActivity.SCREEN screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), AccountSetupActivity.class)
                .putExtra(BaseSetupActivity.SCREEN_EXTRA, screen));
    }

    /** Next, waiting for the step's save, which may end on another thread. */
    private static void next(AccountSetupActivity activity, String expectedScreen) throws InterruptedException {
        // The click may start a save that completes on a worker thread, so its result can't be
        // checked on the next line.
        activity.getBinding().nextButton.performClick();
        // Polls at most 500 times at 10 ms (about five seconds) and stops early once the activity
        // finishes or the fragment tagged expectedScreen exists; it never fails by itself, so a
        // timeout shows up in the caller's assertions.
        for (int i = 0; i < 500 && !activity.isFinishing() && activity.getSupportFragmentManager().findFragmentByTag(expectedScreen) == null; i++) {
            Thread.sleep(10);
            // Each pass idles the main looper so results posted back from the worker thread are
            // delivered and the resulting fragment transaction runs.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The terms step as the splash screen opens it, for the account's stored CGU entry, over a local server. */
    private TermsConditionsFragment openTerms(int storageId) throws Exception {
        // Started here rather than in a @Before, so the height and weight test runs with no
        // server.
        server.start();
        AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
        // This id becomes the user path in the POST body, which the first test checks as
        // /v2/users/ldid-1.
        account.setAccountId("ldid-1");
        // The keys are written out as the splash screen passes them; storageId names the stored
        // CGU entry that next replaces.
        AccountSetupActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), AccountSetupActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.CGU_STORAGE_ID", storageId)
                .putExtra("EXTRA_SCREEN", BaseSetupActivity.SCREEN.CGU));
        TermsConditionsFragment terms = (TermsConditionsFragment) activity.getSupportFragmentManager().findFragmentByTag("CGU");
        // The graph's Sports-Tracking-Data client, at this machine's server
        terms.linkdataRepository = new LinkdataRepository(new LinkdataService(server.url("/").toString(),
                server.url("/body/").toString(), client, new Gson()), account, client, new DataMapper());
        // Both boxes are ticked here so each test only has to press next.
        terms.binding.termsCheck.performClick();
        terms.binding.privacyCheck.performClick();
        return terms;
    }

    /** Both boxes ticked, next replaces the account's CGU entry on the server, stores the acceptance and goes on to the height step. */
    @Test
    public void acceptedTermsAreSentStoredAndTheHeightStepFollows() throws Exception {
        // Responses are served in the order queued: the 204 answers the DELETE of entry 7, the
        // JSON body answers the POST that recreates it.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setBody("{\"id\":12,\"user\":\"/v2/users/ldid-1\",\"value\":\"x\",\"storageKey\":\"/v2/storage_keys/8\"}"));
        // Storage id 7 gives the DELETE path /v2/user_storages/7 checked below.
        TermsConditionsFragment terms = openTerms(7);
        AccountSetupActivity activity = (AccountSetupActivity) terms.requireActivity();

        next(activity, "HEIGHT");

        // takeRequest waits up to a second each time and returns requests in arrival order, so the
        // DELETE must have come before the POST.
        RecordedRequest delete = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("DELETE /v2/user_storages/7", delete.getMethod() + " " + delete.getPath());
        RecordedRequest post = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST /v2/user_storages", post.getMethod() + " " + post.getPath());
        JsonObject sent = JsonParser.parseString(post.getBody().readUtf8()).getAsJsonObject();
        assertEquals("/v2/storage_keys/8", sent.get("storageKey").getAsString());
        assertEquals("/v2/users/ldid-1", sent.get("user").getAsString());
        // Only checks that some value was sent, not what it is.
        assertFalse(sent.get("value").getAsString().isEmpty());
        // A separate AccountProvider reads the flag, so the check does not depend on the instance
        // the test created.
        assertTrue(new AccountProvider(RuntimeEnvironment.getApplication()).isTermsValidated());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HEIGHT") instanceof unnamed.SetupHeightFragment);
    }

    /** When the server does not take the acceptance, the terms step stays and nothing is stored. */
    @Test
    public void termsTheServerRefusesKeepTheStep() throws Exception {
        // A single 500 answers the first request; nothing else is queued.
        server.enqueue(new MockResponse().setResponseCode(500));
        // With storage id 0 the first request the server sees is the POST, as the assertion below
        // expects.
        TermsConditionsFragment terms = openTerms(0);
        AccountSetupActivity activity = (AccountSetupActivity) terms.requireActivity();

        // HEIGHT never appears and the activity doesn't finish, so the polling runs its full five
        // seconds.
        next(activity, "HEIGHT");

        // getRequestLine includes the protocol, which is stripped to compare only method and path.
        assertEquals("POST /v2/user_storages", server.takeRequest(1, TimeUnit.SECONDS).getRequestLine().replace(" HTTP/1.1", ""));
        assertFalse(new AccountProvider(RuntimeEnvironment.getApplication()).isTermsValidated());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("HEIGHT"));
        // The CGU fragment still being resumed shows the terms step stayed on screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("CGU").isResumed());
    }

    /** The height step, then the weight step, each saved on this phone; the last one ends the setup. */
    @Test
    public void heightThenWeightAreSavedAndTheSetupEnds() throws InterruptedException {
        // a phone of its own: its store holds no other test's data or open transaction
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        AccountProvider account = new AccountProvider(RuntimeEnvironment.getApplication());
        account.setAccountId("ldid-1");
        // Opens straight on the height step, with no terms step before it.
        AccountSetupActivity activity = open(BaseSetupActivity.SCREEN.HEIGHT);
        // The height picker shows the height the step starts from (170 cm without a stored one)
        NumberPickerView height = activity.findViewById(R.id.setup_height_primary_picker);
        assertEquals("170", height.contentText.getText().toString());

        next(activity, "WEIGHT");
        // The weight picker shows the weight the step starts from (70 kg without a stored one), read on another thread
        NumberPickerView weight = activity.findViewById(R.id.setup_weight_picker);
        // Same polling as next, up to about five seconds, until the weight picker shows 70.
        for (int i = 0; i < 500 && !"70".equals(weight.contentText.getText().toString()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("70", weight.contentText.getText().toString());
        // The weight step is the last one, so next finishes the activity rather than adding a
        // fragment, and the loop ends on isFinishing.
        next(activity, "");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(account.hasCompletedFirstConnection());
        // The 70 shown on the picker is read back as 70000, 1000 times the displayed value;
        // blockingGet waits for the read.
        assertEquals(70000, new DatabaseUserManager().getUserMeasures("ldid-1").blockingGet().readWeight());
    }
}
