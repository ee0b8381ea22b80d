/*
 * Abstract base for full-screen success and failure screens with an icon, a title, a message and
 * five clickable areas, each shown, hidden or labelled through setter methods. Every click goes
 * through onClick, which logs an analytics action and then dispatches to cancel, retry, the
 * right-hand button or support. trackErrorEvent builds those analytics events, and subclasses
 * shape them by supplying the device model, the error id and whether tracking is on. onCreate
 * binds the views, injects dependencies and attaches the presenter before it logs the first prompt
 * event; onDestroy passes null to the presenter.
 */
package com.torrodex.decathlonconnect.screens.generic.successfailure;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.generic.exceptions.CustomException;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Objects;

import unnamed.ActivityHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AnalyticsParam;
import unnamed.BaseActivity;
import unnamed.ContextHelper;
import unnamed.DeviceModelProperty;
import unnamed.EventHelper;
import unnamed.Navigator;
import io.reactivex.schedulers.Schedulers;
import unnamed.SuccessFailurePresenter;
import unnamed.SuccessFailureView;
import unnamed.ZendeskSupportManager;

public abstract class SuccessFailureGenericActivity extends BaseActivity implements SuccessFailureView {

    /**
     * Log tag is the simple name of this base class, not of the running subclass.
     */
    public static final String tag = SuccessFailureGenericActivity.class.getSimpleName();

    @BindView(R.id.imageview_generic_successfailure_icon) public ImageView imageviewGenericSuccessfailureIcon;
    @BindView(R.id.textview_generic_successfailure_title) public TextView textviewGenericSuccessfailureTitle;
    @BindView(R.id.textview_generic_successfailure_message) public TextView textviewGenericSuccessfailureMessage;
    @BindView(R.id.button_generic_successfailure_cancelbutton)
    public Button buttonGenericSuccessfailureCancelbutton;
    @BindView(R.id.button_generic_successfailure_centerbutton)
    public Button buttonGenericSuccessfailureCenterbutton;
    @BindView(R.id.button_generic_successfailure_contact_us) public LinearLayout buttonGenericSuccessfailureContactUs;
    @BindView(R.id.tv_contact_us) public TextView tvContactUs;
    @BindView(R.id.button_generic_successfailure_leftdownbutton)
    public Button buttonGenericSuccessfailureLeftdownbutton;
    @BindView(R.id.button_generic_successfailure_rightdownbutton)
    public Button buttonGenericSuccessfailureRightdownbutton;

    public SuccessFailurePresenter presenter;
    public ZendeskSupportManager zendeskHelper;
    public ContextHelper contextHelper;
    public ActivityHelper helper;
    public Navigator navigator;
    public ZendeskSupportManager support;
    public EventHelper eventHelper;

    /**
     * super.onBackPressed is never called, so the user can leave only through one of the buttons.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Runs once support initialisation succeeds and opens its request list.
     */
    private void onSupportSuccess() throws Exception {
        support.startRequestListActivity(this);
    }

    /**
     * The failure is logged with an empty message and the request list is still opened, so the
     * user reaches support either way.
     */
    private void onSupportError(Throwable throwable) throws Exception {

        Logger.logThrowable(tag, "", throwable);
        support.startRequestListActivity(this);
    }

    /**
     * The dialog uses the error details as its body and the error code as its title.
     */
    private void onErrorMessageClicked(String details, CustomException e, View v) {

        showAlertDialog(details, e.getErrorCode());
    }

    /**
     * Each text setter also forces its view to VISIBLE, so setting text is enough to show a
     * button.
     */
    public void setCancelButtonText(int textId) {

        buttonGenericSuccessfailureCancelbutton.setVisibility(View.VISIBLE);
        buttonGenericSuccessfailureCancelbutton.setText(textId);
    }

    public void setCenterButtonText(int textId) {

        buttonGenericSuccessfailureCenterbutton.setVisibility(View.VISIBLE);
        buttonGenericSuccessfailureCenterbutton.setText(textId);
    }

    public void setContactUsText(int textId) {
        buttonGenericSuccessfailureContactUs.setVisibility(View.VISIBLE);
        tvContactUs.setText(textId);
    }

    /**
     * Unlike setContactUsText, this can hide the row, and it uses GONE so the row frees its layout
     * space.
     */
    public void setContactUsVisible(Boolean visible) {
        if(visible){
            buttonGenericSuccessfailureContactUs.setVisibility(View.VISIBLE);
        } else { buttonGenericSuccessfailureContactUs.setVisibility(View.GONE);}
    }

    public void setLeftButtonText(int textId) {

        buttonGenericSuccessfailureLeftdownbutton.setVisibility(View.VISIBLE);
        buttonGenericSuccessfailureLeftdownbutton.setText(textId);
    }

    /**
     * Applies the same padding, in pixels, to all four sides.
     */
    public void setRightButtonPadding(int padding) {

        buttonGenericSuccessfailureRightdownbutton.setPadding(padding, padding, padding, padding);
    }

    public void setRightButtonText(int textId) {

        buttonGenericSuccessfailureRightdownbutton.setVisibility(View.VISIBLE);
        buttonGenericSuccessfailureRightdownbutton.setText(textId);
    }

    /**
     * Hidden means GONE rather than INVISIBLE, so the button frees its layout space.
     */
    public void setRightButtonVisible(boolean visible) {
        buttonGenericSuccessfailureRightdownbutton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIcon(int drawableId) {

        imageviewGenericSuccessfailureIcon.setVisibility(View.VISIBLE);
        imageviewGenericSuccessfailureIcon.setImageResource(drawableId);
    }

    /**
     * Only forwards the value; this class does nothing else with the timeout.
     */
    public void setTimeout(long millis) {

        presenter.setTimeout(millis);
    }

    /**
     * details is the error type name, a newline, then the description; for example, type name X
     * and description Y give X, newline, Y. The message text itself is left unchanged, and tapping
     * it opens the dialog.
     */
    public void showErrorDetails(CustomException e) {

        String details = e.getErrorType().name() + "\n" + e.getDescription();

        textviewGenericSuccessfailureMessage.setOnClickListener(
                v -> onErrorMessageClicked(details, e, v));
    }

    /**
     * Takes a plain String, unlike the resource-id setters, and does not change visibility.
     */
    public void setTitle2(String title) {

        textviewGenericSuccessfailureTitle.setText(title);
    }

    public void setMessage2(String description) {

        textviewGenericSuccessfailureMessage.setText(description);
    }

    /**
     * The OK button's listener is empty, so a tap only closes the dialog.
     */
    public void showAlertDialog(String message, String title) {

        new AlertDialog.Builder(this, R.style.AppTheme_AlertDialogDecat)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.generic_button_ok, (dialog, which) -> {
                })
                .create()
                .show();
    }

    public void openSupportTicket() {
        try {
            // The open event is logged before initialisation starts, so the attempt is recorded
            // even when initialisation fails.
            analytics.logEvent("support_ticketcomponent_opened",
                    new AnalyticsParam("source", "error_screen"));

            // Initialisation is subscribed on the io scheduler, and both callbacks run on the main
            // thread, where they start an activity.
            support.initAsync(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSupportSuccess, this::onSupportError);
        } catch (IllegalArgumentException e) {

            // Reached only when building the call chain throws IllegalArgumentException; errors
            // emitted later go to onSupportError. In this case the user sees a long toast instead
            // of the request list.
            Logger.logThrowable(tag, "", e);
            Toast.makeText(this, R.string.zendesk_error_message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * One handler serves all five clickable views and tells them apart by view id.
     */
    @OnClick(value = {R.id.button_generic_successfailure_cancelbutton,
            R.id.button_generic_successfailure_centerbutton,
            R.id.button_generic_successfailure_contact_us,
            R.id.button_generic_successfailure_leftdownbutton,
            R.id.button_generic_successfailure_rightdownbutton}) public void onClick(View view) {

        switch (view.getId()) {
            // The cancel and left-down buttons share the same action and the same "cancel" event.
            case R.id.button_generic_successfailure_cancelbutton:
            case R.id.button_generic_successfailure_leftdownbutton:
                trackErrorEvent("cancel");
                onCancelClicked();
                break;
            // The right-down button is the only one that logs no analytics action.
            case R.id.button_generic_successfailure_rightdownbutton:
                onRightDownClicked();
                break;
            case R.id.button_generic_successfailure_centerbutton:
                trackErrorEvent("try_again");
                onTryAgainClicked();
                break;
            case R.id.button_generic_successfailure_contact_us:
                trackErrorEvent("contact_us");
                openSupportTicket();
                break;
            default:
                // Do nothing
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_successfailure);
        ButterKnife.bind(this);

        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);

        presenter.attachView(this);
        // A null action logs error_prompted once per creation, after the presenter is attached.
        trackErrorEvent(null);
    }

    @Override
    public void onDestroy() {
        // Counterpart of the attach in onCreate, done before super.onDestroy.
        presenter.attachView(null);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    /**
     * Declared final, so subclasses can shape the event only through the three abstract methods
     * below. Each optional parameter is built only when its source is non-null.
     */
    public final void trackErrorEvent(String action) {

        if (!shouldTrackEvents()) {
            return;
        }

        ConfigDeviceModel deviceModel = getDeviceModel();
        DeviceModelProperty deviceModelProperty = deviceModel != null ? new DeviceModelProperty(deviceModel) : null;

        String errorId = getErrorId();
        AnalyticsParam errorIdProperty = errorId != null ? new AnalyticsParam("error_id", errorId) : null;

        AnalyticsParam actionProperty = action != null ? new AnalyticsParam("action", action) : null;

        // A non-null action selects error_action: for example, "cancel" logs error_action with
        // action=cancel. A null action logs error_prompted with no action parameter.
        String eventName = action != null ? "error_action" : "error_prompted";

        // Nulls are filtered out, so the list holds zero to three parameters. With no device
        // model, no error id and a null action, the event is logged with an empty list.
        analytics.logEventWithParams(eventName, Stream.<AnalyticsParam>of(deviceModelProperty, errorIdProperty, actionProperty)
                .filter(Objects::nonNull)
                .collect(Collectors.toList()));
    }

    /**
     * May return null, in which case no device property is sent.
     */
    public abstract ConfigDeviceModel getDeviceModel();

    /**
     * May return null, in which case no error_id parameter is sent.
     */
    public abstract String getErrorId();

    /**
     * When this returns false, trackErrorEvent returns before it reads the device model or the
     * error id.
     */
    public abstract boolean shouldTrackEvents();
}
