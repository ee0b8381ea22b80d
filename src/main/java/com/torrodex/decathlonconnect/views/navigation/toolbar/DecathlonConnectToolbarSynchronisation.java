/*
 * An AppBarLayout for a synchronisation bar that inflates its layout and binds seven views at
 * construction, then exposes the title and inner Toolbar. A NotificationScheduler and a
 * FirmwareUpgradeManager arrive later through setters. Setting the manager registers whatever
 * firmwareCallback holds at that moment, so assigning the field afterwards registers nothing new.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.NotificationScheduler;

/**
 * Inflates its bar in the constructor. Its view fields are filled by
 * DecathlonConnectToolbarSynchronisation_ViewBinding.
 */
public class DecathlonConnectToolbarSynchronisation extends AppBarLayout {

    public NotificationScheduler bluetoothStateCentralizer;
    public FirmwareUpgradeManager firmwareUpgradeManager;
    /**
     * Not assigned in this class. Its value when setFirmwareUpgradeManager runs is the one added
     * as a listener.
     */
    public FirmwareUpgradeManager.UpgradeListener firmwareCallback;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dktctoolbar_synchronisation_titledefault)
    TextView dktctoolbarTitle;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.progressbar_dktctoolbar_sync_indeterminate)
    ProgressBar progressbarDktctoolbarSyncIndeterminate;
    @BindView(R.id.progressbar_dktctoolbar_sync_bar)
    MaterialProgressBar progressbarDktctoolbarSyncBar;
    @BindView(R.id.imageview_dktctoolbar_sync_arrow_down_left)
    ImageView imageviewDktctoolbarSyncArrowDownLeft;
    @BindView(R.id.imageview_dktctoolbar_sync_arrow_down_right)
    ImageView imageviewDktctoolbarSyncArrowDownRight;

    public void setBluetoothStateCentralizer(NotificationScheduler bluetoothStateCentralizer) {
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
    }

    public void setFirmwareUpgradeManager(FirmwareUpgradeManager firmwareUpgradeManager) {
        this.firmwareUpgradeManager = firmwareUpgradeManager;
        // Each call adds the callback to the given manager. Nothing is removed from a manager set
        // earlier.
        firmwareUpgradeManager.addListener(this.firmwareCallback);
    }

    public void setTitle(final String title) {
        // Null only after the binding's unbind has cleared it, and then the title is ignored.
        if (dktctoolbarTitle != null) {
            dktctoolbarTitle.setText(title);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public DecathlonConnectToolbarSynchronisation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must finish before bind, which throws if any of the seven ids is missing from
        // the layout.
        LayoutInflater.from(context).inflate(R.layout.view_dktc_toolbar_synchronisation, this);
        ButterKnife.bind(this);
    }

}
