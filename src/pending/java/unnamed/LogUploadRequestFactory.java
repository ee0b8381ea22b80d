/*
 * Builds a multipart POST request that uploads one log file. It is authenticated by an app token,
 * sent both as a parameter and through the token provider, and by an HTTP Basic Authorization
 * header built from the username and password.
 */
package unnamed;

import android.util.Base64;

import java.io.File;

public class LogUploadRequestFactory
{
    /**
     * Takes the password first, but the header puts the username first. A null part becomes the
     * text null: username null and password pw encode the bytes of null:pw.
     */
    public String basicAuthHeader(final String password, final String username) {
        try {
            String passwordPart = password;
            if (password == null) {
                passwordPart = "null";
            }
            final String nullText = "null";
            String usernamePart = nullText;
            if (username != null) {
                usernamePart = username;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append(usernamePart);
            sb.append(":");
            sb.append(passwordPart);
            // getBytes can throw the checked UnsupportedEncodingException, which is why the body
            // is wrapped in a try.
            return "Basic " + Base64.encodeToString(sb.toString().getBytes("UTF-8"), 2);
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as it is, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns its argument unchanged. It serves as the body of the token provider lambda.
     */
    public static String passThrough(final String s) {
        return s;
    }
    
    public HttpRequest2 buildUploadRequest(final File file, final String password, final String username, final String appToken) {
        // The lambda captures appToken, so the provider always yields the same token that is sent
        // as the app_token parameter.
        return new HttpRequest2.Builder().url("https://api.instabug.com/sdklogs/upload").requestType(2).method("POST").tokenProvider(() -> {
            return passThrough(appToken);
        }).fileToUpload(new MultipartFile("log_file", file.getName(), file.getAbsolutePath(), "file")).addParameter(new RequestParam<String>("app_token", appToken)).addHeader(new RequestParam<String>("Authorization", this.basicAuthHeader(password, username))).build();
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates. The declared
        // RuntimeException is never returned, which lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
