/*
 * Shows a form for family name, first name, birth date and gender, fills it from the identity in
 * the view model's Logged state, and sends the edits back through the view model. The collected
 * LoginState drives the screen: Idle shows the spinner, Logged fills the fields, and Error either
 * marks one field or opens a retry dialog. The birth date lives in the shared BirthDateCalendar:
 * the picker and populateFields write it, and submitProfile reads it. After the view model runs
 * the save callback, the IdentityPatchModel is returned to the caller as a RESULT_OK extra and the
 * activity finishes.
 */
package com.torrodex.login.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torrodex.login.config.VitaminTheme
import com.torrodex.component.data.member.model.Identity
import com.torrodex.component.data.member.model.IdentityPatchModel
import com.torrodex.decathlonconnect.R
import com.torrodex.login.exception.DktLoginException
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Analytics
import unnamed.AnalyticsSwitch
import unnamed.BirthDateCalendar
import unnamed.LoginState
import unnamed.ProfileBinding
import unnamed.ProfileViewModel
import unnamed.ThemeProvider
import unnamed.analyticsInstance
import unnamed.setVisible

internal class SDKCompleteProfileActivity : AppCompatActivity() {

    private lateinit var binding: ProfileBinding

    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Loaded from a string resource in onCreate and null before that. The text watchers and
     * validateInput pass it on as the "required" error text.
     */
    private var requiredMessage: String? = null

    /**
     * Written into a layout's helper text or the gender error view wherever an error is dismissed,
     * so every dismissal uses the same value.
     */
    private val helperText = ""

    /**
     * BirthDateCalendar holds the picked date; the listener stores it there first and then redraws the
     * field from it.
     */
    private var dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        BirthDateCalendar.setDate(year, month, dayOfMonth)
        updateBirthDateDisplay()
    }

    /**
     * Toggles the form and the progress bar in opposite directions, so exactly one of them is
     * visible.
     */
    private fun showLoading(loading: Boolean) {
        binding.profileContainer.setVisible(!loading)
        binding.progressBar.setVisible(loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // layoutColor depends on the theme. It colors the save button and tints whichever gender
        // radio is checked.
        val layoutColor = if (ThemeProvider.vitaminTheme == VitaminTheme.LEGACY) {
            ContextCompat.getColor(this, R.color.legacy_primary)
        } else {
            Color.parseColor("#3643ba")
        }
        val imageId = if (ThemeProvider.vitaminTheme == VitaminTheme.LEGACY) R.drawable.legacy_identity_kit_activity_icon else R.drawable.identity_kit_activity_icon
        // Applied to the gender radio that is not chosen.
        val selectedColor = Color.parseColor("#687787")
        // The binding must exist before any view access below, so inflation comes first.
        binding = ProfileBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        requiredMessage = getString(R.string.dkt_login_required)
        binding.logo.setImageResource(imageId)
        binding.saveButton.setBackgroundColor(layoutColor)

        lifecycleScope.launch {
            // With CREATED, collection keeps running while the activity is stopped and is
            // cancelled only on destroy, so state changes made in the background still reach the
            // views.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect {
                    // Empty gets no UI handling here: the view model's onEmpty receives finish so
                    // it can close the screen.
                    when (it) {
                        is LoginState.Empty -> viewModel.onEmpty(this@SDKCompleteProfileActivity::finish)

                        is LoginState.Logged -> {
                            showLoading(false)
                            populateFields(it.identity)
                        }

                        is LoginState.Error -> {
                            showLoading(false)
                            handleError(it.error)
                        }

                        is LoginState.Idle -> {
                            showLoading(true)
                        }
                    }
                }
            }
        }

        // lets setup click listener for date picker...
        binding.birthDateInput.setOnClickListener {
            // Clears any earlier birth date error, then opens the picker on the calendar's current
            // date, so it shows the last picked or pre-filled date.
            binding.birthDateLayout.isErrorEnabled = false
            DatePickerDialog(
                this,
                R.style.SpinnerDatePickerDialogTheme,
                dateSetListener,
                BirthDateCalendar.calendar[Calendar.YEAR],
                BirthDateCalendar.calendar[Calendar.MONTH],
                BirthDateCalendar.calendar[Calendar.DATE],
            ).show()
        }

        //update UI + check for empty values:
        binding.familyNameInput.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // populateFields' setText also fires this watcher; the focus check turns that
                    // into a no-op unless the user is in this field. Typing text clears the error,
                    // and deleting to empty while focused shows the required error at once.
                    if (binding.familyNameInput.hasFocus() && s != null && s.isNotEmpty()) {
                        binding.familyNameLayout.isErrorEnabled = false
                        binding.familyNameLayout.helperText = helperText
                    } else if (binding.familyNameInput.hasFocus()) {
                        showFamilyNameError(requiredMessage)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.firstNameInput.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Same focus-gated rule as the family name watcher, applied to the first name
                    // field.
                    if (binding.firstNameInput.hasFocus() && s != null && s.isNotEmpty()) {
                        binding.firstNameLayout.isErrorEnabled = false
                        binding.firstNameLayout.helperText = helperText
                    } else if (binding.firstNameInput.hasFocus()) {
                        showFirstNameError(requiredMessage)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        //color the gender radioButton and clear the gender error...
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.genderError.text = helperText
            // Any other checkedId leaves both tints unchanged.
            if (checkedId == R.id.maleButton) {
                binding.maleButton.buttonTintList = ColorStateList.valueOf(layoutColor)
                binding.femaleButton.buttonTintList = ColorStateList.valueOf(selectedColor)
            } else if (checkedId == R.id.femaleButton) {
                binding.femaleButton.buttonTintList = ColorStateList.valueOf(layoutColor)
                binding.maleButton.buttonTintList = ColorStateList.valueOf(selectedColor)
            }
        }

        // lets save fields on click...
        binding.saveButton.setOnClickListener { submitProfile() }
    }

    override fun onPause() {
        super.onPause()
        // The switch is checked again on each pause and resume, so toggling it takes effect from
        // the next lifecycle event.
        if (AnalyticsSwitch().isEnabled()) {
            Analytics.logPageView(analyticsInstance(), COMPLETE_PROFILE_EVENT)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AnalyticsSwitch().isEnabled()) {
            Analytics.logScreenView(analyticsInstance(), COMPLETE_PROFILE_EVENT, COMPLETE_PROFILE_EVENT)
        }
    }

    /**
     * Runs every check without stopping early, so all missing fields show their errors together.
     * For example, an empty first name and no gender set both errors and the method returns false.
     */
    private fun validateInput(): Boolean {
        var validate = true
        if (binding.familyNameInput.text.isNullOrEmpty()) {
            validate = false
            showFamilyNameError(requiredMessage)
        }
        if (binding.firstNameInput.text.isNullOrEmpty()) {
            validate = false
            showFirstNameError(requiredMessage)
        }
        if (binding.birthDateInput.text.isNullOrEmpty()) {
            validate = false
            showBirthDateError(requiredMessage)
        }
        // Gender has no input layout, so its error is plain text on genderError, which the group
        // listener overwrites on the next selection.
        if (!binding.femaleButton.isChecked && !binding.maleButton.isChecked) {
            validate = false
            binding.genderError.text = requiredMessage
        }
        return validate
    }

    private fun showBirthDateError(error: String?) {
        with(binding.birthDateLayout) {
            isErrorEnabled = true
            setError(error)
        }
    }

    fun showFirstNameError(error: String?) {
        with(binding.firstNameLayout) {
            isErrorEnabled = true
            setError(error)
        }
    }

    /**
     * The text field only displays the date: its text comes from formatting the calendar with
     * baseContext and is never parsed back.
     */
    private fun updateBirthDateDisplay() {
        binding.birthDateLayout.helperText = helperText
        binding.birthDateInput.setText(BirthDateCalendar.format(baseContext))
    }

    private fun populateFields(identity: Identity) {
        binding.firstNameInput.setText(identity.firstname)
        binding.familyNameInput.setText(identity.lastname)
        // An empty birthdate leaves both the calendar and the field untouched. If parse returns
        // null, setTime is skipped and the field shows whatever date the calendar already held.
        if (identity.birthdate.isNotEmpty()) {
            BirthDateCalendar.parse(identity.birthdate)?.let { BirthDateCalendar.setTime(it) }
            updateBirthDateDisplay()
        }
        // Setting isChecked fires the genderGroup listener, so the pre-filled choice is tinted as
        // well. Any other gender leaves both radios unchecked, and validateInput will then ask for
        // one.
        when (identity.gender) {
            Identity.Gender.MALE -> binding.maleButton.isChecked = true
            Identity.Gender.FEMALE -> binding.femaleButton.isChecked = true
            else -> {
                // do nothing
            }
        }
    }

    fun showFamilyNameError(error: String?) {
        with(binding.familyNameLayout) {
            isErrorEnabled = true
            setError(error)
        }
    }

    /**
     * Female is tested first, so it wins if both are somehow checked. submitProfile calls this
     * only after validateInput, which rejects the no-selection case, so UNSPECIFIED is not sent
     * from there.
     */
    private fun getSelectedGender(): Identity.Gender {
        return if (binding.femaleButton.isChecked) {
            Identity.Gender.FEMALE
        } else if (binding.maleButton.isChecked) {
            Identity.Gender.MALE
        } else {
            Identity.Gender.UNSPECIFIED
        }
    }

    private fun submitProfile() {
        if (validateInput()) {
            val familyName = binding.familyNameInput.text.toString()
            val firstName = binding.firstNameInput.text.toString()
            // The birth date is read from the shared BirthDateCalendar calendar, not parsed from the text
            // field; the field is only checked for emptiness, so the calendar must hold whatever
            // the picker or populateFields last set.
            val birthDate = BirthDateCalendar.calendar.time
            val gender = getSelectedGender()
            val identityPatchModel = IdentityPatchModel(
                birthdate = birthDate,
                gender = gender,
                firstname = firstName,
                lastname = familyName,
            )
            // When the view model runs this lambda, the same patch model goes back to the caller
            // under COMPLETE_PROFILE_UPDATED_VALUES and the screen closes. On failure the state
            // flow emits Error and handleError takes over.
            viewModel.saveProfile(identityPatchModel) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(COMPLETE_PROFILE_UPDATED_VALUES, identityPatchModel),
                )
                finish()
            }
        }
    }

    /**
     * The three field-level errors go onto their own inputs and return without a dialog. Any other
     * error opens a non-cancelable dialog: "try again" calls submitProfile again, which
     * re-validates before saving, and "later" closes the activity.
     */
    private fun handleError(error: DktLoginException) {
        if (error is DktLoginException.FamilyNameTooLong) {
            showFamilyNameError(getString(R.string.dkt_login_familyname_too_long))
            return
        }
        if (error is DktLoginException.FirstNameTooLong) {
            showFirstNameError(getString(R.string.dkt_login_firstname_too_long))
            return
        }
        if (error is DktLoginException.AgeMinYears) {
            showBirthDateError(getString(R.string.dkt_login_underage_error))
            return
        }
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.dkt_login_modal_profile_update))
            .setMessage(getString(R.string.dkt_login_modal_profile_update_msg))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dkt_login_modal_profile_update_try_again)) { d, _ ->
                submitProfile().also { d.dismiss() }
            }
            .setNegativeButton(getString(R.string.dkt_login_modal_profile_update_later)) { d, _ ->
                d.dismiss()
                finish()
            }.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    companion object {
        /**
         * Used as both the page name and the screen name in the analytics calls.
         */
        private const val COMPLETE_PROFILE_EVENT = "COMPLETE_PROFILE"
        /**
         * Public key of the extra holding the IdentityPatchModel in the RESULT_OK Intent.
         */
        const val COMPLETE_PROFILE_UPDATED_VALUES = "COMPLETE_PROFILE_UPDATED_VALUES"
    }
}
