/*
 * Acts as a small activity manager over Robolectric. stack holds the ActivityControllers in start
 * order, paused records which of them this class paused so each pause and resume happens once, and
 * callers links each activity started for a result to the activity awaiting it. follow is the
 * loop: after idling the main looper it handles the next started intent, or else ends finished
 * activities, answers a permission request, or advances the clock by 20 ms. handle either sends a
 * web intent to browse or builds, sets up and pushes the named activity; end hands results back to
 * callers.
 */
package com.torrodex.decathlonconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a run from the app's start, for StartApp and the tests that start there: a
 * browser installed on the device; the activities the app starts, each created and resumed in
 * turn (the one below paused, and resumed when the top finishes; the result of an activity started
 * for one goes to the activity that started it, and through its result registry to the fragment
 * whose launcher asked; an intent for a running singleTask or single-top activity is delivered to
 * it); the phone's clock going on as time passes; the app's firmware service bound when asked;
 * the permission dialog, where the user allows what the app asks for; and the browser's part of
 * the sign-in:
 * a web page the app opens is requested from its server (through the JVM's HTTPS settings, which
 * the server stand-ins set) and the redirect that leaves the web is handed to the app's activity
 * for it, as a browser does.
 */
public final class Host {

    /**
     * Package name of the browser the constructor installs, so web intents have an activity
     * outside the app to resolve to.
     */
    static final String BROWSER = "org.example.browser";

    private final Application application;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * A set, so an activity this class paused is never paused twice, and end pauses only those not
     * in it.
     */
    private final Set<ActivityController<? extends Activity>> paused = new HashSet<>();
    /** The activities started for a result, with the activity that waits for it. */
    private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> callers = new HashMap<>();

    /** The permission requests the user has answered. */
    private final Set<ShadowActivity.PermissionsRequest> answered = new HashSet<>();

    /** Each activity started, in turn, also those that finished already. */
    public final List<Activity> started = new ArrayList<>();

    public Host(Application application) {
        this.application = application;
        ShadowPackageManager packages = shadowOf(application.getPackageManager());
        // The installed package has one activity whose filter takes VIEW on http and https with
        // DEFAULT and BROWSABLE, so the app finds a handler for web links.
        PackageInfo browser = new PackageInfo();
        browser.packageName = BROWSER;
        browser.signatures = new Signature[]{new Signature(new byte[]{1})};
        packages.installPackage(browser);
        ComponentName page = new ComponentName(BROWSER, BROWSER + ".Page");
        packages.addActivityIfNotPresent(page);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(page, web);
        // the service the app binds answers with its binder
        FirmwareServiceBinding.answerWithTheService();
    }

    /** Starts the activity the intent names, as the launcher or the caller the intent comes from. */
    public void start(Intent intent) throws Exception {
        // -1 marks a start that is not for a result, so no caller is recorded.
        handle(intent, -1);
    }

    /**
     * Runs the main thread and follows the activities the app starts until the showing one passes
     * the check or nothing happens for the given time; gives the activity showing.
     */
    public Activity follow(Predicate<Activity> until, long quietMillis) throws Exception {
        // The quiet timer restarts whenever something happens, so quietMillis bounds idle time,
        // not the whole run. With 10,000, a chain of steps each under ten seconds apart can run
        // far longer.
        long quietSince = System.currentTimeMillis();
        // The loop ends when the quiet time elapses or the top activity that is not finishing
        // passes the check.
        while (System.currentTimeMillis() - quietSince < quietMillis && (showing() == null || !until.test(showing()))) {
            shadowOf(Looper.getMainLooper()).idle();
            // The intent is taken off the application's queue, so each start is handled exactly
            // once.
            Intent next = shadowOf(application).getNextStartedActivity();
            // A pending start comes first; finished activities and permission dialogs are handled
            // only when none is pending.
            if (next != null) {
                handle(next, requestCode(next));
            } else if (!endFinished() && !answerPermissionRequest()) {
                // the phone's clock goes on as time passes
                Thread.sleep(20);
                // Real time and the looper's clock advance by the same 20 ms, so delayed messages
                // come due. continue skips resetting the quiet timer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                continue;
            }
            quietSince = System.currentTimeMillis();
        }
        return showing();
    }

    /** The activity on top that is not finishing. */
    public Activity showing() {
        // Scans from the top down, skipping activities that called finish but that endFinished has
        // not yet removed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) {
                return stack.get(i).get();
            }
        }
        return null;
    }

    /** Taps the shown text, as the user does: the click goes to the clickable view that holds it. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" on " + activity.getClass().getName());
        }
        // Climbs to the nearest clickable ancestor, for example from a label to the row holding
        // it. The climb stops at the topmost view if none is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Hidden subtrees are pruned, so only text the user could see matches, and the first match
        // depth-first wins.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares characters, so styled text matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The request code the intent was started with (-1: not for a result). */
    private int requestCode(Intent started) {
        // With no activities, nothing could have started this intent for a result.
        if (stack.isEmpty()) {
            return -1;
        }
        ShadowActivity.IntentForResult start;
        // Reads the bottom activity's queue of for-result starts, taking records off until one
        // holds this very Intent object, compared by reference rather than by equals.
        do {
            start = shadowOf(stack.get(0).get()).getNextStartedActivityForResult();
        } while (start != null && start.intent != started);
        return start == null ? -1 : start.requestCode;
    }

    private void handle(Intent intent, int requestCode) throws Exception {
        Uri page = intent.getData();
        // An intent with no component is implicit. http or https VIEW goes to browse, and anything
        // else is only logged.
        if (intent.getComponent() == null) {
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && page != null
                    && ("https".equals(page.getScheme()) || "http".equals(page.getScheme()))) {
                browse(page);
            } else {
                System.out.println("outside the app: " + intent);
            }
            return;
        }
        // The launch mode comes from the manifest; a component the package manager does not know
        // throws NameNotFoundException out of handle.
        ActivityInfo info = application.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        ActivityController<? extends Activity> running = null;
        // The loop keeps the last match, so with several live instances the topmost one is reused.
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass().getName().equals(intent.getComponent().getClassName()) && !controller.get().isFinishing()) {
                running = controller;
            }
        }
        // CLEAR_TOP is treated like SINGLE_TOP, and singleTask and singleInstance count as well.
        // For example, a redirect to a running singleTask activity is delivered to it as a new
        // intent rather than as a second instance.
        boolean singleTop = (intent.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        if (running != null && singleTop) {
            // Ends every activity above the running one first, as clear-top does; end also
            // delivers their results to their callers.
            while (stack.get(stack.size() - 1) != running) {
                end(stack.remove(stack.size() - 1));
            }
            running.newIntent(intent);
            // Resumed only if this class paused it; if remove returns false, the activity was
            // still resumed.
            if (paused.remove(running)) {
                running.resume();
            }
            return;
        }
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // add returns false when the top is already paused, so pause is never called on it twice.
        if (top != null && paused.add(top)) {
            top.pause();
        }
        // The caller is picked before the new activity is pushed, while the starter is still on
        // the stack top.
        ActivityController<? extends Activity> caller = requestCode >= 0 ? starter() : null;
        System.out.println("started: " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent);
        if (caller != null) {
            callers.put(started, caller);
        }
        // setup runs the activity up to resumed and visible, so it is live by the time it joins
        // the stack.
        stack.add(started.setup());
        // Kept after the activity ends, unlike stack.
        this.started.add(started.get());
    }

    /**
     * The activity that started for a result, as the system knows it by its caller: the one the
     * framework marks when it starts for one (mStartedActivity), the mark taken off; else the top.
     */
    private ActivityController<? extends Activity> starter() {
        // Defaults to the top. Any activity whose flag is set replaces it, the last such in stack
        // order winning, and every set flag is cleared so a later start is not credited to that
        // activity.
        ActivityController<? extends Activity> starter = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (ActivityController<? extends Activity> controller : stack) {
            if (ReflectionHelpers.<Boolean>getField(controller.get(), "mStartedActivity")) {
                ReflectionHelpers.setField(controller.get(), "mStartedActivity", false);
                starter = controller;
            }
        }
        return starter;
    }

    /** Requests the page and follows its redirects; a redirect out of the web goes to the app. */
    private void browse(Uri page) throws Exception {
        // Follows at most 10 hops and stops as soon as the page leaves http and https, as with a
        // redirect to an app scheme.
        for (int hops = 0; hops < 10 && ("https".equals(page.getScheme()) || "http".equals(page.getScheme())); hops++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
            // Redirects are read by hand, so a Location with an app scheme is seen instead of
            // being followed.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(30_000);
            connection.setReadTimeout(30_000);
            // The request goes through the JVM's default proxy and TLS settings, which
            // LocalServers sets.
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            System.out.println("browser: " + page.getScheme() + "://" + page.getHost() + page.getPath() + " -> " + code);
            // A non-3xx answer, or a 3xx without Location, just shows the page and opens no app.
            if (code / 100 != 3 || location == null) {
                return;
            }
            page = Uri.parse(location);
        }
        Intent view = new Intent(Intent.ACTION_VIEW, page).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY requires the matching filter to carry CATEGORY_DEFAULT.
        ResolveInfo target = application.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null) {
            System.out.println("browser: no app opens " + page.getScheme() + "://" + page.getHost());
            return;
        }
        // Naming the resolved component sends handle down the activity path, and -1 means no
        // result is awaited.
        handle(view.setClassName(target.activityInfo.packageName, target.activityInfo.name), -1);
    }

    /**
     * The system's permission dialog, answered as the user taps "Allow": the permissions an activity
     * asks for are granted and the result goes to that activity.
     */
    private boolean answerPermissionRequest() {
        // Only each activity's last request is seen, and answered keeps each one from being
        // handled twice.
        for (ActivityController<? extends Activity> controller : stack) {
            ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                System.out.println("permissions granted: " + String.join(", ", request.requestedPermissions));
                // Granted in the shadow application before the callback, so permission checks made
                // inside it already report granted.
                shadowOf(application).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                // One request per pass; follow idles the looper before it looks for the next.
                return true;
            }
        }
        return false;
    }

    /** Ends the activities that finished; the one left on top is resumed. */
    private boolean endFinished() {
        boolean ended = false;
        // Iterates over a copy so that stack can be changed inside the loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                stack.remove(controller);
                end(controller);
                ended = true;
            }
        }
        // The new top is resumed only if this class paused it.
        if (ended && !stack.isEmpty() && paused.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).resume();
        }
        return ended;
    }

    private void end(ActivityController<? extends Activity> controller) {
        // Pauses first unless already paused, keeping the pause, stop, destroy order.
        if (!paused.remove(controller)) {
            controller.pause();
        }
        controller.stop().destroy();
        ActivityController<? extends Activity> caller = callers.remove(controller);
        // The result is dropped if the caller has already left the stack.
        if (caller != null && stack.contains(caller)) {
            Activity ended = controller.get();
            // The ended activity's starting intent goes along with its result code and data, so
            // the caller's shadow can match them to its for-result start.
            shadowOf(caller.get()).receiveResult(ended.getIntent(), shadowOf(ended).getResultCode(), shadowOf(ended).getResultIntent());
        }
    }
}
