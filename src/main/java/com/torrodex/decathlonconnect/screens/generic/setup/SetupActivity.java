/*
 * Runs a step-by-step setup flow. Each step is a fragment swapped into one holder and tagged with
 * its SCREEN tag, and the click handlers use that tag to find the step again before passing
 * validate or cancel to the injected presenter. The presenter drives the activity back through the
 * SetupView callbacks: it shows steps, toggles the cancel button and progress bar, finishes with a
 * result or opens another screen. The starting step, config model and user device are read from
 * intent extras on each resume and passed to the presenter's start. ScreenFlow keeps the ordered
 * steps and the tutorial page index in static fields, so everything in the process shares one
 * flow, and next and previous read the array that init stored.
 */
package com.torrodex.decathlonconnect.screens.generic.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.onboarding.OnboardingActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;

import javax.inject.Inject;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.SetupFragmentFactory;
import unnamed.SetupPresenter;
import unnamed.SetupView;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.util.Pair;
public class SetupActivity extends BaseActivity implements SetupView {

    @BindView(R.id.button_setup_validate)
    public Button validate;

    @BindView(R.id.button_setup_cancel)
    public Button cancel;

    @BindView(R.id.progressbar_setup_progress)
    public ProgressBar mProgressBar;

    /**
     * presenter
     */
    @Inject
    public SetupPresenter presenter;

    /**
     * Step last committed by showScreen or showNextScreen; it is null until the first one, and
     * while it is null both click handlers do nothing.
     */
    public SCREEN currentScreen;
    /**
     * This field and userDevice are refreshed from the intent on every resume; a missing extra
     * leaves them null.
     */
    public ConfigDeviceModel configModel;
    public UserDeviceSdk userDevice;

    // ------------------------ INHERITED METHODS -------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_connection_setup);
        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Must come after inject, because presenter is only set once the component has filled it.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so extras merged into this intent later by
        // copyArgumentsToIntent are seen when the presenter starts again.
        configModel = (ConfigDeviceModel) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL");
        userDevice = (UserDeviceSdk) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE");
        presenter.start((SCREEN) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.SCREEN"), configModel, userDevice);

    }

    @Override
    public void onDestroy() {
        // The view is detached before the activity is torn down, so the presenter stops calling
        // back into it.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK leads home; any other code, or a cancelled result, is
        // ignored here.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            openHome();
        }
    }

    // ----------------------------------- INTERFACE SetupView ---------------------------------
    @Override
    public void finishWithResult(int resultCode) {
        Intent intent = new Intent();
        // Echoes all extras of the launching intent back to the caller, including those merged in
        // by validated steps; an intent without extras gives an empty result intent.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showScreen(SCREEN nextScreen, int tutorialIndex) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            BaseFragment fragment = SetupFragmentFactory.create(nextScreen, tutorialIndex);
            //copy values from intent into the fragment
            fragment.setArguments(getIntent().getExtras());
            //set current position for tutorial
            fragment.setTutorialPosition(tutorialIndex);

            // The tag is what onValidate and onCancel later pass to findFragmentByTag, so each
            // step must have a distinct tag.
            fragmentTransaction.replace(R.id.fragment_setup_holder, fragment, SCREEN.tagOf(nextScreen));
            fragmentTransaction.commit();
            // commit only schedules the transaction, so currentScreen can name a step whose
            // fragment is not attached yet; the click handlers then find no fragment and ignore
            // the click.
            currentScreen = nextScreen;
            presenter.onScreenShown(fragment.getScreenOptions());
        } catch (Exception exception) {
            Logger.logThrowable("SetupActivity", "", exception);
        }
    }

    @Override
    public void showNextScreen(SCREEN nextScreen, int tutorialIndex) {
        // Performs the same steps as showScreen, with an extra debug log of the target step.
        Logger.debug("SetupActivity", "next screen=" + nextScreen);
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            BaseFragment fragment = SetupFragmentFactory.create(nextScreen, tutorialIndex);
            //copy values from intent into the fragment
            fragment.setArguments(getIntent().getExtras());
            //set current position for tutorial
            fragment.setTutorialPosition(tutorialIndex);

            fragmentTransaction.replace(R.id.fragment_setup_holder, fragment, SCREEN.tagOf(nextScreen));
            fragmentTransaction.commit();

            currentScreen = nextScreen;
            presenter.onScreenShown(fragment.getScreenOptions());
        } catch (Exception exception) {
            Logger.logThrowable("SetupActivity", "", exception);
        }
    }

    @Override
    public void showCancelButton() {
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCancelButton() {
        // INVISIBLE keeps the button's layout space, so the other views do not shift when cancel
        // is hidden.
        cancel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE, unlike hideCancelButton, also gives the progress bar's space back to the layout.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void openPairingSelectProduct() {
        Intent intent = new Intent(SetupActivity.this, PairingSelectProductActivity.class);
        // The next screen starts before this activity finishes with RESULT_OK, so the setup flow
        // leaves the back stack and its caller sees a success; the other open methods follow the
        // same order.
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void openConnection() {
        Intent intent = new Intent(SetupActivity.this, ConnectionActivity.class);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(SetupActivity.this, HomeTabHolderActivity.class);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void openOnboarding() {
        Intent intent = new Intent(SetupActivity.this, OnboardingActivity.class);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    // -----------------------------------------------------------------------------------------------
    // ---------------------------------- CLICKS ---------------------------------
    // -----------------------------------------------------------------------------------------------

    @OnClick
    public void onValidate() {
        Logger.debug("SetupActivity", "onValidate current=" + currentScreen);
        if (currentScreen != null) {
            // The fragment is found by the tag of the step last shown, not by holding a reference,
            // so it survives the fragment manager re-creating fragments.
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
                    .findFragmentByTag(SCREEN.tagOf(currentScreen));

            if (fragment != null) {
                // The mapping copies the fragment's result extras into this intent before the
                // presenter receives the pair, so later steps and finishWithResult see the values
                // that this step validated.
                presenter.onValidate(fragment.validate()
                        .map(stringStringPair -> {
                            return copyArgumentsToIntentChecked(fragment, (Pair) stringStringPair);
                        })
                );
            }
        }
    }

    @OnClick
    public void onCancel() {
        Logger.debug("SetupActivity", "onCancel current=" + currentScreen);
        if (currentScreen != null) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
                    .findFragmentByTag(SCREEN.tagOf(currentScreen));

            if (fragment != null) {
                // Unlike onValidate, no extras are copied, so a cancelled step adds nothing to the
                // intent.
                presenter.onCancel(fragment.cancel());
            }
        }
    }

    /**
     * a class to navigate in screen flow
     */
    public static class ScreenFlow {

        /**
         * Screen id of the step the flow is on; it is updated by next and previous, and current
         * turns it back into a SCREEN.
         */
        public static int currentScreenId;
        public static SCREEN[] flow;
        /**
         * Number of tutorial pages; the pages are numbered from zero through tutorialLength - 1.
         */
        public static int tutorialLength;
        public static int tutorialIndex;

        public static void init(final SCREEN[] flow, final Integer tutorialLength) {
            // The array is stored as given, not copied, and each constant records its own index in
            // it.
            ScreenFlow.flow = flow;
            for (int i = 0; i < flow.length; i++) {
                ScreenFlow.flow[i].setPositionInFlow(i);
            }
            // An empty array fails here on flow[0], and a null tutorialLength fails when it is
            // unboxed on the next line.
            ScreenFlow.currentScreenId = ScreenFlow.flow[0].getScreenId();
            ScreenFlow.tutorialLength = tutorialLength;
            tutorialIndex = 0;
        }

        public static Pair<SCREEN, Integer> current() {
            // An id that matches no constant comes back as UNKNOWN_SCREEN.
            return new Pair<>(SCREEN.fromScreenId(ScreenFlow.currentScreenId), tutorialIndex);
        }

        public static Pair<SCREEN, Integer> next(final SCREEN current) {
            //handle the possibility that we are currently in a tutorial, and pressed next, so we have to display the next step of the tuto
            if (current == SCREEN.FIRST_USE_TUTORIAL || current == SCREEN.SETTINGS_USE_TUTORIAL) {
                // With tutorialLength 3, next on a tutorial moves from page 0 to 1 and then to 2;
                // next on page 2 falls through and leaves the tutorial. currentScreenId does not
                // change while paging.
                if (tutorialIndex < tutorialLength - 1) {
                    tutorialIndex++;
                    return new Pair<>(current, tutorialIndex);
                }
            }

            tutorialIndex = 0;
            final int position = current.getPositionInFlow();
            // On the last entry of the flow, next returns EXIT and stores EXIT's id, for example
            // after the final step of [CGU, HEIGHT].
            if (position < ScreenFlow.flow.length - 1) {
                ScreenFlow.currentScreenId = ScreenFlow.flow[position + 1].getScreenId();
                return new Pair<>(ScreenFlow.flow[position + 1], tutorialIndex);
            } else {
                ScreenFlow.currentScreenId = SCREEN.EXIT.getScreenId();
                return new Pair<>(SCREEN.EXIT, tutorialIndex);
            }
        }

        public static Pair<SCREEN, Integer> previous(final SCREEN current) {
            //handle the possibility that we are currently in a tutorial, and pressed previous, so we have to display the previous step of the tuto
            if (current == SCREEN.FIRST_USE_TUTORIAL || current == SCREEN.SETTINGS_USE_TUTORIAL) {
                if (tutorialIndex > 0) {
                    tutorialIndex--;
                    return new Pair<>(current, tutorialIndex);
                }
            }

            // Reaching this line on SETTINGS_USE_TUTORIAL means its first page; going back returns
            // EXIT without changing currentScreenId or tutorialIndex.
            if (current == SCREEN.SETTINGS_USE_TUTORIAL && tutorialIndex == 0) {
                return new Pair<>(SCREEN.EXIT, tutorialIndex);
            }

            tutorialIndex = 0;
            // Uses the position recorded by the latest init, so the current screen must belong to
            // the flow passed there.
            final int position = current.getPositionInFlow();
            if (position > 0) {
                ScreenFlow.currentScreenId = ScreenFlow.flow[position - 1].getScreenId();
                if (ScreenFlow.flow[position - 1] == SCREEN.FIRST_USE_TUTORIAL) {
                    // Stepping back into FIRST_USE_TUTORIAL lands on its last page: with
                    // tutorialLength 3, the index becomes 2. SETTINGS_USE_TUTORIAL gets no such
                    // adjustment and starts at page 0.
                    tutorialIndex = tutorialLength - 1;
                }
                return new Pair<>(ScreenFlow.flow[position - 1], tutorialIndex);
            } else {
                // Going back from the first entry leaves the flow for PAIRING and stores that id.
                ScreenFlow.currentScreenId = SCREEN.PAIRING.getScreenId();
                return new Pair<>(SCREEN.PAIRING, tutorialIndex);
            }
        }
    }

    // Copies the extras of the fragment into the intent of the activity
    private Pair copyArgumentsToIntent(BaseFragment fragment, Pair screenResult) throws Exception {
        Bundle bundle = fragment.getResultExtras();
        if (bundle != null) {
            // putExtras merges the result extras into the intent, so a key the fragment returns
            // replaces the same key that was already in the intent.
            getIntent().putExtras(bundle);
        }
        return screenResult;
    }

    // Same as copyArgumentsToIntent, without declaring the checked exception so it can be used in a lambda
    public Pair copyArgumentsToIntentChecked(BaseFragment fragment, Pair screenResult) {
        // Any throwable is rethrown unchanged through sneakyRethrow; the throw inside it means its
        // return value is never used, and returning RuntimeException only lets this line be
        // written as a throw.
        try {
            return copyArgumentsToIntent(fragment, screenResult);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // T erases to Throwable at runtime, so the cast does not check anything and a checked
        // exception passes out without being wrapped.
        throw (T) throwable;
    }

    public enum SCREEN {
        CGU("cgu", 0),
        HEIGHT("height", 1),
        WEIGHT("weight", 2),
        LOGIN("login", 3),
        HOME("home", 4),
        PAIRING("pairing", 5),
        NONE("null", 6),
        EXIT("exit", 7),
        SLEEP("sleep", 8),
        WRIST("wrist", 9),
        ACTIVE_TIME("active_time", 10),
        ACTIVITY_GOAL_TYPE("activity_goal_type", 11),
        ACTIVITY_GOAL_VALUE("activity_goal_value", 12),
        FIRST_USE_TUTORIAL("first_use_tutorial", 13),
        SELECT_PROFILE("select_profile", 14),
        SETTINGS_USE_TUTORIAL("parameters_tutorial", 15),
        /**
         * Fallback returned by fromScreenId for any id that no other constant carries.
         */
        UNKNOWN_SCREEN("UNKNOWN_SCREEN", 400),
        ;

        private final String tag;
        private final int screenID;

        public static String tagOf(final SCREEN screen) {
            return screen.tag;
        }

        public int getScreenId() {
            return this.screenID;
        }

        public static SCREEN fromScreenId(final int screenId) {
            // Linear scan over all constants, where the first match wins; ids are unique here, so
            // at most one can match.
            for (SCREEN screen : SCREEN.values()) {
                if (screen.screenID == screenId) {
                    return screen;
                }
            }
            return UNKNOWN_SCREEN;
        }

        SCREEN(final String tag, final int screenId) {
            this.tag = tag;
            this.screenID = screenId;
        }

        /**
         * Mutable state held on the shared enum constant, set only by ScreenFlow.init; a screen
         * missing from the current flow keeps 0 or its position from an earlier init.
         */
        private int positionInFlow = 0;

        public int getPositionInFlow() {
            return this.positionInFlow;
        }

        public void setPositionInFlow(final int position) {
            this.positionInFlow = position;
        }
    }
}
