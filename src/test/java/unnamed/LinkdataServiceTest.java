/*
 * Covers two parts of LinkdataService. The first test builds the service from a Context, so the
 * base URL comes from string resources, and catches the outgoing request in an interceptor that
 * answers with canned JSON. The second test builds the service from explicit URLs and checks only
 * the rules that decide whether a measure type list goes to the body-measures API.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Linkdata client calls the service at the base URL set in the resources, with the API key
 * header, and sends the measure types the body measures API knows to that API.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkdataServiceTest {

    @Test
    public void accountInfoIsFetchedFromTheConfiguredServiceWithTheApiKey() {
        Context context = RuntimeEnvironment.getApplication();
        List<Request> requests = new ArrayList<>();
        // Records each request and answers 200 with an account body, so no network is used.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            requests.add(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"id\":\"ldid-1\"}", MediaType.get("application/json"))).build();
        }).build();

        LinkdataService service = new LinkdataService(context, client, new Gson());

        assertEquals("ldid-1", service.activityApi().getAccountInfo("key-4").blockingGet().getId());
        // The resource base URL must end with a slash for this concatenation to match the resolved
        // URL.
        assertEquals(context.getString(R.string.linkdata_base_url) + "v2/me", requests.get(0).url().toString());
        // The key given to getAccountInfo goes out as the x-api-key header.
        assertEquals("key-4", requests.get(0).header("x-api-key"));
    }

    @Test
    public void onlyBodyMeasureTypesGoToTheBodyMeasuresApi() {
        LinkdataService service = new LinkdataService("http://localhost/", "http://localhost/body/", new OkHttpClient(), new Gson());

        // A comma-separated list is accepted with a space after the comma, while the list
        // containing 1 and a plain name such as weight are rejected.
        assertTrue(service.isDatatypeName("22, 27"));
        assertFalse(service.isDatatypeName("22,1"));
        assertFalse(service.isDatatypeName("weight"));
        // An empty list does not count as a measure type list.
        assertFalse(service.isMeasureTypeList(new ArrayList<>()));
    }
}
