/*
 * Opens the sport details screen for activities saved straight into the local store, either as a
 * full activity by id or as one awaiting import by its time key. The tests check the header,
 * summary figures, tabs, map, records, edit flow and sharing. Each activity is parsed from JSON
 * with an exposed-fields-only Gson, mapped to the database model and saved before the screen is
 * built, because the screen reads it from the store when it is created. Animations and background
 * work do not advance on their own here, so settle, showTab and the explicit computeScroll loops
 * push the looper and the scrollers forward before anything is measured.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.torrodex.decathlonconnect.Host;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ValueXML;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareServiceBinding;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition.SportDetailsEditionView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom.ZoomChartActivity;
import com.torrodex.decathlonconnect.views.toggle.ToggleCustomView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import serverstandin.ServerStandIns;

import unnamed.AccountProvider;
import unnamed.ActivityDatabaseMapper;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.SynchronizationFlowManagerImpl;

/**
 * One sport activity, opened from the list for an activity kept on the phone: its name and the
 * tabs of its stats are shown; its picture is shared as an image from the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class SportDetailsActivityTest {

    /**
     * Walks the view tree depth-first in child order and records the text of every TextView that
     * is shown, so hidden views and views under a hidden parent are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void settle() throws InterruptedException {
        // Thirty rounds of running the main looper and sleeping 20 ms, about 0.6 s, giving
        // background loads time to post their results back to the main thread.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps the tab and lets the pages slide to it. */
    private static void showTab(TabLayout tabs, View pages, int index) {
        // Clicks the tab's own view, so the same listener as a user's tap runs.
        tabs.getTabAt(index).view.performClick();
        // Thirty 16 ms frames, about half a second; computeScroll moves the pager's scroller on,
        // which the next drawn frame would otherwise do.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            pages.computeScroll();
        }
    }

    /**
     * Half an hour's run kept on the phone, opened from the list: 6 km at 12 km/h, 420 kcal, 162 bpm
     * on average; its stream has a measure a minute (200 m each) and a lap mark at 15 minutes.
     */
    private static SportDetailsActivity openHalfAnHoursRun() throws Exception {
        StringBuilder stream = new StringBuilder();
        // One entry a minute from 0 to 1800 s, 31 in all. The value under "1" rises by one a
        // minute, from 140 to 170. The value under "5" is second·10/3, so it grows by 200 each
        // minute and reaches 6000 at the end. Only the 900 s entry also carries "20":1, the lap
        // mark.
        for (int second = 0; second <= 1800; second += 60) {
            // The first entry opens the object with a brace and later ones are joined by commas;
            // the braces closing the stream and the activity are added after it in the JSON below.
            stream.append(second == 0 ? "{" : ",").append('"').append(second).append("\":{\"1\":").append(140 + second / 60)
                    .append(",\"5\":").append(second * 10 / 3).append(second == 900 ? ",\"20\":1}" : "}");
        }
        // A random id keeps this activity apart from those saved by other tests in the same store.
        String id = "run-" + UUID.randomUUID();
        // A fresh random account has no stored measures, so the zones are worked out from empty
        // measures rather than from another test's user.
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-fresh-" + UUID.randomUUID());
        // blockingGet waits for the save to finish, so the activity is in the store before the
        // screen asks for it.
        new DatabaseActivitiesManager().saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().create().fromJson("{\"id\":\"" + id + "\",\"name\":\"Half an hour\","
                        + "\"sport\":\"/v2/sports/121\",\"startdate\":\"2025-04-05T08:30:00+0000\",\"duration\":1800,"
                        + "\"dataSummaries\":{\"5\":6000,\"24\":1800,\"23\":420,\"9\":12.0,\"4\":162},\"datastream\":" + stream + "}}",
                        ActivityFullLinkdataJSON.class))).blockingGet();
        // setup takes the activity through create, start and resume; the EXISTING_ACTIVITY_ID
        // extra makes it load the activity saved above.
        SportDetailsActivity screen = Robolectric.buildActivity(SportDetailsActivity.class, new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", "0")
                .putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", id)).setup().get();
        settle();
        // the panel slides to its place
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return screen;
    }

    @Test
    public void showsTheActivityItsNameAndTheTabsOfItsStats() throws Exception {
        String id = "details-" + UUID.randomUUID();
        ActivityFullLinkdataJSON activity = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson("{"
                + "\"id\":\"" + id + "\",\"name\":\"Sunday long run\",\"sport\":\"/v2/sports/121\","
                + "\"startdate\":\"2024-03-10T08:30:15+0000\",\"duration\":120,"
                + "\"dataSummaries\":{\"5\":400,\"24\":120},"
                + "\"datastream\":{\"0\":{\"1\":120,\"5\":0},\"60\":{\"1\":140,\"5\":200},\"120\":{\"1\":160,\"5\":400}}}",
                ActivityFullLinkdataJSON.class);
        // opened from the list: the activity was recorded by a CW500 M, its device posted with the model the watch reports
        Intent open = new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", "178")
                .putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", id);

        // a signed-in user with no measures stored yet: the zones fall back on empty measures
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-fresh-" + UUID.randomUUID());
        // kept on the phone by the list (in the app's default realm, which the screen's graph reads)
        new DatabaseActivitiesManager().saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(activity)).blockingGet();

        ActivityController<SportDetailsActivity> controller = Robolectric.buildActivity(SportDetailsActivity.class, open).setup();
        settle();
        SportDetailsActivity screen = controller.get();

        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        // The visible texts are the failure message, so a mismatch shows what the screen did
        // display.
        assertTrue(texts.toString(), texts.contains("Sunday long run") && texts.contains("CW500 M"));
        TabLayout tabs = screen.findViewById(R.id.sport_details_tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // sum-up, stats, splits and zones: the stream has measures, a distance and a heart rate
        assertEquals(4, screen.pagerAdapter.getCount());
    }

    /** An activity with a GPS track: its details open, with the map the maps library shows on this phone. */
    @Test
    public void anActivityWithATrackOpensWithItsMap() throws Exception {
        String id = "track-" + UUID.randomUUID();
        // The activity has locations but no datastream, so the map is the only part built from a
        // track.
        new DatabaseActivitiesManager().saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().create().fromJson("{\"id\":\"" + id + "\",\"name\":\"Lake loop\","
                        + "\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+0000\",\"dataSummaries\":{\"24\":120},"
                        + "\"locations\":{\"0\":{\"latitude\":45.18,\"longitude\":5.72},\"60\":{\"latitude\":45.19,\"longitude\":5.73}}}",
                        ActivityFullLinkdataJSON.class))).blockingGet();

        SportDetailsActivity screen = Robolectric.buildActivity(SportDetailsActivity.class, new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", "0")
                .putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", id)).setup().get();
        settle();

        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Lake loop"));
        // The map fragment is looked up by its container; a null view would mean it was added but
        // never created its layout.
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.sport_details_container_map).getView());
    }

    /** An activity with neither a track nor a stream: its summary fills the screen below the toolbar. */
    @Test
    public void anActivityWithoutATrackShowsItsSummaryOnScreen() throws Exception {
        String id = "plain-" + UUID.randomUUID();
        // Only summary values are given, with neither locations nor a stream, so the summary is
        // all the screen has to show.
        new DatabaseActivitiesManager().saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().create().fromJson("{\"id\":\"" + id + "\",\"name\":\"Gym bike\","
                        + "\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+0000\",\"dataSummaries\":{\"24\":120,\"5\":400}}",
                        ActivityFullLinkdataJSON.class))).blockingGet();
        SportDetailsActivity screen = Robolectric.buildActivity(SportDetailsActivity.class, new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", "0")
                .putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", id)).setup().get();
        settle();
        // the panel slides to its place a drawn frame at a time (Robolectric draws none)
        View panels = screen.findViewById(R.id.sliding_layout);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            panels.computeScroll();
        }

        ViewGroup figures = screen.findViewById(R.id.view_adapter_sum_up_items);
        // 0.4 km in 120 s is 0.4 / (2/60) = 12.0 km/h. The distance and the speed are formatted
        // with different decimal marks, and the expected texts keep both as they appear.
        assertEquals(Arrays.asList("0:02:00", "Duration", "400,0 m", "Distance", "12.0 km/h", "Avg. speed"), SharedSteps.texts(figures));
        // the first figure shows whole under the header, no blank area above it
        Rect shown = new Rect();
        View first = figures.getChildAt(0);
        // getGlobalVisibleRect is true when any part is on screen; requiring the visible height to
        // equal the full height also rules out the header covering part of the first figure.
        assertTrue(first.getGlobalVisibleRect(shown) && shown.height() == first.getHeight());
    }

    /** An activity synced from the watch and not imported yet, opened from home by its time: it comes from the import table. */
    @Test
    public void anActivityStillToImportIsShownFromTheImportTable() throws Exception {
        // A random offset of up to a million milliseconds gives each run a fresh key, so a row
        // saved earlier under the same time cannot be shown instead.
        long time = 1710059415000L + new java.util.Random().nextInt(1_000_000);
        ActivityImportLinkdataJSON toImport = new ActivityImportLinkdataJSON();
        toImport.setTimeActivityPrimaryKey(time);
        toImport.setName("Watch run");
        toImport.setSportId(121);
        toImport.setStartDateString("2024-03-10T08:30:15+0000");
        toImport.setDuration(120);
        toImport.setDataSummary(Arrays.asList(new ValueXML(5, "400"), new ValueXML(24, "120")));
        // Saved with savePostActivity instead of saveLinkdataSingle, and the screen below is given
        // this time key under ACTIVITY_TO_IMPORT_ID rather than an activity id.
        new DatabaseActivitiesManager().savePostActivity(ActivityDatabaseMapper.INSTANCE.toDatabase(toImport));

        // as home's openSportDetails builds it
        SportDetailsActivity screen = Robolectric.buildActivity(SportDetailsActivity.class, new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID", time)
                .putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", "0")).setup().get();
        settle();

        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Watch run"));
    }

    /**
     * An activity of the account opened from the Sports tab shows its records on a tap on their
     * count; renamed on its edit screen, the details show the new name on return.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void anEditShowsOnTheDetailsAtOnce() throws Exception {
        // the server stand-ins start before the Application is created, as the start command does
        ServerStandIns servers = ServerStandIns.start(new File("src/test/resources/standin/account.json"), null, null);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // a phone that holds no activity yet (the store outlives the other tests' applications)
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
            FirmwareServiceBinding.answerWithTheService();
            Host host = SharedSteps.loggedIn(app);
            host.start(new Intent(app, HomeTabHolderActivity.class));
            Activity home = host.follow(activity -> activity instanceof HomeTabHolderActivity, 10_000);
            // The next follow waits up to 20 s for the server's activity to be listed on the
            // Sports tab.
            home.findViewById(R.id.menu_bottomnavigationview_sports).performClick();
            host.follow(activity -> SharedSteps.texts(activity.getWindow().getDecorView()).contains("Morning run"), 20_000);
            Host.tap(home, "Morning run");
            Activity details = host.follow(activity -> activity instanceof SportDetailsActivity
                    && SharedSteps.texts(activity.getWindow().getDecorView()).contains("Morning run"), 10_000);
            // the header counts the records the server holds for it: a tap shows them
            View count = details.findViewById(R.id.records_count_layout);
            View records = details.findViewById(R.id.rv_records);
            // The count only becomes visible, and the records list only gets a height, once the
            // server's records have loaded, so the tap waits for both.
            host.follow(activity -> count.isShown() && records.getHeight() > 0, 10_000);
            SharedSteps.tap(count);
            View panels = details.findViewById(R.id.sliding_layout);
            View figures = details.findViewById(R.id.sv_sumup_container);
            // Sixty 16 ms frames, about a second, advancing both the sliding panel and the
            // summary's scroll view so the records come into view.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                panels.computeScroll();
                figures.computeScroll();
            }
            View record = SharedSteps.find(details.getWindow().getDecorView(), "Longest distance");
            assertEquals(Arrays.asList("Longest distance", "Your longest distance in Running", "5.2", "km"),
                    SharedSteps.texts((View) record.getParent()));
            // The record must be at least partly on screen, not merely present in the tree.
            assertTrue(record.getGlobalVisibleRect(new Rect()));
            // The toolbar's right action opens the edit screen, which is awaited until it shows
            // the current name.
            details.findViewById(R.id.home_toolbar_right_action_image).performClick();
            Activity edition = host.follow(activity -> activity instanceof SportDetailsEditionView
                    && SharedSteps.texts(activity.getWindow().getDecorView()).contains("Morning run"), 10_000);
            ((EditText) edition.findViewById(R.id.sport_details_edition_name_value)).setText("Lake run");
            Host.tap(edition, edition.getString(R.string.settings_generic_save));

            // The details screen is awaited for up to 30 s until its texts include the new name,
            // which shows the edit reached it on return.
            Activity back = host.follow(activity -> activity instanceof SportDetailsActivity
                    && SharedSteps.texts(activity.getWindow().getDecorView()).contains("Lake run"), 30_000);
            List<String> shown = SharedSteps.texts(back.getWindow().getDecorView());
            assertTrue(back + " " + shown, shown.contains("Lake run"));
        } finally {
            servers.stop();
            GlobalContext.INSTANCE.stopKoin();
            SynchronizationFlowManagerImpl.instance = null;
        }
    }

    @Test
    public void theShareActionHandsTheActivitysPictureToTheShareSheet() throws Exception {
        // the activity's picture, as the server's map address serves it
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8 by 8 image encoded as JPEG gives the mock server a real picture to serve.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        MockWebServer server = new MockWebServer();
        // Only one response is queued, matching the screen's single request for the map.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(jpeg.toByteArray())));
        server.start();
        String id = "share-" + UUID.randomUUID();
        new DatabaseActivitiesManager().saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().create().fromJson("{\"id\":\"" + id + "\",\"name\":\"Hill run\","
                        + "\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+0000\",\"dataSummaries\":{\"24\":120},"
                        + "\"map\":\"" + server.url("/map.jpg") + "\"}", ActivityFullLinkdataJSON.class))).blockingGet();
        SportDetailsActivity screen = Robolectric.buildActivity(SportDetailsActivity.class, new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", "0")
                .putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", id)).setup().get();
        settle();

        View share = screen.findViewById(R.id.home_toolbar_share_action_image);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertEquals(screen.getString(R.string.generic_button_share), share.getContentDescription());
        // A positive width shows the share icon is laid out in the toolbar, not merely marked
        // visible.
        assertTrue(share.getWidth() > 0);
        share.performClick();
        // takeRequest blocks until a request arrives, so this also waits for the download to
        // start.
        assertEquals("/map.jpg", server.takeRequest().getPath());
        // the picture is decoded and saved off the main thread, then handed over on it
        for (int i = 0; i < 250 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; the stream extra on it carries the
        // saved picture.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        server.shutdown();
    }

    /** The summary's grid shows each of the five figures of the activity. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theSummaryShowsEveryFigureOfTheActivity() throws Exception {
        SportDetailsActivity screen = openHalfAnHoursRun();

        List<String> texts = new ArrayList<>();
        collectTexts(screen.findViewById(R.id.view_adapter_sum_up_items), texts);
        // 1800 s shows as 0:30:00, and 6 km over half an hour is the 12.0 km/h shown.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("0:30:00", "420 kcal", "6,0 km", "12.0 km/h", "162 bpm")));
    }

    /** The Splits tab lists a row a kilometre (its number, distance, time at its end and pace, side by side), then the laps. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theSplitsTabShowsEachKilometresTimeAndPace() throws Exception {
        SportDetailsActivity screen = openHalfAnHoursRun();
        TabLayout tabs = screen.findViewById(R.id.sport_details_tab_layout);
        // the tab's own click (under Robolectric the panel's slide never settles, and a touch lands on it mid-layout)
        tabs.getTabAt(2).view.performClick();
        settle();

        RecyclerView rows = screen.findViewById(R.id.sport_details_splits_recyclerview);
        // Six rows for six kilometres: at 200 a minute a kilometre takes five minutes, so the
        // second row ends at 10:00 with a 05:00 pace.
        assertEquals(6, rows.getAdapter().getItemCount());
        View second = rows.getChildAt(1);
        assertEquals(Arrays.asList("2", "1.00 km", "10:00", "05:00"), SharedSteps.texts(second));
        View distance = second.findViewById(R.id.sport_details_split_distance);
        View time = second.findViewById(R.id.sport_details_split_duration);
        View pace = second.findViewById(R.id.sport_details_split_pace);
        // Distance may touch time, but time must end strictly before pace begins.
        assertTrue(distance.getRight() <= time.getLeft() && time.getRight() < pace.getLeft());
        // the header's toggle shows the laps: the first ends at its mark, at 15 minutes and 3 km
        ToggleCustomView toggle = screen.findViewById(R.id.sport_details_split_number);
        // the toggle names what is listed, its label clear of its knob
        assertEquals(Collections.singletonList("Splits"), SharedSteps.texts(toggle));
        // The knob image must end before the label begins.
        assertTrue(toggle.ellipseImage.getRight() <= toggle.textRightView.getLeft());
        toggle.performClick();
        settle();
        // After the toggle the rows are laps: the first ends at the 900 s mark, where the stream's
        // value is 900·10/3 = 3000, shown as 3.00 km at 15:00 with a 05:00 pace.
        assertEquals(Arrays.asList("1", "3.00 km", "15:00", "05:00"), SharedSteps.texts(rows.getChildAt(0)));
        assertEquals(Collections.singletonList("Laps"), SharedSteps.texts(toggle));
    }

    /**
     * The Zones tab shows a row a heart-rate zone: its name, then its time and share of the run
     * beside it, its bar below; the Stats tab's zoom button shows its word and opens the zoomed chart.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theZonesTabShowsEachZoneAndTheStatsTabZoomsItsChart() throws Exception {
        SportDetailsActivity screen = openHalfAnHoursRun();
        TabLayout tabs = screen.findViewById(R.id.sport_details_tab_layout);
        View pages = screen.findViewById(R.id.sport_detail_tab_view_pager);
        showTab(tabs, pages, 3);
        View fatBurn = screen.findViewById(R.id.zone_progress_green);
        // 00:19:30 is 1170 s, and 1170 / 1800 = 0.65, the 65.0% shown as the zone's share of the
        // half hour.
        assertEquals(Arrays.asList("Fat burn", "00:19:30", "65.0%"), SharedSteps.texts(fatBurn));
        View title = fatBurn.findViewById(R.id.dkct_progress_bar_title);
        View time = fatBurn.findViewById(R.id.dktc_progress_bar_value);
        View bar = fatBurn.findViewById(R.id.dktc_progress_bar_progress);
        // Title left of the time, bar below the title and with a height, so the bar is laid out
        // and not collapsed.
        assertTrue(title.getRight() < time.getLeft() && title.getBottom() <= bar.getTop() && bar.getHeight() > 0);

        showTab(tabs, pages, 1);
        SharedSteps.tap(screen.findViewById(R.id.actionZoomButton));
        // Only the component of the recorded intent is checked; Robolectric records the start
        // instead of launching the zoom screen.
        assertEquals(ZoomChartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The edit action shows its word (wider than a square icon) and a tap on it opens the edit screen. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theEditActionOpensTheEditScreen() throws Exception {
        SportDetailsActivity screen = openHalfAnHoursRun();
        ImageView edit = screen.findViewById(R.id.home_toolbar_right_action_image);
        Drawable word = edit.getDrawable();
        // The drawable is wider than tall, as a word is, and the view is at least its intrinsic
        // width, so the word is not squeezed into an icon-sized box.
        assertTrue(word.getIntrinsicWidth() > word.getIntrinsicHeight() && edit.getWidth() >= word.getIntrinsicWidth());

        SharedSteps.tap(edit);
        // The started intent is recorded instead of launched, so the next screen is identified by
        // its class name.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SportDetailsEditionView.class.getName(), next.getComponent().getClassName());
    }

    /** Without a map, the picture of the activity's sport for the user's gender, as the server stand-in serves it, is shared. */
    @Test
    public void withoutAMapTheSportsPictureIsShared() throws Exception {
        ServerStandIns servers = ServerStandIns.start(null, null, null);
        new AccountProvider(RuntimeEnvironment.getApplication()).setAccountId("ldid-1");
        DatabaseUserInfo user = new DatabaseUserInfo();
        user.setId("ldid-1");
        // This user has the id the account above points to, so the picture for that gender is the
        // one chosen.
        user.gender = "female";
        new DatabaseUserManager().saveUserInfo(user);
        String id = "share-" + UUID.randomUUID();
        new DatabaseActivitiesManager().saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().create().fromJson("{\"id\":\"" + id + "\",\"name\":\"Hill run\","
                        + "\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+00:00\",\"dataSummaries\":{\"24\":120}}",
                        ActivityFullLinkdataJSON.class))).blockingGet();
        SportDetailsActivity screen = Robolectric.buildActivity(SportDetailsActivity.class, new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", "0")
                .putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", id)).setup().get();
        settle();

        screen.findViewById(R.id.home_toolbar_share_action_image).performClick();
        for (int i = 0; i < 250 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        servers.stop();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
    }
}
