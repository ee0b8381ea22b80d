/*
 * Gives each tutorial step a public view model field that stays null until attachViewModel is
 * called, so a step must be attached before it reads it.
 */
package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.fragments;

import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;

import unnamed.BaseFragment;

/**
 * Base of the steps the pairing tutorial screen shows; the screen hands each step its view model.
 */
public abstract class BaseInstructionFragment extends BaseFragment<Object> {

    public PairingTutorialViewModel viewModel;

    public void attachViewModel(PairingTutorialViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
