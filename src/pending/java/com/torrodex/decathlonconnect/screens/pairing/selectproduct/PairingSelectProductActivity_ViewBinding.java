/*
 * Binds PairingSelectProductActivity's toolbar, select button, device pager, two arrow images and
 * page indicator to views under a source view. It also wires the button and both arrows to the
 * activity's onClick. The three clickable views are kept in fields here, so unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.torrodex.decathlonconnect.screens.pairing.selectproduct;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;
public class PairingSelectProductActivity_ViewBinding implements Unbinder {
    public PairingSelectProductActivity target;

    /**
     * Held only so unbind can remove the listener set on each of these views.
     */
    public View selectButtonView;
    public View arrowLeftView;
    public View arrowRightView;

    public PairingSelectProductActivity_ViewBinding(PairingSelectProductActivity target, View source) {
        this.target = target;

        target.pairingSelectproductToolbar = Utils.findRequiredViewAsType(source, R.id.pairing_selectproduct_toolbar, "field 'pairingSelectproductToolbar'", DecathlonConnectGenericToolbar.class);
        // The lookup is split into findRequiredView and castView so the untyped view can also take
        // a click listener; the description names both the field and onClick for the error text.
        View view = Utils.findRequiredView(source, R.id.button_pairing_selectproduct_select, "field 'buttonPairingSelectproductSelect' and method 'onClick'");
        target.buttonPairingSelectproductSelect = Utils.castView(view, R.id.button_pairing_selectproduct_select, "field 'buttonPairingSelectproductSelect'", AppCompatButton.class);
        selectButtonView = view;
        // The listener forwards the clicked view to target.onClick, so the button and both arrows
        // share one handler that must tell them apart by the view it receives.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager has no click handler, so it uses the single-step typed lookup.
        target.mDevice_selection_pager = Utils.findRequiredViewAsType(source, R.id.device_selection_pager, "field 'mDevice_selection_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.device_select_arrow_left, "field 'device_select_arrow_left' and method 'onClick'");
        target.device_select_arrow_left = Utils.castView(view, R.id.device_select_arrow_left, "field 'device_select_arrow_left'", ImageView.class);
        arrowLeftView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_select_arrow_right, "field 'device_select_arrow_right' and method 'onClick'");
        target.device_select_arrow_right = Utils.castView(view, R.id.device_select_arrow_right, "field 'device_select_arrow_right'", ImageView.class);
        arrowRightView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The page indicator is bound as a TabLayout, and a view of another class fails the
        // lookup.
        target.device_select_page_indicator = Utils.findRequiredViewAsType(source, R.id.device_select_page_indicator, "field 'device_select_page_indicator'", TabLayout.class);
    }

    @Override
    public void unbind() {
        PairingSelectProductActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, then the three listener views kept by this
        // binding.
        target.pairingSelectproductToolbar = null;
        target.buttonPairingSelectproductSelect = null;
        target.mDevice_selection_pager = null;
        target.device_select_arrow_left = null;
        target.device_select_arrow_right = null;
        target.device_select_page_indicator = null;

        // Listeners are removed as well as references, because each anonymous listener keeps the
        // activity captured from the constructor's target parameter.
        selectButtonView.setOnClickListener(null);
        selectButtonView = null;
        arrowLeftView.setOnClickListener(null);
        arrowLeftView = null;
        arrowRightView.setOnClickListener(null);
        arrowRightView = null;
    }
}
