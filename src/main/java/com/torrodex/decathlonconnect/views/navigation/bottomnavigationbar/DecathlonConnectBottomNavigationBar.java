/*
 * Bottom navigation bar wrapping a view-binding navigation view, with helpers to select a tab,
 * forward tab selections and show count badges on the sports and devices items. Both listener
 * setters install their listener on the same navigation view; setOnItemSelectedListener keeps one
 * listener, so the later call replaces the earlier one. The badge methods share a rule: zero
 * removes the badge, and any other value is shown as its number.
 */
package com.torrodex.decathlonconnect.views.navigation.bottomnavigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

import unnamed.BottomNavigationBarBinding;
import unnamed.TabSelectionListener;

/**
 * The type Decathlon connect bottom navigation bar.
 */
public class DecathlonConnectBottomNavigationBar extends ConstraintLayout {

    /**
     * Badge value meaning no badge. Both badge methods remove the badge when given it.
     */
    private static final int POI_ID_NOT_DISPLAYED = 0;

    public BottomNavigationBarBinding binding;

    /**
     * Instantiates a new bottom navigation bar.
     *
     * @param context the activity context
     * @param attrs   the attribute set
     */
    public DecathlonConnectBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context activityContext) {
        final LayoutInflater inflater = LayoutInflater.from(activityContext);
        // Inflating with attachToParent set to true adds the layout as a child of this view.
        this.binding = BottomNavigationBarBinding.inflate(inflater, this, true);
    }

    /**
     * Bind tab selected listener.
     */
    public void bindItemSelectionListener() {
        binding.navigationView.setOnItemSelectedListener(
            item -> onNavItemSelected(item)
        );
    }

    /**
     * Set tab listener to listen to tabs selection.
     *
     * @param listener the listener
     */
    public void setTabListener(final TabSelectionListener listener) {
        binding.navigationView.setOnItemSelectedListener(
            item -> notifyTabSelected(listener, item)
        );
    }

    public static boolean notifyTabSelected(
        final TabSelectionListener tabListener,
        final MenuItem item
    ) {
        tabListener.onTabSelected(item.getItemId());
        // Returning true lets the navigation view show the tapped item as selected.
        return true;
    }

    public static boolean onNavItemSelected(MenuItem item) {
        // Returning false leaves the tapped item unselected in the navigation view.
        return false;
    }

    public void setPositionTabById(final int itemId) {
        final MenuItem menuItem = binding.navigationView.getMenu().findItem(itemId);
        // An id that is not in the menu is ignored.
        if (menuItem != null) {
            menuItem.setChecked(true);
        }
    }

    public void setUnknownSportAvailable(final int poiId) {
        if (poiId != POI_ID_NOT_DISPLAYED) {
            // getOrCreateBadge reuses an existing badge, so repeated calls only update the number;
            // a value of 3 shows a badge reading 3.
            binding.navigationView.getOrCreateBadge(R.id.menu_bottomnavigationview_sports).setNumber(poiId);
        } else {
            binding.navigationView.removeBadge(R.id.menu_bottomnavigationview_sports);
        }
    }

    public void setFirmwareUpgradeAvailable(final int poiId) {
        if (poiId != POI_ID_NOT_DISPLAYED) {
            binding.navigationView.getOrCreateBadge(R.id.menu_bottomnavigationview_devices).setNumber(poiId);
        } else {
            binding.navigationView.removeBadge(R.id.menu_bottomnavigationview_devices);
        }
    }
}
