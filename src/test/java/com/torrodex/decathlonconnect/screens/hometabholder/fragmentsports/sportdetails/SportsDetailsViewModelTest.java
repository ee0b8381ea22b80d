/*
 * Builds activity details from a downloaded JSON activity and checks the chart points that come
 * out. The details helper parses the JSON, sets up a fresh Realm store with one account and
 * matching user measures, and passes the resulting preferences and parsed activity to the view
 * model. One test reads heart rate and altitude at a point a minute into the activity. The other
 * checks that the marked pace index lands on the point with the highest pace.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.ActivityDetails;
import unnamed.ActivitySummaryParser;
import unnamed.ActivityPoint;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;
import unnamed.UserMeasures;

/**
 * The details' charts from a downloaded activity: the heart rate comes with the data stream, the
 * altitude with the track, one sample a second over the activity's duration.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsDetailsViewModelTest {

    /** The details of a downloaded activity, built as the details screen builds them. */
    private static ActivityDetails details(String json) {
        // Only fields marked with Gson's @Expose annotation are read from the JSON, and every
        // other field of the parsed object keeps its default.
        ActivityLinkdataJSON activity = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, ActivityLinkdataJSON.class);
        Application app = (Application) RuntimeEnvironment.getApplication();
        Realm.init(app);
        // A random database name gives every call its own empty Realm, so what one test saves is
        // never seen by the other.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build());
        // The account id and the saved measures' ldid are both set to the same value, ldid-1,
        // before the preferences manager is built over them.
        AccountProvider account = new AccountProvider(app);
        account.setAccountId("ldid-1");
        DatabaseUserManager users = new DatabaseUserManager();
        UserMeasures measures = new UserMeasures();
        measures.writeLdid("ldid-1");
        users.saveUserMeasures(measures);
        PreferencesAppManager preferences = new PreferencesAppManager(app, users, account);

        // The 30 passed here is used as given; both tests share it.
        return new SportsDetailsViewModel()
                .buildActivityDetails(preferences, 30, ActivitySummaryParser.toActivity(activity));
    }

    @Test
    public void chartsCarryTheStreamsHeartRateAndTheTracksAltitude() {
        // At second 60 the stream carries 140 under key "1" and the track's elevation is 30, which
        // are the values asserted below; elevation climbs from 20 to 40 across the three
        // locations.
        ActivityDetails details = details("{"
                + "\"id\":\"a1\",\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+0000\","
                + "\"dataSummaries\":{\"5\":400,\"24\":120},"
                + "\"datastream\":{\"0\":{\"1\":120,\"5\":0},\"60\":{\"1\":140,\"5\":200},\"120\":{\"1\":160,\"5\":400}},"
                + "\"locations\":{\"0\":{\"latitude\":50.630,\"longitude\":3.06,\"elevation\":20},"
                + "\"60\":{\"latitude\":50.631,\"longitude\":3.06,\"elevation\":30},"
                + "\"120\":{\"latitude\":50.632,\"longitude\":3.06,\"elevation\":40}}}");

        // Points are indexed by second, so index 60 should be the sample at time 60, one minute
        // after the first measure.
        List<ActivityPoint> points = details.getPoints();
        // one point a second from the first measure
        assertEquals(60, points.get(60).getTime());
        // Both checks allow 0.5 of slack, so the altitude must fall within 29.5 to 30.5 and the
        // heart rate within 139.5 to 140.5.
        assertEquals(30f, points.get(60).getAltitude(), 0.5f);
        assertEquals(140f, points.get(60).getHeartRate(), 0.5f);
        // The track's elevation rises from 20 to 40, so the last point must sit higher than the
        // first.
        assertTrue(points.get(points.size() - 1).getAltitude() > points.get(0).getAltitude());
    }

    /** A run slowing down then speeding up: the pace marker stands on the slowest point, where the pace is highest. */
    @Test
    public void paceMarkerStandsOnTheHighestPace() {
        // This activity has a data stream but no locations, so only stream values feed the points.
        ActivityDetails details = details("{"
                + "\"id\":\"a2\",\"sport\":\"/v2/sports/121\",\"startdate\":\"2024-03-10T08:30:15+0000\","
                + "\"dataSummaries\":{\"5\":580,\"24\":240},"
                + "\"datastream\":{\"0\":{\"5\":0,\"6\":10000},\"60\":{\"5\":150,\"6\":8000},\"120\":{\"5\":250,\"6\":6000},"
                + "\"180\":{\"5\":400,\"6\":9000},\"240\":{\"5\":580,\"6\":11000}}}");

        // Starting from 0 means the assertion that follows fails unless at least one point has a
        // positive pace.
        float highest = 0;
        for (ActivityPoint point : details.getPoints()) {
            highest = Math.max(highest, point.getPace());
        }
        assertTrue(highest > 0);
        // The point at paceIndex must carry the largest pace found in the loop, to within 0.001.
        assertEquals(highest, details.getPoints().get(details.paceIndex).getPace(), 0.001f);
    }
}
