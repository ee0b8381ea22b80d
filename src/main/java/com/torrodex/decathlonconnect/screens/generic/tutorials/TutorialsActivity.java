/*
 * Walks the user through a device's first-use tutorial one step at a time. onResume reads the
 * device model and the back-button flag from the intent, sizes the step indicator and resets to
 * step 0. The next and cancel buttons and the system back then move currentStep by one through
 * goToNextStep and goToPreviousStep. These call showStep, which updates the indicator, the content
 * fragment and the next button's label. Stepping past either end finishes the activity.
 */
package com.torrodex.decathlonconnect.screens.generic.tutorials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;

import unnamed.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.TutorialsBinding;
import unnamed.TutorialsContentFragment;

/**
 * it is a activity screen dedicated to the device tutorial, showing its steps one after another
 */
public final class TutorialsActivity extends BaseActivity {

	public static final Companion companion = new Companion(null);

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	/**
	 * NONE mode skips locking, so the binding must be read on one thread only; the layout is
	 * inflated the first time getBinding runs, here in onCreate.
	 */
	public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
		LayoutInflater layoutInflater = getLayoutInflater();
		return TutorialsBinding.inflate(layoutInflater);
	});

	/**
	 * Filled in onResume from the model's int arrays; these stay empty when no model with steps is
	 * given.
	 */
	public Integer[] titles = new Integer[0];

	public Integer[] labels = new Integer[0];

	public Integer[] drawables = new Integer[0];

	public final TutorialsContentFragment contentFragment = new TutorialsContentFragment();

	public int currentStep;

	/**
	 * Stays 0 until onResume finds a model with steps; with 0, a next tap finishes at once because
	 * currentStep < -1 is false.
	 */
	public int stepCount;

	public boolean showBackButton;

	private TutorialsBinding getBinding() {
		return (TutorialsBinding) binding.getValue();
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.fullScreen = true;
		super.onCreate(savedInstanceState);
		setBackButtonVisible(false);

		TutorialsBinding binding = getBinding();
		setContentView(binding.getRoot());

		binding.titleText.setText(getResources().getText(R.string.device_tutorial_title_discover_my_device));

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The intent extras become the fragment's arguments, so the fragment sees the same extras
		// as this activity.
		contentFragment.setArguments(getIntent().getExtras());
		transaction.replace(R.id.fragment_setup_holder, contentFragment, "tutorials_content");
		transaction.commit();

		binding.buttonSetupCancel.setOnClickListener(view -> onBackClicked(TutorialsActivity.this, view));
		binding.buttonSetupNext.setOnClickListener(view -> onNextClicked(TutorialsActivity.this, view));
	}

	public static final void onBackClicked(TutorialsActivity activity, View view) {
		activity.goToPreviousStep();
	}

	public static final void onNextClicked(TutorialsActivity activity, View view) {
		activity.goToNextStep();
	}

	private void goToNextStep() {
		// With stepCount 3, next moves through steps 0, 1 and 2, and a tap on step 2 finishes the
		// activity.
		if (currentStep < stepCount - 1) {
			int i = currentStep + 1;
			currentStep = i;
			showStep(i);
			View cancelButton = getBinding().buttonSetupCancel;
			// The cancel button is needed once past the first step.
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	@Override
	public void handleBack() {
		goToPreviousStep();
	}

	public final void showStep(int step) {
		// The toolbar back button shows only on step 0, and only when the intent asked for it.
		setBackButtonVisible(step <= 0 && showBackButton);
		TutorialsBinding binding = getBinding();
		binding.stepIndicator.updateProgress(step);
		contentFragment.setCurrentStep(step);

		// On the last step the next button reads as skip; with stepCount 3 that happens on step 2.
		if (step == stepCount - 1) {
			binding.buttonSetupNext.setText(getResources().getText(R.string.onboarding_device_tutorial_skip));
		} else {
			binding.buttonSetupNext.setText(getResources().getText(R.string.generic_button_next));
		}
	}

	public final void goToPreviousStep() {
		// From step 0, the cancel button and the system back both finish the activity.
		if (currentStep > 0) {
			int current = currentStep - 1;
			currentStep = current;
			showStep(current);
			if (currentStep == 0 && !showBackButton) {
				View cancelButton = getBinding().buttonSetupCancel;
				// On step 0 without the back option there is nothing to go back to.
				cancelButton.setVisibility(View.GONE);
			}
		} else {
			finish();
		}
	}

	@Override
    public void onResume() {
		super.onResume();

		// Device model configuration
		ConfigDeviceModel model = (ConfigDeviceModel) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
		// Read on every resume, before the model check, so the cancel button's visibility below is
		// set even when no steps are loaded.
		showBackButton = getIntent().getBooleanExtra("EXTRA_SHOW_BACK_BUTTON", false);
		if (model != null && model.getFirstUseStepCount() > 0) {
			stepCount = model.getFirstUseStepCount();

			// Init data
			int[] firstUseStepTitles = model.getResFirstUseStepTitles();
			titles = ArraysKt.toTypedArray(firstUseStepTitles);

			int[] firstUseStepLabels = model.getResFirstUseStepLabels();
			labels = ArraysKt.toTypedArray(firstUseStepLabels);

			int[] firstUseStepDrawables = model.getResrFirstUseStepDrawables();
			drawables = ArraysKt.toTypedArray(firstUseStepDrawables);

			//Show data
			TutorialsBinding binding = getBinding();
			binding.stepIndicator.setupSegments(stepCount);
			binding.modelTitleText.setText(getResources().getText(model.getTitleResId()));
			binding.modelImage.setImageResource(model.getImageRes());

			// Runs on each resume, so returning to the screen restarts the tutorial at step 0.
			currentStep = 0;
			showStep(0);
		}

		View cancelButton = getBinding().buttonSetupCancel;
		// This runs after showStep on each resume, so on step 0 the cancel button shows only when
		// showBackButton is true, the same rule goToPreviousStep applies.
		cancelButton.setVisibility(!showBackButton ? View.GONE : View.VISIBLE);
	}
}
