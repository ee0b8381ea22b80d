/*
 * Binds sum-up rows to the data adapter with the unit system preference set to 1, and checks each
 * row's label and its formatted value with its unit. Rows are passed as pairs of a measure and its
 * value, and one view holder is created and bound for each position checked.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;
import android.widget.FrameLayout;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.SportData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountProvider;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;

@RunWith(RobolectricTestRunner.class)
public class ActivityDataAdapterTest {

    @Test
    public void sumUpRowsShowTheirLabelAndValueInTheUserUnits() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        PreferencesAppManager preferences = new PreferencesAppManager(app, new DatabaseUserManager(), new AccountProvider(app));
        // Unit system 1 is the one the distance check below expects to give miles.
        preferences.setUnitSystem(1);
        ActivityDataAdapter adapter = new ActivityDataAdapter(preferences);
        List<Pair<SportData, Double>> rows = new ArrayList<>();
        rows.add(new Pair<>(SportData.DISTANCE, 5000.0));
        rows.add(new Pair<>(SportData.CALORIE, 320.0));
        // Distance is added first, but the checks below expect calories at position 0 and distance
        // at position 1.
        adapter.setData(rows, Sports.Sport.RUNNING);

        FrameLayout parent = new FrameLayout(app);
        // Both holders are created with view type 0.
        ActivityDataAdapter.ViewHolder calories = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(calories, 0);
        // The label and the value with its unit come from two separate views in the holder.
        assertEquals("Calories", calories.label.getText().toString());
        assertTrue(calories.spannable.getText().toString().contains("320"));
        assertTrue(calories.spannable.getText().toString().contains("kcal"));

        ActivityDataAdapter.ViewHolder distance = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(distance, 1);
        // 5 km in the imperial system: 3.1 miles
        assertTrue(distance.spannable.getText().toString().contains("mi"));
        // A value of 5000 taken as metres is about 3.107 miles (5000 / 1609.344), so the text
        // should contain "3".
        assertTrue(distance.spannable.getText().toString().contains("3"));
    }
}
