/*
 * Builds one Retrofit download service lazily and hands the same instance to every caller.
 */
package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Gives the download service that fetches a file (such as a PDF) from a full URL.
 */
public final class DownloadServiceProvider {

    /**
     * Downloads the file found at the given full URL; the body is streamed, not held in memory.
     */
    public interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DownloadService instance;

    private DownloadServiceProvider() {
    }

    /**
     * synchronized, so two threads calling at once cannot both see null and build two services.
     */
    public static synchronized DownloadService getInstance() {
        if (instance == null) {
            // Every call gives a full URL, which replaces this base URL.
            instance = new Retrofit.Builder()
                    .baseUrl("https://localhost/")
                    .client(new OkHttpClient())
                    .build()
                    .create(DownloadService.class);
        }
        return instance;
    }
}
