/*
 * Uploads a list of files with one request each. Each request is built by the stored request
 * factory from the file and the key, token and platform strings, then handed to doRequest on the
 * object returned by b. Each outcome goes to the object returned by a, when that is not null: the
 * resource URL on success, or the throwable on failure. A single instance is kept in a static
 * field.
 */
package unnamed;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import java.io.File;
import java.util.List;

public class FileUploadManager extends eka {

    public static FileUploadManager instance;
    public rta fileUploadRequestFactory;

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore the arguments they pass.
     */
    public static synchronized FileUploadManager getInstance(NetworkManager networkManager, rta requestFactory, i57.b callback, a6a requestConfig) {
        if (instance == null) {
            instance = new FileUploadManager(networkManager, requestFactory, callback, requestConfig);
        }
        return instance;
    }

    public FileUploadManager(NetworkManager networkManager, rta requestFactory, i57.b callback, a6a requestConfig) {
        super(networkManager, requestConfig, callback);
        this.fileUploadRequestFactory = requestFactory;
    }


    public void uploadFiles(List<File> files, final String apiKey, final String mainToken, final String platform) {
        for (File file : files) {
            final i57 request = fileUploadRequestFactory.b(file, apiKey, mainToken, platform);
            // Requests are issued in list order, and each one gets its own callback that holds its
            // own request.
            b().doRequest("CORE", 2, request, new i57.b() {
                @Override
                public void b(Object o) {
                    handleResponse((RequestResponse) o);
                }

                @Override
                public void a(Object o) {
                    handleError((Throwable) o);
                }

                public void handleResponse(RequestResponse response) {
                    // On success the URL is forwarded only when request.f() is non-null; otherwise
                    // the response is dropped without notice.
                    if (request.f() != null) {
                        String resourceUrl = request.f().c();
                        if (FileUploadManager.this.a() != null) {
                            FileUploadManager.this.a().b(resourceUrl);
                        }
                    }
                }

                public void handleError(Throwable throwable) {
                    if (FileUploadManager.this.a() != null)
                        FileUploadManager.this.a().a(throwable);
                }
            });
        }

    }
}
