/*
 * Hosts the sport picker screen and hands its logic to an injected presenter. onCreate reads the
 * intent extras, links the presenter to this view and asks it to show a sport. The presenter then
 * calls back into showSportList, showProgress, showError, returnSportId or returnActivityResult,
 * while picker changes and button taps are forwarded to it. showError, returnSportId and
 * returnActivityResult each set an activity result before finishing, and the presenter is disposed
 * in onDestroy.
 */
package com.torrodex.decathlonconnect.screens.generic.sports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

import unnamed.ActivationListView;
import unnamed.BaseActivity;
import unnamed.SportDefaults;
import unnamed.SportSelectionView;

/**
 * it is a activity screen dedicated to UI operations during activity type selection flow
 *
 */
public class SportSelectionActivity extends BaseActivity implements SportSelectionView {

    @BindView(R.id.pickerview_sports_selectsport)
    protected ModalScreenPickerView pickerviewSportsSelectsport;
    @BindView(R.id.button_sports_selectsport_cancel)
    Button buttonSportsSelectsportCancel;
    @BindView(R.id.button_sports_selectsport_validate)
    Button buttonSportsSelectsportValidate;
    @BindView(R.id.progressbar_sports_selectsport_progress)
    protected ProgressBar progressbarSportsSelectsportProgress;

    /**
     * Not assigned in this class; onCreate relies on the application component's inject call to
     * fill it before setPresenter is reached.
     */
    public ActivationListView presenter;

    @Override
    public void showSportList(final String[] sports, final int id) {
        // id becomes the picker position, so it indexes into sports. The listener is attached
        // after setValue, so this initial position is not passed to the presenter through
        // onPickerValueChanged.
        pickerviewSportsSelectsport.setDisplayedValues(sports);
        pickerviewSportsSelectsport.setValue(id);
        pickerviewSportsSelectsport.setOnValueChangedListener((picker, oldVal, newVal) -> SportSelectionActivity.this.onPickerValueChanged(picker, oldVal, newVal));
    }

    @Override
    public void showError(final String error) {
        String message = "Error" + error;
        Toast.makeText(SportSelectionActivity.this, message, Toast.LENGTH_SHORT).show();
        // The screen closes with RESULT_CANCELED and no data, so the caller receives no sport id.
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @Override
    public void showProgress() {
        progressbarSportsSelectsportProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift when
        // progress toggles.
        progressbarSportsSelectsportProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the new picker position is handed on, as the count passed to presenter.showCount.
     */
    public final void onPickerValueChanged(final NumberPickerView picker, final int oldVal, final int newVal) {
        presenter.showCount(newVal);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_selection);
        ButterKnife.bind(this);
        ((DecathlonConnectApplication) getApplication()).getApplicationComponent().inject(this);

        // A supplied SPORT_ID means a sport is already chosen, so selection is turned off and that
        // sport is looked up; otherwise SportDefaults.defaultSport is used and the picker stays
        // selectable.
        final boolean isCurrentSport = getIntent().hasExtra("com.torrodex.decathlonconnect.extra.SPORT_ID");
        presenter.setPresenter(this);
        presenter.setSelectable(!isCurrentSport);
        // If the SPORT_ID extra holds no int, the default sport's code is read instead.
        final Sports.Sport getSportId = isCurrentSport ? Sports.findByCode(getIntent().getIntExtra
                ("com.torrodex.decathlonconnect.extra.SPORT_ID", SportDefaults.defaultSport.getCode()), SportDefaults.defaultSport) : SportDefaults.defaultSport;
        final boolean updateCacheAndRemote = getIntent().getBooleanExtra("com.torrodex.decathlonconnect.extra.UPDATE_CACHE_AND_REMOTE", false);

        boolean hasToImportActivity = true;
        String activityIdToImport = null;

        // the flag is only set when an existing activity id is given
        if (getIntent().hasExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID")) {
            activityIdToImport = getIntent().getStringExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID");
        }else if(getIntent().hasExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID")) {
            // The long id is turned into text so that both branches give showSport a string; a
            // missing long becomes "-1", and 42 becomes "42".
            activityIdToImport = String.valueOf(getIntent().getLongExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID", -1));
            hasToImportActivity = false;
        }else{
            hasToImportActivity = false;
        }

        // Three cases reach here: an existing id gives (id, true), an import id gives (id as text,
        // false), and neither gives (null, false).
        presenter.showSport(activityIdToImport, hasToImportActivity, getSportId, updateCacheAndRemote);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.dispose();
	}

    @OnClick( {R.id.button_sports_selectsport_cancel, R.id.button_sports_selectsport_validate
    })
    public void onViewClicked(View view) {
        // Cancel calls presenter.showContent and validate calls presenter.hideContent; any other
        // view id is ignored.
        switch (view.getId()) {
            case R.id.button_sports_selectsport_cancel:
              presenter.showContent();
                break;
            case R.id.button_sports_selectsport_validate:
                presenter.hideContent();
                break;
        }
    }

    @Override
    public void returnActivityResult(Long activityID, final String activityType, final String tags) {
        // SportDetailsActivity receives activityType under the EXISTING_ACTIVITY_ID key and tags
        // under MODEL_ID. The caller is then also given activityType, and activityID when present,
        // before this screen finishes.
        Intent data = new Intent(this, SportDetailsActivity.class);
        data.putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", activityType);
        data.putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", tags);
        startActivity(data);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", activityType);
        // A null activityID leaves ACTIVITY_TO_IMPORT_ID out of the result intent instead of
        // storing null under it.
        if(activityID != null){
            resultIntent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID", activityID);
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void returnSportId(int sportId) {
        final Intent data = new Intent();
        // The sport id goes back under the same SPORT_ID key that onCreate reads from its own
        // intent.
        data.putExtra("com.torrodex.decathlonconnect.extra.SPORT_ID", sportId);
        setResult(RESULT_OK, data);
        close();
    }

}
