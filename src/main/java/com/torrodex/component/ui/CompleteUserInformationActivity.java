/*
 * Runs a form that collects last name, first name, birth date and gender, fills it from the
 * member's stored identity and submits edits through CompleteUserInformationViewModel. onCreate
 * must run first: it sets binding, requiredError and viewModel, subscribes to the view model's
 * LiveData streams, calls load() and wires the view listeners. The chosen birth date lives in the
 * process-wide BirthDateCalendar object, which the date picker, the birthdate display and
 * submitForm all read and write. Each call to finish() goes through finishWithResult, which
 * reports requiredRefresh to the caller; that flag becomes true after a save, a login, or a scope
 * or grant error.
 */
package com.torrodex.component.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torrodex.decathlonconnect.R;
import com.torrodex.component.data.member.model.Identity;
import com.torrodex.component.data.member.model.Identity.Gender;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.BirthDateCalendar;
import unnamed.CompleteUserInformationBinding;
import unnamed.CompleteUserInformationViewModel;
import unnamed.CompleteUserInformationViewModelFactory;
import unnamed.UserState;
import unnamed.UserStateStore;

public final class CompleteUserInformationActivity
extends AppCompatActivity {
    /**
     * Sent back to the caller as the "requiredRefresh" extra. It stays false until a save succeeds
     * or the user-state callback sees LoggedIn, a missing scope or an invalid grant.
     */
    public boolean requiredRefresh;
    /**
     * Created once per activity instance. It is passed both to the view model factory and to
     * fetchUserState in observeUserState.
     */
    public final UserStateStore repository;
    /**
     * Used as helper text on the name and birthdate layouts, and as the gender error text when
     * that error is cleared.
     */
    public final String helperText;
    /**
     * Read from resources in onCreate and null before that. validateForm and the text watchers
     * show it when a field is empty.
     */
    public String requiredError;
    public CompleteUserInformationBinding binding;
    public CompleteUserInformationViewModel viewModel;
    /**
     * Receives the date chosen in every DatePickerDialog opened by showDatePicker.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener;
    public static final Companion Companion = new Companion(null);

    /**
     * Runs before onCreate, so only fields that need neither views nor resources are set here.
     */
    public CompleteUserInformationActivity() {
        this.helperText = "";
        this.repository = UserStateStore.Companion.create();

        CompleteUserInformationActivity activity = this;

        // The listener is built here so every date picker shares it; picking a date writes into
        // the shared BirthDateCalendar calendar and redraws the birthdate field.
        this.dateSetListener = (DatePickerDialog.OnDateSetListener) (view, year, month, dayOfMonth) -> CompleteUserInformationActivity.onDateSet(activity, view, year, month, dayOfMonth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any helper below. Each helper
        // throws through Intrinsics if the binding is still null.
        this.binding = CompleteUserInformationBinding.inflate(this.getLayoutInflater());
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        this.setContentView(completeUserInformationBinding.getRoot());
        // Loaded before any watcher or observer can fire, since they pass requiredError to
        // setFirstNameError and setLastNameError.
        this.requiredError = this.getString(R.string.completion_form_required_notempty);
        // ViewModelProvider returns the view model already stored for this activity if there is
        // one. The factory, and so this instance's repository, is used only when none is stored.
        ViewModel providedViewModel = new ViewModelProvider(this, new CompleteUserInformationViewModelFactory(this.repository)).get(CompleteUserInformationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(providedViewModel, "ViewModelProvider(this, \u2026del::class.java\n        )");
        this.viewModel = (CompleteUserInformationViewModel) providedViewModel;
        // observeViewModel reads this.viewModel, so it must follow the assignment above. The
        // observers are registered before load() starts fetching.
        this.observeViewModel();
        CompleteUserInformationViewModel completeUserInformationViewModel = this.viewModel;
        if (completeUserInformationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel = null;
        }
        // Starts fetching the member identity; a UserState.Success arriving on identityState fills
        // the form through fillFromIdentity.
        completeUserInformationViewModel.load();

        completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        // The lambdas and watchers below capture this local rather than rereading the field.
        CompleteUserInformationBinding formBinding = completeUserInformationBinding;
        // Tapping the birthdate view opens a picker seeded from the shared calendar.
        formBinding.birthdateView.setOnClickListener(view -> CompleteUserInformationActivity.showDatePicker(formBinding, this, view));
        formBinding.lastNameEdit.addTextChangedListener(new CompleteUserInformationActivity$LastNameWatcher(formBinding, this));
        formBinding.firstNameEdit.addTextChangedListener(new CompleteUserInformationActivity$FirstNameWatcher(formBinding, this));
        // Any change in the gender group replaces the gender error text set by validateForm.
        formBinding.genderGroup.setOnCheckedChangeListener((group, checkedId) -> CompleteUserInformationActivity.onGenderChecked(formBinding, this, group, checkedId));
        // Submit goes through submitForm, so nothing is sent while any field is missing.
        formBinding.submitButton.setOnClickListener(view -> CompleteUserInformationActivity.onSubmitClicked(this, view));
    }

    /**
     * Switches the last-name layout into error mode and shows the given text. validateForm, the
     * watcher and the lastNameErrors observer all call it.
     */
    public final void setLastNameError(String id) {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        completeUserInformationBinding.lastNameLayout.setErrorEnabled(true);
        completeUserInformationBinding.lastNameLayout.setError((CharSequence) id);
    }

    public final void setFirstNameError(String id) {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        completeUserInformationBinding.firstNameLayout.setErrorEnabled(true);
        completeUserInformationBinding.firstNameLayout.setError((CharSequence) id);
    }

    /**
     * Switches the birthdate layout into error mode; showDatePicker turns it off again before the
     * picker opens.
     */
    public final void setBirthdateError(String id) {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        completeUserInformationBinding.birthdateLayout.setErrorEnabled(true);
        completeUserInformationBinding.birthdateLayout.setError((CharSequence) id);
    }

    /**
     * Subscribes the activity, as lifecycle owner, to nine view model streams, each forwarding to
     * a static handler below. Because the activity is the owner, LiveData stops delivering once it
     * is destroyed.
     */
    public final void observeViewModel() {
        CompleteUserInformationViewModel completeUserInformationViewModel = this.viewModel;
        CompleteUserInformationViewModel completeUserInformationViewModel2 = null;
        if (completeUserInformationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel = null;
        }
        CompleteUserInformationViewModel completeUserInformationViewModel3 = completeUserInformationViewModel;
        completeUserInformationViewModel3.identityState().observe(this, state -> CompleteUserInformationActivity.handleIdentityState(this, state));
        completeUserInformationViewModel3 = this.viewModel;
        if (completeUserInformationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel3 = null;
        }
        completeUserInformationViewModel3.loading().observe(this, loading -> CompleteUserInformationActivity.handleLoadingState(this, loading));
        completeUserInformationViewModel3 = this.viewModel;
        if (completeUserInformationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel3 = null;
        }
        completeUserInformationViewModel3.savedState().observe(this, state -> CompleteUserInformationActivity.handleSavedState(this, state));
        completeUserInformationViewModel3 = this.viewModel;
        if (completeUserInformationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel3 = null;
        }
        completeUserInformationViewModel3.birthdateErrors().observe(this, error -> CompleteUserInformationActivity.showBirthdateError(this, error));
        completeUserInformationViewModel3 = this.viewModel;
        if (completeUserInformationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel3 = null;
        }
        completeUserInformationViewModel3.firstNameErrors().observe(this, error -> CompleteUserInformationActivity.showFirstNameError(this, error));
        completeUserInformationViewModel3 = this.viewModel;
        if (completeUserInformationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel3 = null;
        }
        completeUserInformationViewModel3.lastNameErrors().observe(this, error -> CompleteUserInformationActivity.showLastNameError(this, error));
        completeUserInformationViewModel3 = this.viewModel;
        if (completeUserInformationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel3 = null;
        }
        completeUserInformationViewModel3.errorResponses().observe(this, errorResponse -> CompleteUserInformationActivity.handleErrorResponse(this, errorResponse));
        completeUserInformationViewModel3 = this.viewModel;
        if (completeUserInformationViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            completeUserInformationViewModel3 = null;
        }
        completeUserInformationViewModel3.userStateErrors().observe(this, state -> CompleteUserInformationActivity.handleUserStateError(this, state));

        CompleteUserInformationViewModel completeUserInformationViewModel4 = this.viewModel;
        if (completeUserInformationViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        else {
            completeUserInformationViewModel2 = completeUserInformationViewModel4;
        }
        // Each emission on userStateRequests starts a new user-state fetch from the repository
        // through observeUserState.
        completeUserInformationViewModel2.userStateRequests().observe(this, requested -> CompleteUserInformationActivity.observeUserState(this, requested));
    }

    /**
     * The displayed date is always the shared BirthDateCalendar value, not a per-screen copy, so
     * the last date set anywhere in the process shows here.
     */
    public final void updateBirthdateDisplay() {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        // Sets the helper text to helperText; the birthdate error itself is switched off in
        // showDatePicker.
        completeUserInformationBinding.birthdateLayout.setHelperText((CharSequence) this.helperText);
        Context baseContext = this.getBaseContext();
        // The text comes from BirthDateCalendar.format with the base context. validateForm later
        // treats non-empty text here as a chosen birth date.
        completeUserInformationBinding.birthdateView.setText((CharSequence) BirthDateCalendar.INSTANCE.format(baseContext));
    }

    /**
     * Copies a loaded Identity into the fields. The name setText calls reach the text watchers,
     * but those act only on a focused field.
     */
    public final void fillFromIdentity(Identity identity) {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        completeUserInformationBinding.firstNameEdit.setText((CharSequence) identity.getFirstname());
        completeUserInformationBinding.lastNameEdit.setText((CharSequence) identity.getLastname());
        // An empty birthdate leaves both the shared calendar and the birthdate text as they were,
        // so validateForm still demands a date.
        if (identity.getBirthdate().length() > 0) {
            // A parsed date replaces the calendar value. If parsing returns null, the calendar
            // keeps its previous value, yet the display is still redrawn from it.
            Date date = BirthDateCalendar.INSTANCE.parse(identity.getBirthdate());
            if (date != null) {
                BirthDateCalendar.INSTANCE.setTime(date);
            }

            this.updateBirthdateDisplay();
        }

        // UNSPECIFIED or any other gender leaves both radios unchecked, so validateForm will ask
        // for a choice.
        if (identity.getGender() == Gender.MALE) {
            completeUserInformationBinding.maleRadio.setChecked(true);
        }
        else if (identity.getGender() == Gender.FEMALE) {
            completeUserInformationBinding.femaleRadio.setChecked(true);
        }
    }

    /**
     * Female is checked first. With neither radio checked the result is UNSPECIFIED, but
     * submitForm never gets that far because validateForm rejects that case.
     */
    public final Gender getSelectedGender() {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        CompleteUserInformationBinding completeUserInformationBinding2 = null;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        Gender gender;
        if (completeUserInformationBinding.femaleRadio.isChecked()) {
            gender = Gender.FEMALE;
        }
        else {
            CompleteUserInformationBinding completeUserInformationBinding3 = this.binding;
            if (completeUserInformationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            else {
                completeUserInformationBinding2 = completeUserInformationBinding3;
            }
            gender = completeUserInformationBinding2.maleRadio.isChecked() ? Gender.MALE : Gender.UNSPECIFIED;
        }
        return gender;
    }

    /**
     * Only shows errors unless validateForm passes. Otherwise it sends the field texts, the shared
     * calendar's time and the selected gender to the view model. Retrying a SubmitError calls it
     * again, so the current field values are re-read.
     */
    public final void submitForm() {
        if (this.validateForm()) {
            CompleteUserInformationViewModel completeUserInformationViewModel = this.viewModel;
            CompleteUserInformationBinding completeUserInformationBinding = null;
            if (completeUserInformationViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                completeUserInformationViewModel = null;
            }

            CompleteUserInformationBinding completeUserInformationBinding2 = this.binding;
            if (completeUserInformationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                completeUserInformationBinding2 = null;
            }
            String lastName = String.valueOf(completeUserInformationBinding2.lastNameEdit.getText());

            CompleteUserInformationBinding completeUserInformationBinding3 = this.binding;
            if (completeUserInformationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            else {
                completeUserInformationBinding = completeUserInformationBinding3;
            }
            String firstName = String.valueOf(completeUserInformationBinding.firstNameEdit.getText());
            // The submitted date is whatever BirthDateCalendar holds, as set by onDateSet or
            // fillFromIdentity.
            Date date = BirthDateCalendar.INSTANCE.getCalendar().getTime();
            Intrinsics.checkNotNullExpressionValue(date, "myCalendar.time");

            Gender gender = this.getSelectedGender();

            completeUserInformationViewModel.submit(lastName, firstName, date, gender);
        }
    }

    /**
     * Checks every field before returning, so all errors show at once. For example, an empty last
     * name with no gender sets the last-name error and the gender text, then returns false.
     */
    public final boolean validateForm() {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }
        boolean validated = true;
        CharSequence lastName = completeUserInformationBinding.lastNameEdit.getText();
        if (lastName == null || lastName.length() == 0) {
            this.setLastNameError(this.requiredError);
            validated = false;
        }

        CharSequence firstName = completeUserInformationBinding.firstNameEdit.getText();
        if (firstName == null || firstName.length() == 0) {
            this.setFirstNameError(this.requiredError);
            validated = false;
        }

        // The birthdate is judged by its displayed text, which only updateBirthdateDisplay fills.
        CharSequence birthdate = completeUserInformationBinding.birthdateView.getText();
        if (birthdate == null || birthdate.length() == 0) {
            this.setBirthdateError(this.requiredError);
            validated = false;
        }

        // A gender must be picked; otherwise the gender error text is shown
        if (!completeUserInformationBinding.femaleRadio.isChecked() && !completeUserInformationBinding.maleRadio.isChecked()) {
            completeUserInformationBinding.genderErrorView.setText(this.requiredError);
            // The gender check comes last, so this early return still leaves the earlier field
            // errors in place.
            return false;
        }
        return validated;
    }

    /**
     * Packs requiredRefresh into the result extras, passes the fixed result code to setResult and
     * closes the screen. Back presses, dialog buttons, a saved state and several user states all
     * end here.
     */
    public final void finishWithResult() {
        Intent data = new Intent();
        Bundle extras = new Bundle();
        extras.putBoolean("requiredRefresh", this.requiredRefresh);
        data.putExtras(extras);
        this.setResult(1989, data);
        this.finish();
    }

    /**
     * Shows a non-cancelable dialog with a generic message for any ErrorResponse. Retry dispatches
     * on the response type in onRetryClicked, and Cancel closes the screen through
     * onCancelClicked.
     */
    public final void showErrorDialog(CompleteUserInformationViewModel.ErrorResponse errorResponse) {
        (new AlertDialog.Builder((Context) this))
                .setTitle((CharSequence) this.getString(R.string.completion_errors_title))
                .setMessage((CharSequence) this.getString(R.string.completion_errors_generic))
                .setCancelable(false)
                .setPositiveButton((CharSequence) this.getString(R.string.completion_form_retry),
                        (DialogInterface.OnClickListener) (di, which) -> CompleteUserInformationActivity.onRetryClicked(errorResponse, this, di, which))
                .setNegativeButton((CharSequence) this.getString(R.string.completion_form_cancel),
                        (DialogInterface.OnClickListener) (di, which) -> CompleteUserInformationActivity.onCancelClicked(this, di, which))
                .show();
    }

    /**
     * Picks the message by UserState type. InvalidGrant has its own string; MissingReadScope and
     * MissingWriteScope share one string with " Read" or " Write" appended; every other state gets
     * "Not possible". The only button dismisses the dialog and finishes with the current
     * requiredRefresh.
     */
    public final void showStateDialog(UserState userState) {
        String id = (userState instanceof UserState.InvalidGrant)
                ? this.getString(R.string.refresh_token_error_invalid_grant)
                : (userState instanceof UserState.MissingReadScope)
                        ? (this.getString(R.string.completion_errors_missing_scope) + " Read")
                        : ((userState instanceof UserState.MissingWriteScope)
                                ? this.getString(R.string.completion_errors_missing_scope) + " Write"
                                : "Not possible");

        Intrinsics.checkNotNullExpressionValue(id, "when (userState) {\n     \u2026 \"Not possible\"\n        }");
        (new AlertDialog.Builder((Context) this))
                .setTitle((CharSequence) this.getString(R.string.completion_errors_title))
                .setMessage((CharSequence) id)
                .setCancelable(false)
                .setPositiveButton((CharSequence) this.getString(R.string.completion_form_cancel),
                        (DialogInterface.OnClickListener) (di, which) -> CompleteUserInformationActivity.dismissAndFinish(this, di, which))
                .show();
    }

    /**
     * Passing true hides the form and shows the progress view. INVISIBLE keeps each view's layout
     * space, so swapping them does not reflow the screen.
     */
    public final void showProgress(boolean visibility) {
        CompleteUserInformationBinding completeUserInformationBinding = this.binding;
        if (completeUserInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            completeUserInformationBinding = null;
        }

        if (!visibility) {
            completeUserInformationBinding.contentView.setVisibility(View.VISIBLE);
            completeUserInformationBinding.progressView.setVisibility(View.INVISIBLE);
        }
        else {
            completeUserInformationBinding.contentView.setVisibility(View.INVISIBLE);
            completeUserInformationBinding.progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back ends through finishWithResult, so the caller still receives requiredRefresh when the
     * user leaves without saving.
     */
    @Override
    public void onBackPressed() {
        this.finishWithResult();
    }

    public static final void dismissAndFinish(CompleteUserInformationActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishWithResult();
    }

    /**
     * Only Success fills the form; null or any other state is ignored.
     */
    public static final void handleIdentityState(CompleteUserInformationActivity activity, UserState state) {
        if (state != null && state instanceof UserState.Success) {
            activity.fillFromIdentity(((UserState.Success) state).getMember().getIdentity());
        }
    }

    public static final void handleLoadingState(CompleteUserInformationActivity activity, Boolean loading) {
        activity.showProgress(loading);
    }

    /**
     * Any non-null saved state counts as a successful save: the caller is told to refresh and the
     * screen closes.
     */
    public static final void handleSavedState(CompleteUserInformationActivity activity, UserState state) {
        if (state != null) {
            activity.requiredRefresh = true;
            activity.finishWithResult();
        }
    }

    /**
     * Ignores the emitted string and always shows the fixed birthdate error resource.
     */
    public static final void showBirthdateError(CompleteUserInformationActivity activity, String error) {
        activity.setBirthdateError(activity.getString(R.string.completion_form_errors_birthdate));
    }

    /**
     * Ignores the emitted string and shows the fixed first-name error resource.
     */
    public static final void showFirstNameError(CompleteUserInformationActivity activity, String error) {
        activity.setFirstNameError(activity.getString(R.string.completion_form_firstname_error_long));
    }

    /**
     * Ignores the emitted string and shows the fixed last-name error resource.
     */
    public static final void showLastNameError(CompleteUserInformationActivity activity, String error) {
        activity.setLastNameError(activity.getString(R.string.completion_form_lastname_long));
    }

    public static final void handleErrorResponse(CompleteUserInformationActivity activity, CompleteUserInformationViewModel.ErrorResponse errorResponse) {
        activity.showErrorDialog(errorResponse);
    }

    public static final void handleUserStateError(CompleteUserInformationActivity activity, UserState state) {
        activity.showStateDialog(state);
    }

    /**
     * Asks the repository for the user state, passing false as the second argument. The result is
     * handled in UserStateCallback.
     */
    public static final void observeUserState(CompleteUserInformationActivity activity, Boolean requested) {
        // Reacts to the user state delivered by the store
        final class UserStateCallback extends Lambda implements Function1 {
            /**
             * LoggedIn sets requiredRefresh and reloads the identity. LoggedOut, Expired and any
             * unlisted state close the screen. Scope or grant errors show showStateDialog and set
             * requiredRefresh, so the caller refreshes once that dialog finishes the screen.
             */
            public final void onUserState(UserState userState) {
                if (userState instanceof UserState.LoggedIn) {
                    CompleteUserInformationActivity.setRequiredRefresh(activity, true);
                    CompleteUserInformationViewModel stateViewModel = CompleteUserInformationActivity.getViewModel(activity);
                    if (stateViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        stateViewModel = null;
                    }
                    stateViewModel.load();
                } else if (userState instanceof UserState.LoggedOut) {
                    CompleteUserInformationActivity.finishWithResult(activity);
                } else if (userState instanceof UserState.Expired) {
                    CompleteUserInformationActivity.finishWithResult(activity);
                } else if ((userState instanceof UserState.MissingReadScope ? true : userState instanceof UserState.MissingWriteScope) ? true
                        : userState instanceof UserState.InvalidGrant) {
                    // Progress is hidden first so that the form is visible again behind the
                    // dialog.
                    CompleteUserInformationActivity.showProgress(activity, false);
                    CompleteUserInformationActivity.showStateDialog(activity, userState);
                    CompleteUserInformationActivity.setRequiredRefresh(activity, true);
                } else {
                    CompleteUserInformationActivity.finishWithResult(activity);
                }
            }

            public UserStateCallback() {
                super(1);
            }

            /**
             * Adapts the callback to Function1 for fetchUserState: it casts the argument to
             * UserState and returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                onUserState((UserState) o);
                return Unit.INSTANCE;
            }
        }
        activity.repository.fetchUserState(activity, false, new UserStateCallback());
    }

    /**
     * Clears the birthdate error and opens the picker on the date currently in the shared
     * calendar. Calendar.MONTH is zero-based, as DatePickerDialog expects, so no offset is
     * applied.
     */
    public static final void showDatePicker(CompleteUserInformationBinding formBinding, CompleteUserInformationActivity activity, View view) {
        formBinding.birthdateLayout.setErrorEnabled(false);
        BirthDateCalendar calendar;
        new DatePickerDialog(activity, R.style.DataPickerBirthDateTheme, activity.dateSetListener,
                (calendar = BirthDateCalendar.INSTANCE).getCalendar().get(Calendar.YEAR), calendar.getCalendar().get(Calendar.MONTH),
                calendar.getCalendar().get(Calendar.DAY_OF_MONTH)).show();
    }

    public static final void onGenderChecked(CompleteUserInformationBinding formBinding, CompleteUserInformationActivity activity, RadioGroup group, int checkedId) {
        formBinding.genderErrorView.setText(activity.helperText);
    }

    public static final void onSubmitClicked(CompleteUserInformationActivity activity, View view) {
        activity.submitForm();
    }

    /**
     * Passes year, month and day to BirthDateCalendar.setDate exactly as the picker reports them;
     * for example, 3 March arrives as month 2. The display is then redrawn from the shared
     * calendar.
     */
    public static final void onDateSet(CompleteUserInformationActivity activity, DatePicker view, int year, int month, int dayOfMonth) {
        BirthDateCalendar.INSTANCE.setDate(year, month, dayOfMonth);
        activity.updateBirthdateDisplay();
    }

    /**
     * Any other ErrorResponse type only dismisses the dialog and leaves the screen open.
     */
    public static final void onRetryClicked(CompleteUserInformationViewModel.ErrorResponse errorResponse, CompleteUserInformationActivity activity, DialogInterface dialog, int which) {
        // A failed submit is retried, a failed load is reloaded
        if (errorResponse instanceof CompleteUserInformationViewModel.SubmitError) {
            activity.submitForm();
        } else if (errorResponse instanceof CompleteUserInformationViewModel.LoadError) {
            CompleteUserInformationViewModel retryViewModel = activity.viewModel;
            if (retryViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                retryViewModel = null;
            }
            retryViewModel.load();
        }
        dialog.dismiss();
    }

    /**
     * Leaves without retrying; requiredRefresh keeps whatever value it already had.
     */
    public static final void onCancelClicked(CompleteUserInformationActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishWithResult();
    }

    public static final void showStateDialog(CompleteUserInformationActivity activity, UserState userState) {
        activity.showStateDialog(userState);
    }

    public static final void finishWithResult(CompleteUserInformationActivity activity) {
        activity.finishWithResult();
    }

    /**
     * These static accessors let the text watchers and UserStateCallback reach the activity's
     * fields and methods.
     */
    public static final String getHelperText(CompleteUserInformationActivity activity) {
        return activity.helperText;
    }

    public static final String getRequiredError(CompleteUserInformationActivity activity) {
        return activity.requiredError;
    }

    /**
     * Returns the field unchanged, so the caller still checks it for null.
     */
    public static final CompleteUserInformationViewModel getViewModel(CompleteUserInformationActivity activity) {
        return activity.viewModel;
    }

    public static final void setRequiredRefresh(CompleteUserInformationActivity activity, boolean requiredRefresh) {
        activity.requiredRefresh = requiredRefresh;
    }

    public static final void showProgress(CompleteUserInformationActivity activity, boolean visibility) {
        activity.showProgress(visibility);
    }

    /**
     * Has no members besides its constructors; the static Companion field holds its single
     * instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion( DefaultConstructorMarker $constructor_marker) {
                this();
        }
    }
}
