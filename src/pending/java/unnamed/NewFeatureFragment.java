/*
 * Form for a new feature request with title, description, name and email fields. I3 binds the
 * views, tints them, wires listeners, disables submit, initialises a NewFeaturePresenter and only
 * then stores it in a_6. The presenter calls back through the NewFeatureView methods to read text,
 * prefill name and email, validate fields and navigate. Submit is enabled only while the title is
 * non-blank and, when FeatureRequestConfig requires email, the email matches
 * Patterns.EMAIL_ADDRESS. Focus listeners make a field's underline 2dp and primary-coloured while
 * focused and 1dp with the default colour otherwise. Closing with any field filled asks for
 * confirmation first.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.b;
import com.instabug.featuresrequest.ui.custom.c;
import com.instabug.featuresrequest.ui.custom.e;
import com.instabug.library.InstabugCustomTextPlaceHolder;

/**
 * Fragment for submitting a new feature request.
 */
public class NewFeatureFragment extends b implements NewFeatureView {

    /**
     * These stay null until I3 binds them, which is why every method checks them before use.
     */
    public TextInputLayout titleLayout;
    public TextInputLayout descriptionLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public TextInputEditText titleInput;
    public TextInputEditText descriptionInput;
    public TextInputEditText nameInput;
    public TextInputEditText emailInput;
    public View titleUnderline;
    public View descriptionUnderline;
    public View nameUnderline;
    public View emailUnderline;
    public RelativeLayout rootLayout;
    public TextView positiveButton;
    public TextView bottomHint;

    public NewFeatureFragment() {
        // Required empty public constructor
    }

    /**
     * Must run after I3 has bound the views, because it reads them into locals that the listeners
     * keep for their whole life.
     */
    private void setupListeners() {
        final TextInputEditText titleInput = this.titleInput;
        final TextInputEditText emailInput = this.emailInput;
        if (titleInput != null) {
            titleInput.setOnFocusChangeListener(this::onTitleFocusChanged);
            // Recomputes the submit state on every edit of the title.
            titleInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    if (titleInput != null) {
                        // Whitespace-only text counts as empty: a title of three spaces trims to
                        // "", shows the required error and disables submit.
                        if (titleInput.getText() != null && titleInput.getText().toString().trim().isEmpty()) {
                            setFieldError(true, titleLayout, titleUnderline, h(R.string.feature_requests_new_err_msg_required));
                            setSubmitEnabled(false);
                        } else {
                            setFieldError(false, titleLayout, titleUnderline, h(R.string.feature_requests_new_err_msg_required));
                            // When email is required, submit also depends on the email text; if
                            // the email view is unbound, the submit state is left as it was.
                            if (FeatureRequestConfig.getInstance().isEmailRequired()) {
                                if (emailInput != null) {
                                    // The email is checked without the error display: blank text
                                    // or text that fails Patterns.EMAIL_ADDRESS keeps submit
                                    // disabled even with a valid title.
                                    setSubmitEnabled(!(emailInput.getText() == null || emailInput.getText().toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()));
                                }
                            } else {
                                setSubmitEnabled(true);
                            }
                        }
                    }
                    // keep the field pointing at the watched view
                    NewFeatureFragment.this.titleInput = titleInput;
                }
            });
        }
        if (descriptionInput != null) {
            descriptionInput.setOnFocusChangeListener(this::onDescriptionFocusChanged);
        }
        if (nameInput != null) {
            // Applies the same underline styling as the other fields, but with no error colouring,
            // because the name field is never validated.
            nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focused) {
                    if (getContext() != null) {
                        View underline = nameUnderline;
                        if (underline != null) {
                            if (focused) {
                                // The layout params are changed in place, so the requestLayout
                                // below is needed for the new height to take effect.
                                underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 2);
                                underline.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());
                            } else {
                                underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 1);
                                underline.setBackgroundColor(AttrResolver.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            }
                            underline.requestLayout();
                            nameUnderline = underline;
                        }
                    }
                }
            });
        }

        if (emailInput != null) {
            emailInput.setOnFocusChangeListener(this::onEmailFocusChanged);
            emailInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Does nothing until I3 assigns a_6 at its end, so text set while the
                    // presenter initialises does not run validation.
                    if (a_6 == null) return;
                    // Text equal to the presenter's getUserEmail skips validation, so a prefilled
                    // stored email leaves the submit state unchanged.
                    if (FeatureRequestConfig.getInstance().isEmailRequired() && !editable.toString().equals(((NewFeaturePresenter) a_6).getUserEmail())) {
                        // validateAndGetEmail also shows the error and moves focus on failure. A
                        // valid email enables submit only if the title is non-blank, but a blank
                        // title never disables it here.
                        if (validateAndGetEmail() != null) {
                            if (titleInput != null && titleInput.getText() != null && !titleInput.getText().toString().trim().isEmpty()) {
                                setSubmitEnabled(true);
                            }
                        } else {
                            setSubmitEnabled(false);
                        }
                    }
                    if (bottomHint != null) {
                        // The bottom hint is visible only while the email field is empty.
                        if (!TextUtils.isEmpty(editable.toString())) {
                            bottomHint.setVisibility(View.GONE);
                        } else {
                            bottomHint.setVisibility(View.VISIBLE);
                        }
                    }
                    // keep the field pointing at the watched view
                    NewFeatureFragment.this.emailInput = emailInput;
                }
            });
        }
    }

    /**
     * Besides toggling enabled, sets the text colour to white or dark gray so the button's state
     * is visible.
     */
    private void setSubmitEnabled(Boolean enabled) {
        if (positiveButton != null) {
            if (enabled) {
                positiveButton.setEnabled(true);
                positiveButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                positiveButton.setEnabled(false);
                positiveButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
    }

    /**
     * Returns false if any of the four views is unbound, even when others hold text. The text is
     * not trimmed, so a single space counts as input and triggers the discard dialog.
     */
    private boolean hasAnyInput() {

        return titleInput != null
                && descriptionInput != null
                && nameInput != null
                && emailInput != null
                && ((titleInput.getText() != null && !titleInput.getText().toString().isEmpty())
                || (descriptionInput.getText() != null && !descriptionInput.getText().toString().isEmpty())
                || (nameInput.getText() != null && !nameInput.getText().toString().isEmpty())
                || (emailInput.getText() != null && !emailInput.getText().toString().isEmpty()));
    }

    @Override
    public int D3() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public String E3() {
        return h(R.string.feature_requests_new_appbar_title);
    }

    @Override
    public e F3() {
        return new e(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                new e.a() {
                    @Override
                    public void a() {
                        onCloseRequested();
                    }
                },
                e.b.ICON
        );
    }

    /**
     * The submit action calls the presenter only once a_6 is set; taps before that are ignored.
     */
    @Override
    public void I() {
        d.add(
                new e(
                        R.drawable.ibg_fr_shape_add_feat_button,
                        R.string.feature_requests_new_positive_button,
                        new e.a() {
                            @Override
                            public void a() {
                                if (a_6 != null)
                                    ((NewFeaturePresenter) a_6).submit();
                            }
                        },
                        e.b.TEXT));
    }

    @Override
    public void I3(View root, Bundle args) {
        rootLayout = root.findViewById(R.id.relativeLayout_new_feature);
        titleLayout = root.findViewById(R.id.input_layout_title);
        if (titleLayout != null) {
            // The trailing asterisk marks a required field; setEmailRequired later sets the email
            // hint with or without it.
            titleLayout.setHint(h(R.string.feature_requests_new_title) + '*');
        }
        descriptionLayout = root.findViewById(R.id.input_layout_description);
        nameLayout = root.findViewById(R.id.name_text_input_layout);
        emailLayout = root.findViewById(R.id.email_text_input_layout);
        if (emailLayout != null)
            emailLayout.setHint(h(R.string.ib_email_label) + '*');
        titleInput = root.findViewById(R.id.input_title);
        descriptionInput = root.findViewById(R.id.input_description);
        nameInput = root.findViewById(R.id.input_name);
        emailInput = root.findViewById(R.id.input_email);
        titleUnderline = root.findViewById(R.id.title_underline);
        descriptionUnderline = root.findViewById(R.id.description_underline);
        nameUnderline = root.findViewById(R.id.name_underline);
        emailUnderline = root.findViewById(R.id.email_underline);
        bottomHint = root.findViewById(R.id.txtBottomHint);


        // Each layout starts in the theme's primary colour; setFieldError switches it to the error
        // colour and back.
        TextInputLayoutTinter.applyColor(titleLayout, ThemeProvider.getInstance().getPrimaryColor());
        TextInputLayoutTinter.applyColor(descriptionLayout, ThemeProvider.getInstance().getPrimaryColor());
        TextInputLayoutTinter.applyColor(nameLayout, ThemeProvider.getInstance().getPrimaryColor());
        TextInputLayoutTinter.applyColor(emailLayout, ThemeProvider.getInstance().getPrimaryColor());

        // Created before the listeners exist but assigned to a_6 only after init, so the email
        // watcher's early return covers any text init sets.
        NewFeaturePresenter presenter = new NewFeaturePresenter(this);

        setupListeners();

        // The success toast is posted only when there are no arguments.
        if (args == null) {
            postSuccessToast();
        }
        TextView positiveButton = (TextView) M3(R.string.feature_requests_new_positive_button);
        this.positiveButton = positiveButton;
        // Submit starts disabled, and only the title and email watchers can enable it.
        setSubmitEnabled(false);
        presenter.init();
        a_6 = presenter;
    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public void setNameText(String name) {
        if (nameInput != null)
            nameInput.setText(name);
    }

    /**
     * Does nothing without a context or with an unbound layout or underline. When clearing an
     * error, the underline gets the primary colour if its field has focus and the default
     * underline colour otherwise, matching what the focus listeners would set.
     */
    private void setFieldError(boolean error, TextInputLayout layout, View underline, String message) {
        if (getContext() == null) return;
        if (layout == null || underline == null) return;
        if (error) {
            layout.setErrorEnabled(true);
            layout.setError(message);
            TextInputLayoutTinter.applyColor(layout, ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
            underline.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
        } else {
            TextInputLayoutTinter.applyColor(layout, ThemeProvider.getInstance().getPrimaryColor());
            layout.setError(null);
            underline.setBackgroundColor((layout.getEditText() != null && layout.getEditText().isFocused() ? ThemeProvider.getInstance().getPrimaryColor() : AttrResolver.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color)));

            layout.setErrorEnabled(false);
        }
    }

    @Override
    public String getEmailText() {
        // The three text getters return "" instead of null when the view or its text is missing,
        // so the presenter always gets a string.
        if (emailInput != null && emailInput.getText() != null) {
            return emailInput.getText().toString();
        }
        return "";
    }

    @Override
    public String getDescriptionText() {
        if (descriptionInput != null) {
            if (descriptionInput.getText() == null) {
                return "";
            }
            return descriptionInput.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public String getNameText() {
        if (nameInput != null && nameInput.getText() != null) {
            return nameInput.getText().toString();
        }
        return "";
    }

    @Override
    public void setEmailText(String email) {
        if (emailInput != null)
            emailInput.setText(email);
    }

    /**
     * Only the hint changes here; whether submit requires an email is decided by
     * FeatureRequestConfig in the watchers.
     */
    @Override
    public void setEmailRequired(boolean required) {
        if (emailLayout != null) {
            if (required) {
                emailLayout.setHint(h(R.string.ib_email_label) + '*');
            } else {
                emailLayout.setHint(h(R.string.ib_email_label));
            }
        }
    }

    @Override
    public void navigateToFeatures() {
        // Each navigate method casts p3()'s result to FeaturesRequestActivity and is skipped when
        // that result is null.
        if (p3() != null) ((FeaturesRequestActivity) p3()).d();
    }

    @Override
    public void navigateToPrevious() {
        if (p3() != null) ((FeaturesRequestActivity) p3()).a();
    }

    @Override
    public void navigateToNext() {
        if (p3() != null) ((FeaturesRequestActivity) p3()).c();
    }

    /**
     * Returns the untrimmed email when it is valid, and null when it is blank, fails
     * Patterns.EMAIL_ADDRESS, or any of the three views is unbound. On failure it shows the error
     * and requests focus. Text with surrounding spaces passes the blank check but fails the
     * pattern match, so it is rejected.
     */
    @Override
    public String validateAndGetEmail() {
        if (emailInput != null && emailLayout != null && emailUnderline != null) {
            if (emailInput.getText() == null || emailInput.getText().toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                setFieldError(true, emailLayout, emailUnderline, h(R.string.feature_request_str_add_comment_valid_email));
                emailInput.requestFocus();
            } else {
                emailInput.setError(null);
                setFieldError(false, emailLayout, emailUnderline, null);
                return emailInput.getText().toString();
            }
        }
        return null;
    }

    @Override
    public String validateAndGetTitle() {
        if (titleInput != null && titleUnderline != null) {
            // A blank title shows the required error and takes focus; a valid one returns the text
            // as typed, without trimming.
            if (titleInput.getText() == null || titleInput.getText().toString().trim().isEmpty()) {
                setFieldError(true, titleLayout, titleUnderline, h(R.string.feature_requests_new_err_msg_required));
                titleInput.requestFocus();
            } else {
                setFieldError(false, titleLayout, titleUnderline, null);
                return titleInput.getText().toString();
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    public void onCloseRequested() {
        // With no input the screen closes at once; otherwise showDiscardDialog asks first and
        // closes only on yes.
        if (hasAnyInput()) {
            showDiscardDialog();
        } else {
            if (p3() != null)
                p3().onBackPressed();
        }
    }

    /// Shows confirmation dialog for discarding the feature request.
    public void showDiscardDialog() {
        final Activity activity = p3();
        if (activity != null) {
            new AlertDialogBuilder(activity)
                    .setMessage(h(R.string.feature_request_close_dialog_message))
                    .setPositiveButton(h(R.string.instabug_alert_dialog_yes), (dialog, which) -> {
                        dialog.dismiss();
                        activity.onBackPressed();
                    })
                    .setNegativeButton(h(R.string.instabug_alert_dialog_no), (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the fragment stops, if p3() gives a non-null result.
        if (p3() != null) KeyboardUtils.hide(p3());
    }

    private void onEmailFocusChanged(View view, boolean focused) {
        if (getContext() == null) {
            return;
        }
        View underline = emailUnderline;
        if (underline == null) return;

        if (focused) {
            underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 2);
            // The focused email field gets the error colour while emailLayout.L() is true, and
            // nameLayout's error-enabled flag follows the same branch.
            if (emailLayout != null && emailLayout.L()) {
                if (nameLayout != null) {
                    nameLayout.setErrorEnabled(true);
                }
                TextInputLayoutTinter.applyColor(emailLayout, ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
                underline.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                if (nameLayout != null) {
                    nameLayout.setErrorEnabled(false);
                }
                TextInputLayoutTinter.applyColor(emailLayout, ThemeProvider.getInstance().getPrimaryColor());
                underline.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());
            }
        } else {

            // reset the default colors of hint and underline
            TextInputLayoutTinter.applyColor(emailLayout, ThemeProvider.getInstance().getPrimaryColor());
            underline.setBackgroundColor(AttrResolver.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 1);

        }
        underline.requestLayout();
        // Assigns the same view back, since the local was read from this field.
        emailUnderline = underline;
    }

    private void onTitleFocusChanged(View view, boolean focused) {
        if (getContext() == null) {
            return;
        }
        View underline = titleUnderline;
        if (underline == null)
            return;
        TextInputLayout layout = titleLayout;
        // Unlike the email and description handlers, this one returns early when the layout is
        // unbound, because the tinting calls below use it directly.
        if (layout == null)
            return;

        if (focused) {
            underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 2);
            if (titleLayout.L()) {
                TextInputLayoutTinter.applyColor(titleLayout, ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
                underline.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                TextInputLayoutTinter.applyColor(titleLayout, ThemeProvider.getInstance().getPrimaryColor());
                underline.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());
            }
        } else {
            TextInputLayoutTinter.applyColor(titleLayout, ThemeProvider.getInstance().getPrimaryColor());
            underline.setBackgroundColor(AttrResolver.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 1);
        }
        underline.requestLayout();
        titleUnderline = underline;
    }

    private void onDescriptionFocusChanged(View view, boolean focused) {
        if (getContext() == null) {
            return;
        }
        View underline = descriptionUnderline;
        if (underline == null)
            return;

        if (focused) {
            underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 2);
            // Same scheme as the title: error colour while focused if descriptionLayout.L() is
            // true, primary otherwise, and default colours when focus leaves.
            if (descriptionLayout != null && descriptionLayout.L()) {
                TextInputLayoutTinter.applyColor(descriptionLayout, ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
                underline.setBackgroundColor(ColorResolver.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                TextInputLayoutTinter.applyColor(descriptionLayout, ThemeProvider.getInstance().getPrimaryColor());
                underline.setBackgroundColor(ThemeProvider.getInstance().getPrimaryColor());
            }
        } else {
            TextInputLayoutTinter.applyColor(descriptionLayout, ThemeProvider.getInstance().getPrimaryColor());
            underline.setBackgroundColor(AttrResolver.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            underline.getLayoutParams().height = DensityUtils.dpToPx(getContext(), 1);
        }
        underline.requestLayout();
        descriptionUnderline = underline;
    }

    private void postSuccessToast() {
        // With c_3 null no toast is shown; otherwise it is posted to run later instead of during
        // I3.
        if (c_3 == null) {
            return;
        }
        c_3.post(this::showSuccessToast);
    }

    private void showSuccessToast() {
        // Returns if the fragment has lost its context by the time the posted call runs.
        if (getContext() == null) {
            return;
        }
        // A custom placeholder text is used when set; if resolve returns null, the default toast
        // message is used instead.
        final String toastMessage = CustomTextPlaceHolder.resolve(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_TOAST, h(R.string.feature_requests_new_toast_message));
        final c snackbar = c.g(rootLayout, toastMessage == null ? h(R.string.feature_requests_new_toast_message) : toastMessage, 0);
        snackbar.w(Color.WHITE);


        // The close icon is added with f in right-to-left layouts and with l otherwise.
        if (RtlUtils.isRtl(getContext())) {
            snackbar.f(R.drawable.ibg_core_ic_close, 24);
        } else {
            snackbar.l(R.drawable.ibg_core_ic_close, 24);
        }
        snackbar.A(3000);

        View snackbarView = snackbar.t();
        // The background colour is set on the view returned by t() rather than through the
        // snackbar's own methods.
        snackbarView.setBackgroundColor(getResources().getColor(R.color.ib_fr_new_feature_toast_bg));

        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        if (textView != null) {
            textView.setTextColor(Color.WHITE);
            // B() is called only when the snackbar text view is found and has been made white.
            snackbar.B();
        }
    }
}
