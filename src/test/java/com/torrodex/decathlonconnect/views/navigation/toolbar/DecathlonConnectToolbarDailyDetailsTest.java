/*
 * Places the daily-details toolbar in a real activity, taps its night, day and back icons, and
 * checks the calls the listener receives. A listener records one label per callback in call order.
 * The test then compares that order with the tap order and checks each icon's content description
 * against its string resource.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.SharedSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily-details bar on a screen: its day, night and back icons, each labelled, reach the
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DecathlonConnectToolbarDailyDetailsTest {

    @Test
    public void nightDayAndBackIconsReachTheListener() {
        // setup() takes the activity through create, start and resume, so it can host a content
        // view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The toolbar is built with a null attribute set, the way it would be built in code rather
        // than from a layout.
        DecathlonConnectToolbarDailyDetails bar = new DecathlonConnectToolbarDailyDetails(activity, null);
        activity.setContentView(bar);
        List<String> clicks = new ArrayList<>();
        // Each callback appends its own label, so the list shows which callbacks fired and in what
        // order.
        bar.setClickListener(new DecathlonConnectToolbarDailyDetails.ToolbarClickListener() {
            @Override
            public void onDayClicked() {
                clicks.add("day");
            }

            @Override
            public void onNightClicked() {
                clicks.add("night");
            }

            @Override
            public void onBackClicked() {
                clicks.add("back");
            }
        });
        // Idling the main looper runs work posted during layout and listener setup before any tap.
        shadowOf(Looper.getMainLooper()).idle();

        // Taps follow the order night, day, back, which differs from the listener's declaration
        // order; the order check below then ties each icon to its own callback.
        SharedSteps.tap(activity.findViewById(R.id.imageview_home_dailydetails_toolbar_night));
        SharedSteps.tap(activity.findViewById(R.id.imageview_home_dailydetails_toolbar_day));
        SharedSteps.tap(activity.findViewById(R.id.imageview_home_dailydetails_toolbar_back));

        assertEquals(Arrays.asList("night", "day", "back"), clicks);
        // The night and day icons' labels must equal the app's night and day strings, read from
        // the same activity.
        assertEquals(activity.getString(R.string.generic_tab_date_night),
                activity.findViewById(R.id.imageview_home_dailydetails_toolbar_night).getContentDescription());
        assertEquals(activity.getString(R.string.generic_tab_date_day),
                activity.findViewById(R.id.imageview_home_dailydetails_toolbar_day).getContentDescription());
    }
}
