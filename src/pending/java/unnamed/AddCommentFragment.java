/*
 * Shows a form for commenting on one feature request, with comment, name and email fields, and
 * passes the input to an AddCommentPresenter that onCreate creates. The feature id comes from the
 * fragment arguments that newInstance sets. I3 finds and tints the views, attaches focus and text
 * listeners, asks the presenter to fill name and email, and starts with the post button disabled.
 * Text watchers keep the button's enabled state in step with the comment and, when the presenter
 * requires email, with the email's validity. submit re-validates and, only if every check passes,
 * sends a FeatureRequestEmail to the presenter, which then drives the progress, error and
 * navigation callbacks.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.b;
import com.instabug.featuresrequest.ui.custom.e;

public class AddCommentFragment extends b implements AddCommentView {

    public TextInputEditText commentEditText;
    public TextInputEditText nameEditText;
    public TextInputEditText emailEditText;
    public TextInputLayout commentLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout emailLayout;
    public AddCommentPresenter presenter;
    /**
     * Id of the feature being commented on, read from the "featureId" argument and copied into the
     * FeatureRequestEmail by submit. It stays 0 when no arguments were set.
     */
    public long featureId;
    /**
     * Created lazily by showProgress and reused afterwards; hideProgress only dismisses it and
     * never clears it.
     */
    public LoadingDialog loadingDialog;
    public TextView disclaimerView;
    public View nameUnderline;
    public View emailUnderline;
    public View commentUnderline;
    /**
     * Assigned from M3 in I3, so it stays null until then, and setPostButtonEnabled does nothing
     * before that point.
     */
    public TextView postButton;


    public AddCommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists, and I3 later calls its load methods, so
        // onCreate has to run first.
        presenter = new AddCommentPresenter(this);
        if (getArguments() != null) {
            // Bundle.getLong returns 0 for a missing key, so a bundle without "featureId" also
            // leaves the id at 0.
            featureId = getArguments().getLong("featureId");
        }
    }

    /**
     * Stores the id under the same "featureId" key that onCreate reads. The framework keeps
     * fragment arguments when it re-creates the fragment, so the id is restored with it.
     */
    public static AddCommentFragment newInstance(long featureId) {
        AddCommentFragment fragment = new AddCommentFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("featureId", featureId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int D3() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public String E3() {
        return h(R.string.feature_request_comments);
    }


    @Override
    public e F3() {
        // Close action drawn as an icon; tapping it only forwards to presenter.onCloseClicked.
        return new e(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                new e.a() {
                    @Override
                    public void a() {
                        presenter.onCloseClicked();
                    }
                },
                e.b.ICON);
    }

    @Override
    public void I3(View view, Bundle savedInstanceState) {
        commentLayout = view.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = view.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = view.findViewById(R.id.feature_request_email_text_input_layout);
        commentEditText = view.findViewById(R.id.feature_request_comment_edittext_layout);
        if (commentLayout != null) {
            // The comment hint is h(R.string.add_feature) with an asterisk appended.
            commentLayout.setHint(h(R.string.add_feature) + "*");

        }
        nameEditText = view.findViewById(R.id.feature_request_name_edittext_layout);
        emailEditText = view.findViewById(R.id.feature_request_email_edittext_layout);
        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline);
        disclaimerView =  view.findViewById(R.id.feature_request_email_disclaimer);

        // All three layouts start tinted with the theme's primary colour; the focus handlers and
        // setFieldError later switch between this colour and the error colour.
        TextInputLayoutHelper.setTint(commentLayout, ThemeManager.getInstance().getPrimaryColor());
        TextInputLayoutHelper.setTint(nameLayout, ThemeManager.getInstance().getPrimaryColor());
        TextInputLayoutHelper.setTint(emailLayout, ThemeManager.getInstance().getPrimaryColor());

        // Events when focus and un focus
        setupListeners();

        // If the presenter sets the email text here, the email text watcher attached above runs
        // for that text.
        presenter.loadUserName();
        presenter.loadUserEmail();

        postButton = (TextView)M3(R.string.feature_request_str_post_comment);
        // Starts disabled; only the text watchers turn it on, once the comment is non-blank and,
        // when email is required, the email is valid.
        setPostButtonEnabled(false);

    }

    /**
     * Attaches listeners as a chain of early returns: a null comment field stops all of them; a
     * null name field leaves the email listeners and the comment watcher unattached; a null email
     * field leaves the comment watcher unattached.
     */
    private void setupListeners(){
        if(commentEditText == null ) return;

        commentEditText.setOnFocusChangeListener(this::onCommentFocusChanged);

        if(nameEditText == null)return;
        nameEditText.setOnFocusChangeListener(this::onNameFocusChanged);

        if(emailEditText == null) return;
        emailEditText.setOnFocusChangeListener(this::onEmailFocusChanged);
        emailEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // With no presenter, this watcher changes neither the button nor the disclaimer.
                if (presenter == null) return;

                EditText comment =  commentEditText;
                //validate Email
                if (presenter.isEmailRequired()) {
                    // Re-checks only when email is required and the text differs from
                    // presenter.getSavedEmail(). A valid email enables posting only if the comment
                    // is also non-blank after trimming; an invalid email disables posting.
                    if (!editable.toString().equals(presenter.getSavedEmail())) {
                        if (validateEmail()) {
                            if (comment != null && comment.getText() != null && !comment.getText().toString().trim().isEmpty())
                                setPostButtonEnabled(true);
                        }
                        else {
                            setPostButtonEnabled(false);
                        }
                    }
                }
                if (disclaimerView == null) return;

                // The disclaimer is visible only while the email field is empty. The check is
                // untrimmed, so a single space hides it.
                if (!TextUtils.isEmpty(editable.toString()))
                    disclaimerView.setVisibility(View.GONE);
                else
                    disclaimerView.setVisibility(View.VISIBLE);
            }
        });

        // comment not empty
        commentEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                View underline = commentUnderline;
                TextInputEditText email = emailEditText;
                TextInputLayout commentLayout1 = commentLayout;
                if (underline == null)
                    return;

                // Blank here means empty after trimming. For example, "  " disables posting in
                // this watcher, but validateComment still accepts it.
                if (commentEditText.getText() != null && commentEditText.getText().toString().trim().isEmpty()) {
                    setFieldError(true, commentLayout1, underline, h(R.string.feature_request_str_add_comment_comment_empty));
                    setPostButtonEnabled(false);
                }
                else {
                    setFieldError(false, commentLayout1, underline, h(R.string.feature_request_str_add_comment_comment_empty));
                    if (email != null && presenter.isEmailRequired()) {
                        Editable text = email.getText();
                        setPostButtonEnabled(text != null && !text.toString().trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches());
                    } else {
                        setPostButtonEnabled(true);
                    }
                }
                emailEditText = email;
                commentLayout = commentLayout1;

            }
        });

    }

    /**
     * Changes the enabled state and text colour together: white when enabled, darker_gray when
     * disabled. The Boolean argument is unboxed, so passing null throws.
     */
    private void setPostButtonEnabled(Boolean active){
        if(postButton == null)return;
        if(active){
            postButton.setEnabled(true);
            postButton.setTextColor(getResources().getColor(android.R.color.white));
        }else {
            postButton.setEnabled(false);
            postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));

        }
    }

    @Override
    public void I() {
        // Adds the text-style post action to d; tapping it calls presenter.onPostCommentClicked.
        d.add(new e(
                -1,
                R.string.feature_request_str_post_comment,
                new e.a() {
                    @Override
                    public void a() {
                        presenter.onPostCommentClicked();
                    }
                },
                e.b.TEXT));
    }

    @Override
    public void showError() {
        // When p3() returns null, the error toast is not shown.
        if (p3() == null)
            return;
        Toast.makeText(p3(), R.string.feature_request_str_add_comment_error,
                Toast.LENGTH_LONG).show();

    }

    @Override
    public void goBack() {
        if (p3() == null)
            return;

        // Navigates back only when p3() is a FeaturesRequestActivity, calling its b() before
        // onBackPressed. In any other case goBack does nothing, whereas dismiss goes back for any
        // non-null p3().
        if (p3() instanceof FeaturesRequestActivity) {
            ((FeaturesRequestActivity) p3()).b();
            p3().onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        if (p3() == null)
            return;

        p3().onBackPressed();
    }

    @Override
    public void showProgress() {
        // A call while the dialog is showing is ignored. A dismissed dialog is shown again rather
        // than rebuilt. If no dialog exists yet and p3() is null, nothing appears.
        if(loadingDialog != null){
            if(loadingDialog.isShowing()) return;
        }else {
            if(p3() == null)
                return;

            loadingDialog = new LoadingDialog.Builder()
                    .setProgressColor(ThemeManager.getInstance().getPrimaryColor())
                    .setMessage(h(R.string.feature_request_str_adding_your_comment))
                    .build(p3());
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setNameText(String name) {
        if(nameEditText != null){
            nameEditText.setText(name);
        }

    }

    @Override
    public void setEmailHint(boolean isOptional) {
        if(emailLayout == null) return;
        // Appends an asterisk to the h(R.string.ib_email_label) hint when isOptional is true, and
        // uses the plain label otherwise.
        emailLayout.setHint(isOptional ? h(R.string.ib_email_label) + "*" : h(R.string.ib_email_label));
    }

    @Override
    public void setEmailText(String email) {
        if(emailEditText != null){
            emailEditText.setText(email);
        }

    }

    @Override
    public String getEmail() {
        // Returns an empty string instead of null when the field or its text is missing; getName
        // below does the same.
        return (emailEditText != null && emailEditText.getText() != null) ?
                emailEditText.getText().toString() : "";
    }

    @Override
    public String getName() {
        return (nameEditText != null && nameEditText.getText() != null) ?
                nameEditText.getText().toString() : "";
    }

    @Override
    public void onStop() {
        super.onStop();
        if (p3() != null) {
            // Hides the soft keyboard when the fragment stops, provided p3() is not null.
            KeyboardUtils.hideKeyboard(p3());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void submit(){
        // The comment is checked first and returns early, so an invalid email is not marked while
        // the comment is empty.
        if(!validateComment()) return;

        // Email is validated only when the presenter requires it; otherwise any email text,
        // including none, is sent.
        if (presenter.isEmailRequired()) {
            if (!validateEmail()) return;
        }

        // All three fields and their texts must be non-null; otherwise nothing is posted and no
        // error is shown. The values are sent untrimmed.
        if (commentEditText != null && nameEditText != null && emailEditText != null &&
                commentEditText.getText() != null && nameEditText.getText() != null && emailEditText.getText() != null)
            presenter.addComment(new FeatureRequestEmail(
                    featureId,
                    commentEditText.getText().toString(),
                    nameEditText.getText().toString(),
                    emailEditText.getText().toString()));
    }

    /**
     * Returns false without marking an error when the context, comment field or underline is
     * missing. Only an empty string fails: "  " passes here.
     */
    public final boolean validateComment() {

        boolean valid = true;
        View commentUnderline1 = commentUnderline;
        if (getContext() == null || commentEditText == null || commentUnderline1 == null) {
            return false;
        }

        if (commentEditText.getText() != null && TextUtils.isEmpty(commentEditText.getText().toString())) {
            setFieldError(true, commentLayout, commentUnderline1, h(R.string.feature_request_str_add_comment_comment_empty));
            // Moves focus to the comment layout, then sets the underline to the error colour again
            // after setFieldError.
            if (commentLayout != null)
                commentLayout.requestFocus();
            commentUnderline1.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.ib_fr_add_comment_error));
            valid = false;
        } else {
            setFieldError(false, commentLayout, commentUnderline1, null);
            commentUnderline = commentUnderline1;
        }
        return valid;
    }


    /**
     * Returns false without marking an error when any email view or its text is missing. An empty
     * string, or one that does not match Patterns.EMAIL_ADDRESS, shows the valid-email error and
     * takes focus; a match clears the error.
     */
    public final boolean validateEmail() {
        boolean valid = true;
        if (emailLayout == null || emailUnderline == null || emailEditText == null || emailEditText.getText() == null) {
            return false;
        }

        if (TextUtils.isEmpty(emailEditText.getText().toString()) || !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            setFieldError(true, emailLayout, emailUnderline, h(R.string.feature_request_str_add_comment_valid_email));
            emailEditText.requestFocus();
            valid = false;
        } else {
            setFieldError(false, emailLayout, emailUnderline, null);
        }

        return valid;
    }

    /**
     * Focused: the underline becomes 2dp tall and uses the error colours when commentLayout1.L()
     * is true, the primary colour otherwise. Unfocused: primary tint, the theme-attribute
     * underline colour and 1dp height. Nothing changes without a context or underline.
     */
    public final void onCommentFocusChanged(View v, boolean hasFocus) {
        View commentUnderline1 = commentUnderline;
        TextInputLayout commentLayout1 = commentLayout;
        if (getContext() == null || commentUnderline1 == null) {
            return;
        }

        if (hasFocus) {
            commentUnderline1.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 2.0f);
            if (commentLayout1 != null && commentLayout1.L()) {
                TextInputLayoutHelper.setTint(commentLayout1, ColorUtils.getColor(getContext(), R.color.ib_fr_add_comment_error));
                commentUnderline1.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                TextInputLayoutHelper.setTint(commentLayout1, ThemeManager.getInstance().getPrimaryColor());
                commentUnderline1.setBackgroundColor(ThemeManager.getInstance().getPrimaryColor());
            }
        } else {
            TextInputLayoutHelper.setTint(commentLayout1, ThemeManager.getInstance().getPrimaryColor());
            commentUnderline1.setBackgroundColor(AttributeUtils.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            commentUnderline1.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 1.0f);
        }
        // A new height in the layout params takes effect only after a layout pass, which
        // requestLayout schedules.
        commentUnderline1.requestLayout();
        commentUnderline = commentUnderline1;
        commentLayout = commentLayout1;
    }

    /**
     * Uses the same 2dp/1dp underline switch as the comment handler, but with no error branch: a
     * focused name field always gets the primary colour.
     */
    public final void onNameFocusChanged(View v, boolean hasFocus) {
        View nameUnderline1 = nameUnderline;
        if (getContext() == null || nameUnderline1 == null) {
            return;
        }

        if (hasFocus) {
            nameUnderline1.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 2.0f);
            nameUnderline1.setBackgroundColor(ThemeManager.getInstance().getPrimaryColor());
        } else {
            nameUnderline1.setBackgroundColor(AttributeUtils.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            nameUnderline1.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 1.0f);
        }
        nameUnderline1.requestLayout();
        nameUnderline = nameUnderline1;
    }

    public final void onEmailFocusChanged(View v, boolean hasFocus) {
        View emailUnderline1 = emailUnderline;
        // Returns unless context, underline, emailLayout and nameLayout all exist. When focused,
        // emailLayout.L() picks error or primary colours, and nameLayout.setErrorEnabled follows
        // the same branch.
        if (getContext() == null || emailUnderline1 == null || emailLayout == null || nameLayout == null) {
            return;
        }

        if (hasFocus) {
            emailUnderline1.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 2.0f);
            if (emailLayout.L()) {
                nameLayout.setErrorEnabled(true);
                TextInputLayoutHelper.setTint(emailLayout, ColorUtils.getColor(getContext(), R.color.ib_fr_add_comment_error));
                emailUnderline1.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                nameLayout.setErrorEnabled(false);
                TextInputLayoutHelper.setTint(emailLayout, ThemeManager.getInstance().getPrimaryColor());
                emailUnderline1.setBackgroundColor(ThemeManager.getInstance().getPrimaryColor());
            }
        } else {
            TextInputLayoutHelper.setTint(emailLayout, ThemeManager.getInstance().getPrimaryColor());
            emailUnderline1.setBackgroundColor(AttributeUtils.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            emailUnderline1.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 1.0f);
        }
        emailUnderline1.requestLayout();
        emailUnderline = emailUnderline1;
    }

    /**
     * Switches a layout and its underline view between error and normal state. It does nothing
     * without a context or a layout. When a layout is given, view must be non-null, because both
     * branches call it.
     */
    public final void setFieldError(boolean errorState, TextInputLayout layout, View view, String errorMessage) {
        if (getContext() == null)
            return;
        if (layout != null) {
            if (errorState) {
                // Error display is enabled before the message is set; when clearing, the message
                // is removed before error display is disabled.
                layout.setErrorEnabled(true);
                layout.setError(errorMessage);
                TextInputLayoutHelper.setTint(layout, ColorUtils.getColor(getContext(),
                        R.color.ib_fr_add_comment_error));
                view.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                TextInputLayoutHelper.setTint(layout, ThemeManager.getInstance().getPrimaryColor());
                layout.setError(null);
                // When clearing, the underline follows focus: primary colour if the layout's edit
                // text is focused, the theme-attribute underline colour otherwise, matching the
                // focus handlers.
                view.setBackgroundColor((layout.getEditText() != null && layout.getEditText().isFocused()) ? ThemeManager.getInstance().getPrimaryColor() :
                        AttributeUtils.resolveColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                layout.setErrorEnabled(false);
            }
        }
    }
}
