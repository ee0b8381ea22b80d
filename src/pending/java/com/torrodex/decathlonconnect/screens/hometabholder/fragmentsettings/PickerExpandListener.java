/*
 * Wires a height picker to the presenter only while its expandable row is open: expanding attaches
 * a listener that passes each newly picked index to setHeightIndex, and collapsing removes it, so
 * scrolling in a closed row sends nothing.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings;

import com.torrodex.decathlonconnect.views.buttons.SettingsButtonExpendable;
import com.torrodex.decathlonconnect.views.picker.GenericPickerView;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

public class PickerExpandListener implements SettingsButtonExpendable.OnViewExpandedListener {

        private final HomeSettingsFragment fragment;
        private final GenericPickerView picker;

        public PickerExpandListener(HomeSettingsFragment fragment, GenericPickerView picker) {
            this.fragment = fragment;
            this.picker = picker;
        }

        /**
         * Ignores the view and old value; only the new index matters.
         */
        private void onZoneValuePicked(final NumberPickerView view, final int oldPickerValue, final int newPickerValue) {
            fragment.presenter.setHeightIndex(newPickerValue);
        }

        @Override
        public void onViewExpanded() {
            picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onZoneValuePicked(picker, oldVal, newVal);
            });
        }

        @Override
        public void onViewCollapsed() {
            picker.setOnValueChangedListener(null);
        }
    }
