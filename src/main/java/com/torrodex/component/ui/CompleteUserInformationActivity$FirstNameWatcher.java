/*
 * Shows or clears the required-field error on the first-name field as the user types. The activity
 * attaches it to firstNameEdit, and it reads the helper and error strings back through the
 * activity's static accessors.
 */
package com.torrodex.component.ui;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.CompleteUserInformationBinding;

public final class CompleteUserInformationActivity$FirstNameWatcher
implements TextWatcher {
    public final CompleteUserInformationBinding binding;
    public final CompleteUserInformationActivity activity;

    @Override
    public void beforeTextChanged(  CharSequence s,  int start,  int count,  int after) {
    }

    @Override
    public void onTextChanged(  CharSequence s,  int start,  int before,  int count) {
        // Acts only while the field has focus, so a setText from fillFromIdentity on an unfocused
        // field changes nothing. Deleting the last character leaves length 0, which shows the
        // required error.
        if (this.binding.firstNameEdit.hasFocus() && s != null && s.length() > 0) {
            this.binding.firstNameLayout.setErrorEnabled(false);
            this.binding.firstNameLayout.setHelperText((CharSequence) CompleteUserInformationActivity.getHelperText(this.activity));
        }
        else if (this.binding.firstNameEdit.hasFocus()) {
            this.activity.setFirstNameError(CompleteUserInformationActivity.getRequiredError(this.activity));
        }

    }

    @Override
    public void afterTextChanged(  Editable s) {
    }


    public CompleteUserInformationActivity$FirstNameWatcher(
            CompleteUserInformationBinding binding,
            CompleteUserInformationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
