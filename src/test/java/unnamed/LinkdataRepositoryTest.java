/*
 * Runs LinkdataRepository against a local MockWebServer. Both the main and the body-measures base
 * URLs point at that server, and the account id is set in AccountProvider. Each test installs a
 * Dispatcher through answer: it records every request in order in requests and builds the reply
 * from the request itself, so replies do not depend on queue order. The tests then check the
 * repository's result together with what it sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import io.reactivex.observers.TestObserver;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The Linkdata repository against a local server: firmware pages walked to the end, no update
 * offered where no firmware is listed, a body
 * measure saved over the server's copy for that date, and activity deletion answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkdataRepositoryTest {

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private LinkdataRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The body-measures calls resolve under /body/ on the same server, so every request lands
        // in the same recorded list.
        LinkdataService service = new LinkdataService(server.url("/").toString(), server.url("/body/").toString(), new OkHttpClient(), new Gson());
        AccountProvider accountProvider = new AccountProvider(RuntimeEnvironment.getApplication());
        accountProvider.setAccountId("ldid-1");
        repository = new LinkdataRepository(service, accountProvider, new OkHttpClient(), new DataMapper());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The dispatcher replaces the server's queue, so replies come only from the given Answer.
     */
    private void answer(Answer answer) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Dispatch runs on the server's thread; the tests read this list only after the
                // call under test has finished.
                requests.add(request);
                return answer.to(request);
            }
        });
    }

    interface Answer {
        MockResponse to(RecordedRequest request);
    }

    @Test
    public void firmwareCheckReadsEveryPageAndReportsTheLatestVersion() {
        // Any path without page=1 gets the last page, so two recorded requests also show that the
        // first request asks for page 1.
        answer(request -> new MockResponse().setBody(request.getPath().contains("page=1")
                ? "{\"hydra:member\":[{\"id\":11,\"version\":\"1.0.0\",\"isLastFirmware\":false}],\"hydra:view\":{\"hydra:next\":\"/v2/firmware?page=2\"}}"
                : "{\"hydra:member\":[{\"id\":12,\"version\":\"1.2.0\",\"isLastFirmware\":true}],\"hydra:view\":{}}"));
        UserDeviceSdk device = new UserDeviceSdk();
        device.setDeviceModel(4242);
        device.setDeviceFirmwareVersion("1.0-0");

        LinkdataRequestManager.LinkdataRequestResult result = repository.checkFirmware(device, false).blockingGet();

        // Expected: the first page's id (11), the second page's version as the next one, and two
        // requests, so the walk follows hydra:next until a page has none.
        assertFalse(result.isLastFirmware());
        assertEquals("11", result.getFirmwareId());
        assertEquals("1.2.0", result.getNextFirmwareVersion());
        assertEquals(2, requests.size());
        // The device model goes out as the model query parameter.
        assertEquals("4242", requests.get(0).getRequestUrl().queryParameter("model"));
    }

    /** A model with no firmware listed (no configuration for it) is offered no update: the device counts as up to date. */
    @Test
    public void theFirmwareCheckOfAModelWithNoFirmwareListedOffersNoUpdate() throws InterruptedException {
        answer(request -> new MockResponse().setBody("{\"hydra:member\":[],\"hydra:view\":{}}"));
        UserDeviceSdk device = new UserDeviceSdk();
        device.setDeviceModel(4242);
        device.setDeviceFirmwareVersion("1.0.0");

        TestObserver<Void> check = repository.checkFirmwareCompletable(device, true).test();
        // Polls for up to 2 s (100 × 20 ms), idling the main looper on each pass in case
        // completion is delivered through it.
        for (int i = 0; i < 100 && check.completions() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        check.assertComplete();
        // With an empty member list the check is expected to mark the device as up to date, not
        // fail.
        assertTrue(device.isDeviceLastFirmware());
    }

    @Test
    public void aBodyMeasureSavedOnADayTheServerKnowsKeepsTheServerMeasure() {
        answer(request -> request.getMethod().equals("GET")
                ? new MockResponse().setBody("[{\"id\":\"m-7\",\"name\":\"weight\",\"value\":68.0,\"measured_at\":\"2020-01-05T10:00:00+00:00\"}]")
                : new MockResponse().setBody("[{\"id\":\"m-7\",\"name\":\"weight\",\"value\":70.0,\"measured_at\":\"2020-01-05T10:00:00+00:00\"}]"));

        // The repository is expected to look up datatype 181 under the name weight for that
        // timestamp before posting.
        UserMeasureJSON saved = repository.postMeasureForDate(181, 70, "2020-01-05T10:00:00+00:00").blockingGet();

        // The id comes from the server's existing entry, and the value is the 70 just posted, not
        // the 68 the server had.
        assertEquals("m-7", saved.getId());
        assertEquals(70f, saved.getValue(), 0f);
        assertEquals("/v2/datatypes/181", saved.getDatatype());
        RecordedRequest lookup = requests.get(0);
        assertEquals("weight", lookup.getRequestUrl().queryParameter("names"));
        assertEquals("2020-01-05T10:00:00+00:00", lookup.getRequestUrl().queryParameter("measured_at_after"));
        RecordedRequest post = requests.get(requests.size() - 1);
        assertEquals("POST", post.getMethod());
        // The POST reuses the found id, so it writes over the server's entry for that date.
        assertTrue(post.getBody().readUtf8().contains("\"id\":\"m-7\""));
    }

    @Test
    public void deletingAnActivityAlreadyGoneCompletesButAServerErrorFails() {
        answer(request -> new MockResponse().setResponseCode(request.getPath().endsWith("/gone") ? 404 : 500));

        // Assertions follow subscription at once, so they pass only if deleteActivity ends on the
        // subscribing thread; a 404 counts as done, a 500 as an error.
        repository.deleteActivity("gone").test().assertComplete();
        repository.deleteActivity("broken").test().assertError(Exception.class);
    }
}
