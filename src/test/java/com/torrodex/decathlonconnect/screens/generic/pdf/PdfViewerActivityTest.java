/*
 * Checks the two ways the PDF screen closes itself: an unknown download service number in its
 * extras, and a download the server answers with 404. Both cases build their extras through
 * intent(). The download case serves the file from a MockWebServer and polls isFinishing, since
 * the failure is handled after create() returns.
 */
package com.torrodex.decathlonconnect.screens.generic.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The PDF screen downloads the file named in its extras and closes itself when it cannot show it.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {

    /**
     * Service 0 makes the screen fetch the URL, as the request check shows, while 1 makes it
     * finish at once; the loader flag is always set.
     */
    private static Intent intent(int downloadService, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("com.torrodex.decathlonconnect.extra.KEY_DOWNLOAD_SERVICE", downloadService)
                .putExtra("com.torrodex.decathlonconnect.extra.KEY_URL", url)
                .putExtra("com.torrodex.decathlonconnect.extra.KEY_SHOW_LOADER", true);
    }

    @Test
    public void anUnknownDownloadServiceClosesTheScreen() {
        // Only create() runs, and the screen is already finishing when it returns.
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent(1, "http://localhost/a.pdf")).create().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedDownloadClosesTheScreen() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(404));
            server.start();
            String url = server.url("/cgu.pdf").toString();

            PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent(0, url)).create().get();

            // takeRequest blocks until the screen's request arrives, which shows the path was
            // taken from the extras.
            assertEquals("/cgu.pdf", server.takeRequest().getPath());
            // Waits at most 5 s in 20 ms sleeps; the assertion after the loop fails if the screen
            // never finishes.
            long end = System.currentTimeMillis() + 5000;
            while (!activity.isFinishing() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertTrue(activity.isFinishing());
        }
    }
}
