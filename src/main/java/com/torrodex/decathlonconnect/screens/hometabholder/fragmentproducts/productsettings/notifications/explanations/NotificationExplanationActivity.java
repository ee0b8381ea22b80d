/*
 * Shows an explanation screen about notification access, reusing the generic success/failure
 * layout, and passes button presses to an injected presenter that decides what happens. onCreate
 * injects mPresenter through the application's component, sets the layout, attaches this view to
 * the presenter and fills the texts and buttons. onResume calls the presenter's resume each time
 * the screen comes back. The presenter drives the screen in turn through openNotificationSettings,
 * which opens the system notification-access settings, and closeWithResult, which ends the
 * activity with a result code.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;

import java.util.HashMap;

import unnamed.ScreenInjector;
import unnamed.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationExplanationPresenter;
import unnamed.NotificationExplanationView;

public final class NotificationExplanationActivity extends BaseActivity implements NotificationExplanationView {

    public static final String TAG = "NotificationExplanationActivity";

    public static final Companion Companion = new Companion(null);
    // MVP
    public NotificationExplanationPresenter mPresenter;

    /**
     * Needs setContentView to have run first, because every view comes from the current layout
     * through findCachedView; a missing id yields null and the first setter on it throws.
     */
    public final void initViews() {

        ImageView successImage = (ImageView) findCachedView(R.id.imageview_generic_successfailure_icon);
        successImage.setImageResource(R.drawable.ic_bluetooth_white);

        TextView title = (TextView) findCachedView(R.id.textview_generic_successfailure_title);
        title.setText(R.string.permission_notification_explanation_title);

        TextView message = (TextView) findCachedView(R.id.textview_generic_successfailure_message);
        message.setText(R.string.permission_notification_explanation_message);

        Button cancelButton = (Button) findCachedView(R.id.button_generic_successfailure_leftdownbutton);
        cancelButton.setText(R.string.generic_button_cancel);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NotificationExplanationActivity.this.getPresenter().onCancelClicked();
            }
        });

        Button okButton = (Button) findCachedView(R.id.button_generic_successfailure_rightdownbutton);
        okButton.setText(R.string.generic_button_ok);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NotificationExplanationActivity.this.getPresenter().onOkClicked();
            }
        });
    }

    /**
     * Returns the injected presenter, throwing UninitializedPropertyAccessException instead of
     * returning null when injection never set it; both click listeners go through here.
     */
    public final NotificationExplanationPresenter getPresenter() {
        NotificationExplanationPresenter presenter = this.mPresenter;
        if (this.mPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = this.getApplication();
        // Injection is skipped when the application is not a DecathlonConnectApplication or has no
        // component; mPresenter then stays null and the check below throws.
        DecathlonConnectApplication connectApplication = application instanceof DecathlonConnectApplication ? (DecathlonConnectApplication) application : null;
        if (connectApplication != null) {
            ScreenInjector appComponent = connectApplication.getAppComponent();
            if (appComponent != null) {
                appComponent.inject(this);
            }
        }

        this.setContentView(R.layout.activity_generic_successfailure_scrollview);
        NotificationExplanationPresenter presenter = this.mPresenter;
        if (this.mPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // The view is attached before initViews wires the buttons, so a click reaches a presenter
        // that already holds this activity.
        presenter.attachView(this);
        this.initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationExplanationPresenter presenter = this.mPresenter;
        if (this.mPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }

        // Runs on every return to the foreground, including after the user comes back from the
        // settings screen opened by openNotificationSettings.
        presenter.resume(this);
    }

    @Override
    public void openNotificationSettings() {
        Intent settingsIntent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        startActivity(settingsIntent);
    }

    @Override
    public void closeWithResult(int resultCode) {
        this.setResult(resultCode);
        this.finish();
    }

    public HashMap viewCache;

    /**
     * Creates the cache on first use and stores each looked-up view by id, so repeated lookups
     * skip findViewById; a null result is stored too, but being null it is looked up again on the
     * next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
