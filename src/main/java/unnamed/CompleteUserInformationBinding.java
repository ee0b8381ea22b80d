/*
 * Typed access to the views of the user information form: last name, first name and birthdate
 * fields with their layouts, the gender radio group with its two buttons and error text, the
 * submit button, and the content and progress views. inflate builds the layout and hands it to
 * bind. bind resolves thirteen ids in declaration order and throws on the first one absent, so a
 * built binding has every field non-null. A one-argument inflate covers the case with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrodex.decathlonconnect.R;

public final class CompleteUserInformationBinding implements ViewBinding {

  /**
   * The FrameLayout at the root of the layout; bind casts the view it gets to FrameLayout, so a
   * view tree with another root type fails there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastNameEdit;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputLayout birthdateLayout;

  @NonNull
  public final TextInputEditText birthdateView;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final TextView genderErrorView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ProgressBar progressView;

  public CompleteUserInformationBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameEdit, @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText firstNameEdit, @NonNull TextInputLayout birthdateLayout, @NonNull TextInputEditText birthdateView, @NonNull RadioGroup genderGroup, @NonNull RadioButton maleRadio, @NonNull RadioButton femaleRadio, @NonNull TextView genderErrorView, @NonNull Button submitButton, @NonNull LinearLayout contentView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.lastNameLayout = lastNameLayout;
    this.lastNameEdit = lastNameEdit;
    this.firstNameLayout = firstNameLayout;
    this.firstNameEdit = firstNameEdit;
    this.birthdateLayout = birthdateLayout;
    this.birthdateView = birthdateView;
    this.genderGroup = genderGroup;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderErrorView = genderErrorView;
    this.submitButton = submitButton;
    this.contentView = contentView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, the inflater
   * builds no LayoutParams from the root's layout_ attributes, so the container it is later added
   * to decides them.
   */
  @NonNull
  public static CompleteUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the inflater returns the form's own root, which bind
    // needs. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.complete_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteUserInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break out of this block leaves id on the
    // missing view. With none missing, the return inside the block is reached and the code below
    // never runs.
    missingId: {
      id = R.id.lastNameLayout;
      // findChildViewById is generic here, so the view's type comes from the variable it is
      // assigned to; a view of another type under this id fails with ClassCastException on
      // assignment.
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }
      id = R.id.lastNameEdit;
      TextInputEditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }
      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }
      id = R.id.firstNameEdit;
      TextInputEditText firstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdit == null) {
        break missingId;
      }
      id = R.id.birthdateLayout;
      TextInputLayout birthdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLayout == null) {
        break missingId;
      }
      id = R.id.birthdateView;
      TextInputEditText birthdateView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateView == null) {
        break missingId;
      }
      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }
      id = R.id.maleRadio;
      RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
      if (maleRadio == null) {
        break missingId;
      }
      id = R.id.femaleRadio;
      RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadio == null) {
        break missingId;
      }
      id = R.id.genderErrorView;
      TextView genderErrorView = ViewBindings.findChildViewById(rootView, id);
      if (genderErrorView == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded.
      return new CompleteUserInformationBinding((FrameLayout) rootView, lastNameLayout, lastNameEdit, firstNameLayout, firstNameEdit, birthdateLayout, birthdateView, genderGroup, maleRadio, femaleRadio, genderErrorView, submitButton, contentView, progressView);
    }
    // The message names the id, for example one ending in id/genderErrorView when that text view
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
