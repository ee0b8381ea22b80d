/*
 * Screen for editing the sport, day and name of a recorded activity, kept passive: each click and
 * name edit goes to the injected presenter, and the presenter updates the screen back through the
 * contract methods. onCreate binds the views, injects the presenter, sets up the toolbar and
 * listeners, registers this view with the presenter, and only then passes in the activity id. The
 * sport is picked in SportSelectionActivity with request code 0, and the date in the nested
 * DatePickerFragment; both results go back to the presenter. The screen closes through
 * finishWithResult, which returns an action id and the activity id to its caller.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.screens.generic.sports.SportSelectionActivity;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import java.util.Calendar;

import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.SportDetailsEditionPresenter;
import unnamed.SportDetailsEditionViewContract;

/**
 * Screen for editing a recorded activity's sport, day and name. All decisions go to the presenter,
 * and the presenter drives this screen back through the SportDetailsEditionViewContract methods below.
 */
public class SportDetailsEditionView extends BaseActivity implements SportDetailsEditionViewContract {

    @BindView(R.id.sport_details_edition_toolbar)
    DecathlonConnectGenericToolbar toolbar;

    @BindView(R.id.sport_details_edition_sport_value)
    TextView sportValue;

    @BindView(R.id.sport_details_edition_day_value)
    TextView dayValue;

    @BindView(R.id.sport_details_edition_name_value)
    EditText nameValue;

    @BindView(R.id.sport_details_edition_name_clear_button)
    ImageView clearButton;

    @BindView(R.id.sport_details_edition_save_button)
    Button saveButton;

    /**
     * Forwards user edits of the name to the presenter; it is attached to nameValue only inside
     * setName, so edits are reported only after the presenter has set a name once.
     */
    public TextWatcher nameWatcher;
    @Inject
    public SportDetailsEditionPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sport_details);

        // Views must be bound before the toolbar and listener setup below, which dereference the
        // bound fields.
        ButterKnife.bind(this);
        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);

        this.setSupportActionBar(toolbar.getToolbar());

        toolbar.setTitle(getString(R.string.sport_details_edition_title), DecathlonConnectGenericToolbar.TitlePosition.LEFT);
        toolbar.setLeftActionIcon(ContextCompat.getDrawable(this, R.drawable.icon_close_white));
        toolbar.setRightActionIcon(ContextCompat.getDrawable(this, R.drawable.ic_delete_bin));
        toolbar.setClickListener(new DecathlonConnectGenericToolbar.ClickListener() {
            @Override
            public void onRightActionClicked() {
                presenter.onPlaybackReset();
            }

            @Override
            public void onLeftActionClicked() {
                presenter.onPlaybackPause();
            }
        });

        sportValue.setOnClickListener(this::onSportClick);
        dayValue.setOnClickListener(this::onDayClick);
        clearButton.setOnClickListener(this::onClearClick);

        // Each change sends the full current text, not the changed range, so the presenter always
        // sees the complete name.
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onTrackChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        };
        nameValue.setOnClickListener(this::onNameClick);
        // The view is registered before the id is passed on the next line, so the presenter
        // already has a screen to update while it loads the activity.
        presenter.onStateChanged(this);
        // The launching intent must carry extras; a missing ACTIVITY_ID key yields a null id here
        // rather than an exception.
        presenter.onMessage(getIntent().getExtras().getString("com.torrodex.decathlonconnect.extra.ACTIVITY_ID"));

        saveButton.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super.onDestroy, while this view is still intact.
        presenter.onPlaybackStart();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The clear button starts hidden on each resume and reappears only when the name field is
        // tapped (onNameClick).
        clearButton.setVisibility(View.GONE);
        super.onResume();
    }

    private void onSportClick(View v) {
        presenter.onBuffering();
    }

    private void onDayClick(View v) {
        presenter.onPlaybackStop();
    }

    private void onClearClick(View v) {
        presenter.onBufferingEnd();
    }

    private void onNameClick(View v) {
        // Only a hidden or gone button is changed, so repeated taps leave it as it is.
        if (clearButton.getVisibility() != View.VISIBLE) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private void onSaveClick(View v) {
        presenter.onPlaybackResume();
    }

    @Override
    public void showProgress() {
        toolbar.showProgress();
    }

    @Override
    public void disableSave() {
        saveButton.setEnabled(false);
    }

    @Override
    public void setDay(String date) {
        dayValue.setText(date);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        toolbar.hideProgress();
    }

    @Override
    public void showDatePicker() {
        SportDetailsEditionView.DatePickerFragment newFragment = new SportDetailsEditionView.DatePickerFragment();
        // The presenter is handed over through a setter, not fragment arguments, so a fragment
        // without it set drops the chosen date through the null check in onDateSet.
        newFragment.setPresenter(presenter);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void enableRightAction() {
        toolbar.setRightActionEnabled(true);
    }

    @Override
    public void showDeleteConfirmation() {
        // Yes routes to onDeleteConfirmed and Cancel routes to onDeleteCancelled; the presenter
        // decides what each outcome does.
        new androidx.appcompat.app.AlertDialog.Builder(SportDetailsEditionView.this)
                .setTitle(R.string.edit_activity_delete_confirmation_title)
                .setMessage(R.string.edit_activity_delete_confirmation_message)
                .setPositiveButton(R.string.generic_button_yes, this::onDeleteConfirmed)
                .setNegativeButton(R.string.generic_button_cancel, this::onDeleteCancelled)
                .create()
                .show();
    }

    public final void onDeleteConfirmed(DialogInterface dialog, int which) {
        presenter.onPlaybackError();
    }

    public final void onDeleteCancelled(DialogInterface dialog, int which) {
        presenter.onPlaybackComplete();
    }

    @Override
    public void showSport(Sports.Sport sport) {
        // Sport carries a string resource id, so the label follows the device language.
        sportValue.setText(getString(sport.getNameResId()));
    }

    @Override
    public void finishWithResult(final int result, final int actionId, final String activityId) {
        // The caller reads the result code plus the action id and activity id extras to learn what
        // happened to which activity.
        final Intent returnIntent = new Intent();
        returnIntent.putExtra("com.torrodex.decathlonconnect.extra.ACTION_ID", actionId);
        returnIntent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID", activityId);
        setResult(result, returnIntent);
        finish();
    }

    @Override
    public void setName(String name) {
        // The watcher is removed while text is set programmatically so the presenter does not
        // receive its own value back as a user edit, then re-added; this is also the only place it
        // is attached.
        nameValue.removeTextChangedListener(nameWatcher);
        nameValue.setText(name);
        nameValue.addTextChangedListener(nameWatcher);
    }

    @Override
    public void disableRightAction() {
        toolbar.setRightActionEnabled(false);
    }

    @Override
    public void openSportSelection(int sport) {
        Intent intent = new Intent(this, SportSelectionActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.SPORT_ID", sport);
        // Request code 0 is the one onActivityResult matches below.
        this.startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a request code 0 with RESULT_OK and a SPORT_ID extra is handled; cancelled results
        // or results without the extra are ignored. The getInt read on the next lines assumes data
        // is non-null whenever the result is RESULT_OK.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("com.torrodex.decathlonconnect.extra.SPORT_ID")) {
                    int selectedSport = data.getExtras().getInt("com.torrodex.decathlonconnect.extra.SPORT_ID");
                    presenter.onSeek(selectedSport);
                }
            }
        }
    }

    @Override
    public void enableSave() {
        saveButton.setEnabled(true);
    }

    /**
     * Date dialog that opens on today's date and passes the chosen date to the presenter it was
     * given.
     */
    public static class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

        public SportDetailsEditionPresenter presenter;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March arrives as 2;
            // onDateSet also passes a zero-based month, e.g. 15 March 2024 goes to the presenter
            // as (2024, 2, 15).
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(requireContext(), this, year, month, day);
        }

        public void setPresenter(SportDetailsEditionPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (presenter != null) {
                presenter.onProgressChanged(year, month, day);
            }
        }
    }
}
