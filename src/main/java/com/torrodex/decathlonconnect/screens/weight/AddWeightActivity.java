/*
 * Screen for entering a weighing with five numeric fields: weight, fat, bone, water and muscle.
 * onCreate injects dependencies, inflates the lazy binding, wires the toolbar, error list and
 * submit button, and subscribes a state observer to the view model. Submitting parses each field
 * to a Float, which is null when the text is blank or not numeric, and hands all five to the view
 * model. The states that come back drive the loader, per-field validity, the error list, the
 * generic error screen, or finishing with RESULT_OK. A global layout listener measures the visible
 * window to size a spacer under the form while the soft keyboard is open.
 */
package com.torrodex.decathlonconnect.screens.weight;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.utils.errors.GenericError;
import com.torrodex.decathlonconnect.views.forms.ViewAddWeightTextInput;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import kotlin.LazyThreadSafetyMode;

import unnamed.AddWeightBinding;
import unnamed.BaseActivity;
import unnamed.DimensionUtils;
import unnamed.WeightErrorAdapter;
import unnamed.DisplayUtils;
import kotlin.jvm.functions.Function1;
import androidx.core.graphics.Insets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ScreenInjector;
import kotlin.text.StringsKt;
import kotlin.Unit;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

public final class AddWeightActivity extends BaseActivity {

    /**
     * Inflated on the first getBinding call; NONE mode takes no lock, so it should only be read
     * from the main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    public final WeightErrorAdapter errorAdapter = new WeightErrorAdapter();
    public AddWeightViewModel viewModel;
    /**
     * 200dp in pixels, set in onCreate.
     */
    public int keyboardThreshold;
    /**
     * The last measured height difference, which starts at 0; a layout pass that gives the same
     * value does nothing.
     */
    public int lastKeyboardHeight;
    /**
     * Captured once in onCreate and can be null there, in which case adjustForKeyboard falls back
     * to the measured difference.
     */
    public WindowInsetsCompat windowInsets;

    /**
     * Runs on the UI thread through postState. It hides the loader and copies each field's
     * validity flag. Then it either shows the error container with the new error list, or hides it
     * and clears the adapter by submitting null.
     */
    public static final void applyErrorState(AddWeightActivity activity, AddWeightViewModel.ViewState errorState) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(errorState, "$errorState");
        activity.hideLoader();
        AddWeightBinding binding = activity.getBinding();
        binding.weightInput.setValid(errorState.isWeightValid());
        binding.fatInput.setValid(errorState.isFatValid());
        binding.boneInput.setValid(errorState.isBoneValid());
        binding.waterInput.setValid(errorState.isWaterValid());
        binding.muscleInput.setValid(errorState.isMuscleValid());
        if (!errorState.getErrors().isEmpty()) {
            activity.errorAdapter.submitList(errorState.getErrors());
            View rvErrorsContainer = binding.errorsContainer;
            Intrinsics.checkNotNullExpressionValue(rvErrorsContainer, "rvErrorsContainer");
            rvErrorsContainer.setVisibility(View.VISIBLE);
        } else {
            View rvErrorsContainer = binding.errorsContainer;
            Intrinsics.checkNotNullExpressionValue(rvErrorsContainer, "rvErrorsContainer");
            rvErrorsContainer.setVisibility(View.GONE);
            activity.errorAdapter.submitList(null);
        }
    }

    public final AddWeightBinding getBinding() {
        return (AddWeightBinding) binding.getValue();
    }

    /**
     * Invoked by the global layout listener on every layout pass of the root.
     */
    public static final void onKeyboardLayoutChanged(AddWeightActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.adjustForKeyboard();
    }

    // A height difference above the threshold is taken as an open soft keyboard.
    public final void adjustForKeyboard() {
        AddWeightBinding binding = getBinding();
        Rect r = new Rect();
        binding.getRoot().getRootView().getWindowVisibleDisplayFrame(r);

        // Root height minus visible frame height: a 2000px root with a visible frame from 0 to
        // 1200 gives 800, above the 600px threshold on a density-3 screen.
        int keypadHeight = binding.getRoot().getRootView().getHeight() - (r.bottom - r.top);
        // Skipping unchanged heights avoids setLayoutParams, which requests a new layout and would
        // call back here again.
        if (keypadHeight == lastKeyboardHeight) {
            return;
        }

        lastKeyboardHeight = keypadHeight;
        boolean isKeyboardShown = keypadHeight > keyboardThreshold;

        if (isKeyboardShown) {
            ViewGroup.LayoutParams lp = binding.keyboardSpacer.getLayoutParams();

            int imeInsetHeight;
            // The IME inset from the captured insets is preferred; without insets, the measured
            // difference is converted by DimensionUtils.toDisplayHeight.
            Insets imeInsets = windowInsets != null ? windowInsets.getInsets(WindowInsetsCompat.Type.ime()) : null;
            if (imeInsets != null) {
                imeInsetHeight = imeInsets.bottom;
            } else {
                imeInsetHeight = DimensionUtils.toDisplayHeight(this, keypadHeight);
            }

            lp.height = imeInsetHeight;
            binding.keyboardSpacer.setLayoutParams(lp);
        }

        View vKeyboardSpacer = binding.keyboardSpacer;
        Intrinsics.checkNotNullExpressionValue(vKeyboardSpacer, "vKeyboardSpacer");
        // A difference at or below the threshold, such as 0 after the keyboard closes, hides the
        // spacer but keeps its last height.
        vKeyboardSpacer.setVisibility(isKeyboardShown ? View.VISIBLE : View.GONE);
    }

    /**
     * Undoes showLoading's loader and button lock; the field validity flags are left as they are.
     */
    public final void hideLoader() {
        AddWeightBinding binding = getBinding();
        View loader = binding.loader;
        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        loader.setVisibility(View.GONE);
        binding.submitButton.setClickable(true);
    }

    public static final void onSaving(AddWeightActivity activity) {
        activity.showLoading();
    }

    /**
     * Blocks repeat submits while saving and resets every field to valid, so earlier error
     * highlights clear.
     */
    public final void showLoading() {
        AddWeightBinding binding = getBinding();
        View loader = binding.loader;
        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        loader.setVisibility(View.VISIBLE);
        binding.submitButton.setClickable(false);
        binding.weightInput.setValid(true);
        binding.fatInput.setValid(true);
        binding.boneInput.setValid(true);
        binding.waterInput.setValid(true);
        binding.muscleInput.setValid(true);
    }

    public static final void onFormError(AddWeightActivity activity, AddWeightViewModel.ViewState state) {
        activity.postState(state);
    }

    /**
     * Throws UninitializedPropertyAccessException when viewModel was never assigned; the return
     * after the throw call is never reached.
     */
    public final AddWeightViewModel getViewModel() {
        AddWeightViewModel addWeightViewModel = viewModel;
        if (addWeightViewModel != null) return addWeightViewModel;
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * runOnUiThread runs the update at once on the main thread and posts it from any other thread.
     */
    public final void postState(AddWeightViewModel.ViewState state) {
        runOnUiThread(() -> AddWeightActivity.applyErrorState(AddWeightActivity.this, state));
    }

    public static final void onError(AddWeightActivity activity, GenericError error) {
        activity.openGenericError(error);
    }

    public static final void onFinished(AddWeightActivity activity) {
        activity.finishWithSuccess();
    }

    public static final void onIdle(AddWeightActivity activity) {
        activity.hideLoader();
    }

    public static final void closeScreen(AddWeightActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static final void onSubmitClicked(AddWeightActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.submitWeight();
    }

    /**
     * Sets RESULT_OK with no data intent, then closes this screen.
     */
    public final void finishWithSuccess() {
        hideLoader();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * toFloatOrNull turns "72.5" into 72.5f and "" or "abc" into null, leaving validation to the
     * view model.
     */
    public final void submitWeight() {
        AddWeightBinding binding = getBinding();
        getViewModel().submit(
                StringsKt.toFloatOrNull(binding.weightInput.getValue()),
                StringsKt.toFloatOrNull(binding.fatInput.getValue()),
                StringsKt.toFloatOrNull(binding.boneInput.getValue()),
                StringsKt.toFloatOrNull(binding.waterInput.getValue()),
                StringsKt.toFloatOrNull(binding.muscleInput.getValue())
        );
    }

    /**
     * Starts the error screen without finishing this one, so the form stays underneath it.
     */
    public final void openGenericError(GenericError error) {
        Intent intent = new Intent(AddWeightActivity.this, GenericErrorActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.GENERIC_ERROR", error);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection is skipped silently when the application is another type or has no injector;
        // getViewModel below would then throw.
        Application application = getApplication();
        DecathlonConnectApplication decathlonConnectApplication = application instanceof DecathlonConnectApplication
                ? (DecathlonConnectApplication) application
                : null;
        if (decathlonConnectApplication != null) {
            ScreenInjector screenInjector = decathlonConnectApplication.getScreenInjector();
            if (screenInjector != null) {
                screenInjector.inject(this);
            }
        }

        // Converted once; on a density-3 screen this is 600px.
        keyboardThreshold = (int) DisplayUtils.dpToPx(getApplicationContext(), 200f);
        // Read before setContentView, so the decor view may not be attached yet and the result may
        // be null.
        windowInsets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());

        AddWeightBinding binding = getBinding();
        // The first read of the binding inflates the layout through BindingInflater.
        setContentView(binding.getRoot());

        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> onKeyboardLayoutChanged(AddWeightActivity.this));

        final DecathlonConnectToolbarCenterTitle toolbar = binding.toolbar;
        toolbar.setTitle(getString(R.string.widget_basic_body_add_weighing));
        toolbar.setBackButton(() -> closeScreen(AddWeightActivity.this));

        RecyclerView rvErrorsContainer = binding.errorsContainer;
        rvErrorsContainer.setAdapter(errorAdapter);
        rvErrorsContainer.setNestedScrollingEnabled(false);
        // With no item animator, a new error list replaces the old one without animation.
        rvErrorsContainer.setItemAnimator(null);

        // Weight unit code 1 shows the pound label on the weight field; any other value keeps the
        // layout's default unit.
        if (getViewModel().getWeightUnit() == 1) {
            final ViewAddWeightTextInput viewAddWeightTextInput = getBinding().weightInput;
            final String weightUnitLabel = getString(R.string.params_unit_weight_label_pound);
            Intrinsics.checkNotNullExpressionValue(weightUnitLabel, "getString(...)");
            viewAddWeightTextInput.setUnit(weightUnitLabel);
        }
        binding.submitButton.setOnClickListener(v -> onSubmitClicked(AddWeightActivity.this, v));

        // Maps each State to a handler. FORM_ERROR is the only case that passes the whole state
        // on. The two error cases both open the generic error screen, but with different
        // GenericError values.
        final class StateObserver extends Lambda implements Function1 {
            public StateObserver() {
                super(1);
            }

            public final void dispatchState(AddWeightViewModel.ViewState newState) {
                Intrinsics.checkNotNullParameter(newState, "newState");
                AddWeightViewModel.State state = newState.getState();
                switch (state) {
                    case FINISHED:
                        onFinished(AddWeightActivity.this);
                        break;
                    case FORM_ERROR:
                        onFormError(AddWeightActivity.this, newState);
                        break;
                    case IDLE:
                        onIdle(AddWeightActivity.this);
                        break;
                    case SAVING:
                        onSaving(AddWeightActivity.this);
                        break;
                    case NETWORK_ERROR:
                        onError(AddWeightActivity.this, GenericError.NETWORK_ERROR);
                        break;
                    case OTHER_ERROR:
                        onError(AddWeightActivity.this, GenericError.UNKNOWN);
                        break;
                }
            }

            @Override
            public Object invoke(Object o) {
                dispatchState((AddWeightViewModel.ViewState) o);
                return Unit.INSTANCE;
            }
        }
        getViewModel().observe(this, new StateObserver());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending flag is consumed before resubmitting, so a stored submit runs once and not
        // on every later resume.
        if (getViewModel().hasPendingSubmit()) {
            getViewModel().consumePendingSubmit();
            submitWeight();
        }
    }
}
