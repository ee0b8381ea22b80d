/*
 * Turns each edit of the distance field into a whole-number stride distance for the fragment's
 * presenter, sending 0 when the text won't parse, such as empty or non-numeric input.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings;

public class DistanceTextWatcher extends HomeSettingsFragment.BaseTextWatcher {

        private final HomeSettingsFragment fragment;

        public DistanceTextWatcher(final HomeSettingsFragment fragment) {
            // BaseTextWatcher is an inner class, so it must be created with this fragment as its
            // enclosing instance.
            fragment.super();
            this.fragment = fragment;
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            try {
                fragment.presenter.setStrideDistance(Integer.parseInt(s.toString()));
            } catch (final NumberFormatException exception) {
                fragment.presenter.setStrideDistance(0);
            }
        }
    }
