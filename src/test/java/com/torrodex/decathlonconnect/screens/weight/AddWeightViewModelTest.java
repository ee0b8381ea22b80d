/*
 * Drives the add-weight view model with a stub use case that records what would be uploaded and
 * returns a chosen Completable. It checks, in order, a form error for out-of-range values, a
 * pounds weighing saved in grams, and a network failure kept pending. All steps share one view
 * model. Rx schedulers run on trampoline so results land synchronously. The second test builds the
 * real screen and checks its field labels and units, then the error list after an out-of-range
 * weight.
 */
package com.torrodex.decathlonconnect.screens.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.torrodex.decathlonconnect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Date;

import io.reactivex.Completable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import unnamed.AccountProvider;
import unnamed.AddWeightBinding;
import unnamed.DatabaseUserManager;
import unnamed.PreferencesAppManager;
import unnamed.SaveWeightUseCase;

@RunWith(RobolectricTestRunner.class)
public class AddWeightViewModelTest {

    /** Keeps what would be posted; fails like the network when told to. */
    static class Uploads extends SaveWeightUseCase {
        /**
         * What execute returns; swapped for an error to stand in for a failed upload.
         */
        Completable result = Completable.complete();
        /**
         * Last weight passed to execute; it stays 0 until execute runs, which is how the test sees
         * that nothing was saved.
         */
        int grams;
        Float fat;

        Uploads() {
            super(null);
        }

        @Override
        public Completable execute(int weightInGrams, Float fat, Float bone, Float water, Float muscle, Date date) {
            this.grams = weightInGrams;
            this.fat = fat;
            return result;
        }
    }

    @Before
    public void setUp() {
        // Trampoline makes the submit chain finish on the calling thread, so only the main looper
        // needs draining before states are read.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs pending main-looper work, then reads the latest posted view state.
     */
    private static AddWeightViewModel.ViewState stateAfter(AddWeightViewModel viewModel) {
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.viewState.getValue();
    }

    /** Out-of-range values are named and nothing is saved; a valid weighing in pounds is saved in grams; a network failure leaves the submit pending. */
    @Test
    public void weighingIsCheckedConvertedAndSaved() {
        Application application = RuntimeEnvironment.getApplication();
        PreferencesAppManager preferences = new PreferencesAppManager(application, new DatabaseUserManager(), new AccountProvider(application));
        Uploads uploads = new Uploads();
        AddWeightViewModel viewModel = new AddWeightViewModel(application, preferences, uploads);

        // Weight 12 and fat 120 are out of range while water 55 is not, and the other fields are
        // null, so exactly two errors are listed.
        viewModel.submit(12f, 120f, null, 55f, null);
        AddWeightViewModel.ViewState formError = stateAfter(viewModel);
        assertEquals(AddWeightViewModel.State.FORM_ERROR, formError.getState());
        assertFalse(formError.isWeightValid());
        assertFalse(formError.isFatValid());
        assertTrue(formError.isWaterValid());
        assertEquals(2, formError.getErrors().size());
        // grams is still 0 because a form error never reaches execute.
        assertEquals(0, uploads.grams);

        // Unit system 1 takes the weight in pounds: 160 lb × 453.59237 g/lb ≈ 72574.8, saved as
        // 72575 grams.
        preferences.setUnitSystem(1);
        viewModel.submit(160f, 21.5f, null, null, null);
        assertEquals(AddWeightViewModel.State.FINISHED, stateAfter(viewModel).getState());
        assertEquals(72575, uploads.grams);
        // Fat is passed through unconverted, since it is a percentage.
        assertEquals(21.5f, uploads.fat, 0f);

        // From here execute returns an error, as an offline upload would.
        uploads.result = Completable.error(new IOException("offline"));
        viewModel.submit(160f, null, null, null, null);
        assertEquals(AddWeightViewModel.State.NETWORK_ERROR, stateAfter(viewModel).getState());
        // The failed submit is kept as pending instead of being dropped.
        assertTrue(viewModel.hasPendingSubmit());
    }

    /** The weighing screen as the dashboard opens it: the screen gets its view model from the app's graph, marks an out-of-range weight, lists its error and stays open. */
    @Test
    public void theScreenMarksAnOutOfRangeWeightAndStaysOpen() {
        // Built with no extras, as the dashboard opens it; the view model comes from the app's
        // graph.
        AddWeightActivity screen = Robolectric.buildActivity(AddWeightActivity.class).setup().get();
        AddWeightBinding binding = screen.getBinding();
        // each field says what it takes and in which unit
        assertEquals(screen.getString(R.string.settings_section_personal_weight), binding.weightInput.binding.label.getText().toString());
        assertEquals(screen.getString(R.string.params_unit_weight_label_kilogram), binding.weightInput.binding.unit.getText().toString());
        assertEquals(screen.getString(R.string.body_main_measure_fat_mass_short), binding.fatInput.binding.label.getText().toString());
        assertEquals("%", binding.fatInput.binding.unit.getText().toString());
        // The muscle label must be shown and laid out with a nonzero width, not merely present in
        // the view tree.
        assertTrue(binding.muscleInput.binding.label.isShown() && binding.muscleInput.binding.label.getWidth() > 0);

        // 12 kg is out of range and the other fields are left empty, so exactly one error is
        // expected.
        binding.weightInput.binding.editText.setText("12");
        binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, binding.errorsContainer.getVisibility());
        assertEquals(1, screen.errorAdapter.getItemCount());
        // A form error keeps the screen open so the user can correct the values.
        assertFalse(screen.isFinishing());
    }
}
