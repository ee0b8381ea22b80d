/*
 * Drives one launch of the app inside Robolectric and reports where it lands. startServers runs
 * before start and stopServers after it, so the servers from ServerStandIns.startFromSettings are
 * up for the whole test method. start first makes the shadow phone look ready, with Bluetooth on
 * and the active network holding the internet capability. It then resolves the launcher activity,
 * hands it to Host, and after each follow call treats the activity returned as the one showing.
 * That activity's decor view is walked by printTexts and drawn into a PNG.
 */
package com.torrodex.decathlonconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import serverstandin.ServerStandIns;

/**
 * The README's start command: `mvn -q -B -ntp test-compile exec:exec` (the exec plugin runs this class
 * with JUnit in a forked JVM that finds the native stand-ins in target/native).
 * The server stand-ins start first (serverstandin.ServerStandIns, with the starting data, watch face
 * folder and forecast the run gives as standin.data, standin.watchfaces, standin.forecast) and the
 * JVM's HTTPS settings point at them. Robolectric then creates the Application the manifest names
 * (lazily, when the test first asks for it), so the clients it builds trust the stand-ins; this
 * runner does the host's part (Host): it starts the MAIN/LAUNCHER activity and follows the activities
 * the app starts, with a browser for the sign-in pages. When the run gives texts to tap (start.tap,
 * comma-separated), each is tapped on the screen showing, as the user would, and followed. It then
 * prints the activity that ends up showing with its visible texts and saves a screenshot to
 * target/start-screen.png.
 * Not a test (its name keeps it out of the suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    private ServerStandIns standIns;

    @Before
    public void startServers() throws IOException {
        standIns = ServerStandIns.startFromSettings();
    }

    @After
    public void stopServers() throws IOException {
        standIns.stop();
    }

    @Test
    public void start() throws Exception {
        // This is the first request for the Application, so with lazy loading its creation happens
        // here, after startServers has already run.
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName());
        // the phone's Bluetooth is on, as on a phone used with a watch or a scale
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // and its network reaches the internet (the server stand-ins answer for it)
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are attached to whatever network getActiveNetwork reports, so code that
        // checks the active network's capabilities finds NET_CAPABILITY_INTERNET.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        // Setting the package limits the query to this app's manifest; resolveActivity returns
        // null when no activity there declares MAIN with LAUNCHER.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(launch, 0);
        // With no launcher there is nothing to start, so the run prints why and ends without a
        // screenshot, and the test still passes.
        if (launcher == null) {
            System.out.println("no MAIN/LAUNCHER activity in the manifest");
            return;
        }
        // resolveActivity only finds the target; the intent is made explicit with the found class
        // name before Host starts it.
        launch.setClassName(application, launcher.activityInfo.name);

        Host host = new Host(application);
        host.start(launch);
        // The predicate given to follow returns false for every activity; whatever follow returns
        // becomes the activity showing.
        Activity showing = host.follow(activity -> false, 5_000);
        // Blank entries are skipped, so an unset property taps nothing; for "Sign in, Next" the
        // trimmed texts Sign in and Next are tapped in turn, each on the activity the previous
        // follow returned.
        for (String text : System.getProperty("start.tap", "").split(",")) {
            if (!text.trim().isEmpty()) {
                System.out.println("tap: " + text.trim());
                Host.tap(showing, text.trim());
                showing = host.follow(activity -> false, 5_000);
            }
        }

        System.out.println("showing: " + showing.getClass().getName());
        View root = showing.getWindow().getDecorView();
        printTexts(root);

        // A decor view that was never laid out has zero width or height, and createBitmap rejects
        // zero sizes, so the screenshot is skipped then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the forked JVM's working directory, and FileOutputStream
            // overwrites an existing file.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    /**
     * Depth-first walk that prints non-empty TextView texts in child order, buttons and edit
     * fields included since they are TextViews; isShown is false when the view or any ancestor is
     * not visible, so a hidden subtree is skipped whole.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
