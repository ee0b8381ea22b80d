/*
 * Checks one zone bar of the heart-rate time-in-zone view. A float percentage drives an integer
 * progress bar and a one-decimal percent label, shown next to a free text value under the view's
 * title.
 */
package com.torrodex.decathlonconnect.views.stats;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.progressbar.TimeInZoneProgressBar;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeInZoneViewTest {

    @Test
    public void zoneBarShowsTruncatedProgressAndOneDecimalPercent() {
        Locale previous = Locale.getDefault();
        // A US default locale makes the decimal mark a period, so the label can be compared with
        // 42.8%. The finally block restores the old locale even when an assertion fails, so later
        // tests keep theirs.
        Locale.setDefault(Locale.US);
        try {
            checkRedZone();
        } finally {
            Locale.setDefault(previous);
        }
    }

    private void checkRedZone() {
        TimeInZoneHRView view = new TimeInZoneHRView(RuntimeEnvironment.getApplication());
        TimeInZoneProgressBar red = view.binding.zoneProgressRed;

        red.setProgress(42.78f);
        red.setInfo("12 min");

        ProgressBar bar = red.findViewById(R.id.dktc_progress_bar_progress);
        TextView percent = red.findViewById(R.id.dktc_progress_bar_percent);
        TextView value = red.findViewById(R.id.dktc_progress_bar_value);
        // 42.78 becomes 42 on the bar, cut off rather than rounded up to 43, while the label
        // rounds to one decimal: 42.8%.
        assertEquals(42, bar.getProgress());
        assertEquals("42.8%", percent.getText().toString());
        assertEquals("12 min", value.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sports_detail_stats_hrZone),
                view.binding.zonesTitle.getText().toString());
    }
}
