/*
 * Drives the stride-length view model through updateStride and its setters, then reads the extras
 * of the Intent that toResultIntent yields, or sees it complete with nothing when no change was
 * made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrideLengthViewModelTest {

    private static StrideLengthViewModel screen() {
        return new StrideLengthViewModel((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void strideIsComputedFromTheWalkedDistanceAndHandedBackWhenChanged() {
        StrideLengthViewModel viewModel = screen();
        // The second argument divides the third: 15000 cm / 70 = 214.28, which gives 214 whether
        // the model rounds or truncates.
        viewModel.updateStride(false, 70, 150, 0, 0);
        // 150 m over 70 steps: 2.14 m, rounded in centimeters
        Intent result = viewModel.toResultIntent().blockingGet();
        assertEquals(214, result.getIntExtra("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", -1));
        assertEquals(150, result.getIntExtra("EXTRA_STRIDELENGTH_DISTANCE", -1));

        viewModel.setDistance(140);
        // 140 m over 70 steps: 2 m
        assertEquals(200, viewModel.toResultIntent().blockingGet().getIntExtra("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", -1));
        // setHeight replaces the divisor that updateStride set: 14000 / 20 = 700.
        viewModel.setHeight(20);
        // 140 m over 20 steps: 7 m
        assertEquals(700, viewModel.toResultIntent().blockingGet().getIntExtra("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", -1));
    }

    @Test
    public void nothingIsHandedBackWhenNeitherTheSwitchNorTheLengthChanged() {
        StrideLengthViewModel viewModel = screen();
        // Enabled, with a zero second argument and 75 as the fourth; with nothing changed, the
        // result completes with no value.
        viewModel.updateStride(true, 0, 150, 75, 0);
        viewModel.toResultIntent().test().assertNoValues().assertComplete();

        viewModel.onToggleSwitched(false);
        Intent result = viewModel.toResultIntent().blockingGet();
        // The default of true keeps a missing extra from passing as false.
        assertEquals(false, result.getBooleanExtra("EXTRA_STRIDELENGTH_ENABLED", true));
        // The fourth updateStride argument comes back as it was, not a length derived from the
        // 150.
        assertEquals(75, result.getIntExtra("EXTRA_STRIDELENGTH_COMPUTED_LENGTH", -1));
    }
}
