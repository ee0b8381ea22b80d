/*
 * Setup step that edits the device's daily goals, centred on a typed steps value. onCreate builds
 * the view model from the app component and loads the goals for the device passed in the
 * arguments. onViewCreated fills the input from the loaded steps goal. applyChanges writes any
 * typed steps value back before saving, and discardChanges does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Completable;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DaggerAppComponent;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

/**
 * Quick settings step for the daily goals of the device: the goals the device supports start at
 * their defaults, the steps goal is typed in, and "next" saves the goals.
 */
public final class GoalsFragment extends BaseSetupFragment {

    public GoalsSelectionViewModel viewModel;

    public GoalsStepsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must be this app's application class and its component this
        // implementation, or the casts throw ClassCastException.
        DaggerAppComponent.AppComponentImpl component = (DaggerAppComponent.AppComponentImpl)
                ((DecathlonConnectApplication) requireActivity().getApplication()).appComponent();
        // A new view model is built on every onCreate, so after recreation the goals are loaded
        // again from the arguments rather than kept.
        viewModel = new GoalsSelectionViewModel(component.goalSettingsUseCase());
        // requireArguments throws if the fragment has no arguments; a missing config entry only
        // leaves the goals unloaded.
        ConfigDeviceModel configModel = (ConfigDeviceModel) requireArguments().getSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
        if (configModel != null) {
            viewModel.loadGoalsForDevice(configModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToParent false leaves adding the view to the container to the
        // fragment framework.
        binding = GoalsStepsBinding.bind(inflater.inflate(R.layout.fragment_setup_goals, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner stops the callback when the view is destroyed,
        // so it does not write into a dead view.
        viewModel.observeGoals(getViewLifecycleOwner(), goals -> {
            // The steps value is read from the view model, not from the emitted goals, and the
            // input is left as it is when no steps goal exists.
            Long steps = viewModel.findGoalValue(GOAL_TYPE.STEPS);
            if (steps != null) {
                binding.stepsValueInput.setText(String.valueOf(steps));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public Completable applyChanges() {
        Editable typed = binding.stepsValueInput.getText();
        // An empty input keeps the loaded steps goal; e.g. "12000" sets the goal to 12000 before
        // saving, while "12k" returns an error Completable with NumberFormatException and
        // saveSelectedGoals is not called.
        if (typed != null && typed.length() > 0) {
            try {
                viewModel.updateGoal(GOAL_TYPE.STEPS, Long.parseLong(typed.toString()));
            } catch (NumberFormatException e) {
                return Completable.error(e);
            }
        }
        return viewModel.saveSelectedGoals();
    }

    @Override
    public Completable discardChanges() {
        // Nothing is written before applyChanges, so discarding needs no work.
        return Completable.complete();
    }
}
