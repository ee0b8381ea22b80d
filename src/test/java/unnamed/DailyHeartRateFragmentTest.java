/*
 * Runs the daily heart-rate screen under Robolectric against a repository subclass that answers
 * every activity query with one in-memory day of three readings. openScreen adds the fragment to a
 * bare activity and replaces the fragment's heart-rate use case with one built over that day as
 * soon as the fragment is created. It then pumps the main looper until the chart has data, and
 * both tests start from it. One test checks the drawn bars and the headline value; the other taps
 * the last bar and reads back the half hour it covers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureXML;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class DailyHeartRateFragmentTest {

    /** The day's activity with three readings, as the Linkdata server hands it back. */
    static class TodayLinkdata extends LinkdataRepository {
        /**
         * fetchActivityRange and fetchActivityDetail both return this one object, so the list and
         * the detail describe the same day.
         */
        final ActivityFullLinkdataJSON today = new ActivityFullLinkdataJSON();

        TodayLinkdata() {
            super(null, null, null, null);
            today.setId("day-1");
            // The start is midnight of the current local day, so the activity falls on the day the
            // screen opens on, whatever the test date.
            today.setStartDateString(DateFormatUtils.isoOffsetFormat().format(DateConversions.toDate(LocalDate.now())));
            // 86400 seconds, so the activity spans the whole day.
            today.setDuration(86400);
            today.setSportId(402);
            List<MeasureXML> readings = new ArrayList<>();
            // Each pair is {elapsed seconds, heart rate}: 58 at the start, 64 after half an hour
            // and 72 after an hour.
            for (long[] reading : new long[][]{{0, 58}, {1800, 64}, {3600, 72}}) {
                MeasureXML measure = new MeasureXML();
                measure.setElapsedTime(reading[0]);
                measure.setHr((int) reading[1]);
                readings.add(measure);
            }
            today.setDatastream(readings);
        }

        @Override
        public Single<List<ActivityLinkdataJSON>> fetchActivityRange(Date startDate, Date endDate, List<Integer> types) {
            // The dates and types are ignored, so any range gets the single day.
            return Single.just(Collections.singletonList(today));
        }

        @Override
        public Single<ActivityFullLinkdataJSON> fetchActivityDetail(String idActivity) {
            return Single.just(today);
        }
    }

    /** The daily heart-rate screen builds its view model, loads the day and draws its bars. */
    @Test
    public void theScreenDrawsTheDaysHeartRate() throws InterruptedException {
        DailyHeartRateFragment fragment = openScreen();

        BarData bars = fragment.getBinding().heartRateGraph.getData();
        // A day of 86400 s cut into half-hour buckets gives 86400 / 1800 = 48 bars, though only
        // three buckets have readings.
        assertEquals(48, bars.getDataSetByIndex(0).getEntryCount());
        assertNotEquals("--", fragment.getBinding().heartRateValue.getText().toString());
        assertFalse(fragment.getViewModel().getCurrentState().isLoading());
    }

    /** A tap on the day's last bar shows the half hour it covers, up to midnight. */
    @Test
    public void aTapOnTheLastBarShowsItsHalfHour() throws InterruptedException {
        DailyHeartRateFragment fragment = openScreen();
        BarChart graph = fragment.getBinding().heartRateGraph;
        // The tap lands once the screen has laid the day out and it stays put.
        int[] at = new int[2];
        int[] before = new int[2];
        // Up to 100 rounds, each a 20 ms sleep plus 200 ms of looper time; the loop stops once
        // loading is over and the chart's window y is non-zero and unchanged since the previous
        // round.
        for (int i = 0; i < 100 && (fragment.getViewModel().getCurrentState().isLoading() || at[1] == 0 || at[1] != before[1]); i++) {
            before = at.clone();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            graph.getLocationInWindow(at);
        }
        // Bar 47 is the last of the 48. Its x comes from the left-axis transformer and is shifted
        // by the chart's window position, because the touch goes to the root view.
        float x = at[0] + (float) graph.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(47, 0).x;
        float y = at[1] + graph.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        graph.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        graph.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // Bucket 47 starts at 47 × 30 min = 23:30 and ends at midnight, shown as 00:00.
        assertEquals("23:30 - 00:00", fragment.getBinding().selectedTimeText.getText().toString());
    }

    /** The screen, opened in an activity, once it has drawn the day from the server copy. */
    private static DailyHeartRateFragment openScreen() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The graph injects the screen in onCreate; the day's data then comes from this server copy.
        host.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // This runs after the fragment's onCreate, so the assignment overwrites the use case
            // the graph injected there.
            @Override
            public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, Bundle state) {
                ((DailyHeartRateFragment) fragment).fetchHeartRateWeightedAverageUseCase = new DailyHeartRateRepository(new TodayLinkdata());
            }
        }, false);
        DailyHeartRateFragment fragment = DailyHeartRateFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Waits up to 300 × 20 ms for the chart to receive data; on timeout it returns anyway and
        // the assertions decide.
        for (int i = 0; i < 300 && fragment.getBinding().heartRateGraph.getData() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }
}
