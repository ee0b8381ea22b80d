/*
 * Connects the pages activity's view fields to views in the inflated layout and clears them again.
 * The constructor looks up each view by id and casts it to the field's type, failing at once if
 * any view is missing or has the wrong type. unbind sets every bound field back to null and may
 * run only once, since the target reference it clears marks the bindings as gone.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.SwipeableViewPager;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import butterknife.internal.Utils;
public class PagesConfigurationsActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, where null marks the bindings as cleared.
     */
    public PagesConfigurationsActivity target;

    public PagesConfigurationsActivity_ViewBinding(PagesConfigurationsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from source or the view is not a SwipeableViewPager. The
        // quoted field name appears in that exception's message, and the same holds for each line
        // below.
        target.mCentralPager = Utils.findRequiredViewAsType(source, R.id.centralImage, "field 'mCentralPager'", SwipeableViewPager.class);
        target.previousScreen = Utils.findRequiredViewAsType(source, R.id.previousScreen, "field 'previousScreen'", ImageButton.class);
        target.nextScreen = Utils.findRequiredViewAsType(source, R.id.nextScreen, "field 'nextScreen'", ImageButton.class);
        target.leftAddScreen = Utils.findRequiredViewAsType(source, R.id.leftAddScreen, "field 'leftAddScreen'", ImageView.class);
        target.rightAddScreen = Utils.findRequiredViewAsType(source, R.id.rightAddScreen, "field 'rightAddScreen'", ImageView.class);
        target.removeValue = Utils.findRequiredViewAsType(source, R.id.removeValue, "field 'removeValue'", ImageView.class);
        target.addValue = Utils.findRequiredViewAsType(source, R.id.addValue, "field 'addValue'", ImageView.class);
        target.mValuesRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mValuesRecycler'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", DecathlonConnectGenericToolbar.class);
        target.mScreenIndicator = Utils.findRequiredViewAsType(source, R.id.screenIndicator, "field 'mScreenIndicator'", TextView.class);
        target.mTrash = Utils.findRequiredViewAsType(source, R.id.deleteCurrentScreen, "field 'mTrash'", ImageButton.class);
        target.mLeftAddScreenContainer = Utils.findRequiredViewAsType(source, R.id.leftAddScreenContainer, "field 'mLeftAddScreenContainer'", ConstraintLayout.class);
        target.mRightAddScreenContainer = Utils.findRequiredViewAsType(source, R.id.rightAddScreenContainer, "field 'mRightAddScreenContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PagesConfigurationsActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views, so no field points at
        // a view after unbinding.
        target.mCentralPager = null;
        target.previousScreen = null;
        target.nextScreen = null;
        target.leftAddScreen = null;
        target.rightAddScreen = null;
        target.removeValue = null;
        target.addValue = null;
        target.mValuesRecycler = null;
        target.mToolbar = null;
        target.mScreenIndicator = null;
        target.mTrash = null;
        target.mLeftAddScreenContainer = null;
        target.mRightAddScreenContainer = null;
    }
}
