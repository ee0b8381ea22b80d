/*
 * Drives IdoWeatherForecastServiceManager through a Retrofit WeatherApi that points at a local
 * MockWebServer, then reads back the one recorded request to check its path, its query and its key
 * header. The queued JSON body supplies the status that the parsed response must carry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo.IdoWeatherResponse;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The watch's weather comes from the IDO weather service: the forecast at the phone's place, signed
 * with the service's key, of the service's default type.
 */
public class IdoWeatherForecastServiceManagerTest {

    @Test
    public void asksTheForecastAtTheGivenPlaceWithTheKeyAndTheDefaultType() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"message\":\"ok\",\"status\":200,\"result\":{\"type\":1,\"futureWeatherInfo\":[]}}"));
            server.start();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(server.url("/ido/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            IdoWeatherForecastServiceManager manager = new IdoWeatherForecastServiceManager(retrofit.create(WeatherApi.class), "key");

            // The query below shows the first argument is sent as longitude and the second as
            // latitude.
            IdoWeatherResponse response = manager.fetchForecast(2.35, 48.85).blockingGet();

            RecordedRequest request = server.takeRequest();
            // type=1 is added by the manager, not passed by the caller.
            assertEquals("/ido/weather/query?longitude=2.35&latitude=48.85&type=1", request.getPath());
            assertEquals("key", request.getHeader("appkey"));
            // This status is read from the JSON body, not taken from the HTTP status line.
            assertEquals(200, response.getStatus());
        }
    }
}
