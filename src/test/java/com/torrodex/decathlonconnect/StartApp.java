package com.torrodex.decathlonconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: `mvn -q -B -ntp test-compile exec:exec` (the exec plugin runs this class
 * with JUnit in a forked JVM that finds the native stand-ins in target/native).
 * Robolectric creates the Application the manifest names; this runner does the launcher's part: it
 * starts the MAIN/LAUNCHER activity, follows the activities each one starts, then prints the one
 * that ends up showing with its visible texts and saves a screenshot to target/start-screen.png.
 * Not a test (its name keeps it out of the suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(launch, 0);
        if (launcher == null) {
            System.out.println("no MAIN/LAUNCHER activity in the manifest");
            return;
        }
        launch.setClassName(application, launcher.activityInfo.name);

        Activity showing = null;
        Intent next = launch;
        // Each started activity is created and resumed in turn, as the system would after a finish().
        for (int step = 0; next != null && step < 10; step++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("started: " + type.getName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // The app's screens decide where to go on background threads and post the result to
            // the main thread, which the host keeps running: run it until the screen moves on.
            for (int wait = 0; wait < 100 && shadowOf(application).peekNextStartedActivity() == null
                    && !activity.isFinishing(); wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (showing == null || !activity.isFinishing()) {
                showing = activity;
            }
            next = shadowOf(application).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                System.out.println("outside the app: " + next);
                next = shadowOf(application).getNextStartedActivity();
            }
        }

        System.out.println("showing: " + showing.getClass().getName());
        View root = showing.getWindow().getDecorView();
        printTexts(root);

        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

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
