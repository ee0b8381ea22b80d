/*
 * Opens the zoomed chart for an activity stored in the default Realm, with a filter that keeps
 * only the speed measure. It gives the screen's asynchronous loading time to finish and reads
 * every text in the legend container. It expects exactly one legend entry, then taps the close
 * button.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActivityDatabaseMapper;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseActivityLinkdataJSON;

/**
 * The zoomed chart: the stats tab's zoom opens this screen with the activity and the chosen
 * measures; it loads the activity kept on the phone through the graph's presenter, draws only
 * those measures, and its close button ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomChartActivityTest {

    /**
     * Walks the view tree depth first, adding a view's own text before its children's texts. An
     * empty group adds nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void showsTheChosenMeasureOfTheStoredActivityAndClosesOnClose() throws Exception {
        // A random id keeps this activity apart from rows that other tests leave in the default
        // Realm.
        String id = "zoom-" + UUID.randomUUID();
        // The stream carries two measures at seconds 0, 60 and 120, and the JSON has no track.
        String json = "{\"id\":\"" + id + "\",\"name\":\"Evening run\",\"sport\":\"/v2/sports/121\","
                + "\"startdate\":\"2024-03-10T18:30:15+0000\",\"duration\":120,"
                + "\"dataSummaries\":{\"5\":400,\"24\":120},"
                + "\"datastream\":{\"0\":{\"1\":120,\"5\":0},\"60\":{\"1\":140,\"5\":200},\"120\":{\"1\":160,\"5\":400}}}";
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        DatabaseActivitiesManager activities = new DatabaseActivitiesManager();
        activities.saveSimpleActivities(Collections.singletonList((DatabaseActivityLinkdataJSON)
                ActivityDatabaseMapper.INSTANCE.toDatabase(gson.fromJson(json, ActivityLinkdataJSON.class)))).subscribe();
        shadowOf(Looper.getMainLooper()).idle();
        activities.saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(gson.fromJson(json, ActivityFullLinkdataJSON.class))).blockingGet();
        // as the stats tab's zoom button sends it: heart rate and speed are there, speed is chosen
        Intent open = new Intent()
                .putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID", id)
                .putExtra("com.torrodex.decathlonconnect.extra.MEASURES_FILTER", new String[]{"SPEED"});

        // setup() runs the screen's lifecycle through resume with the id and the measure filter.
        ZoomChartActivity screen = Robolectric.buildActivity(ZoomChartActivity.class, open).setup().get();
        // Loading may finish off the main thread. The loop therefore alternates idling the main
        // looper with 20 ms sleeps, twenty times, about 400 ms of sleep in all, and never exits
        // early.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The legend is read as plain texts, so the check does not depend on how the legend lays
        // out its rows.
        List<String> legend = new ArrayList<>();
        collectTexts(screen.findViewById(R.id.view_stats_chart_legends), legend);
        // Exactly one text is expected, the speed label. The stream has two measures, but the
        // filter keeps only one.
        assertEquals(Collections.singletonList(screen.getString(R.string.sports_detail_stats_legend_speed)), legend);

        // the close button shows its word, where a finger lands on it
        SharedSteps.tap(screen.findViewById(R.id.actionCloseButton));
        // The tap must end the screen at once, with no looper idling needed.
        assertTrue(screen.isFinishing());
    }
}
