/*
 * Turns each edit of the steps field into a whole-number step count for the fragment's presenter;
 * empty, non-numeric or out-of-range text sends 0.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings;

public class StepsTextWatcher extends HomeSettingsFragment.BaseTextWatcher {

        private final HomeSettingsFragment fragment;

        public StepsTextWatcher(final HomeSettingsFragment fragment) {
            // Binds the inner BaseTextWatcher to this fragment as its enclosing instance.
            fragment.super();
            this.fragment = fragment;
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            try {
                fragment.presenter.setStrideStepsNumber(Integer.parseInt(s.toString()));
            } catch (final NumberFormatException exception) {
                fragment.presenter.setStrideStepsNumber(0);
            }
        }
    }
