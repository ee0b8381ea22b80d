/*
 * View binding for the profile layout, holding typed references to the root LinearLayout and
 * fourteen child views. These are the logo, progress bar, container, name and birth date inputs
 * with their layouts, gender group, radio buttons, error text and save button. inflate turns the
 * layout into views and hands the root to bind. bind looks up each child by id and builds the
 * binding only when all of them are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ProfileBinding implements ViewBinding {

  /**
   * The root of the inflated layout; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final TextInputLayout familyNameLayout;

  @NonNull
  public final TextInputEditText familyNameInput;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final TextInputEditText birthDateInput;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final Button saveButton;

  /**
   * Stores the views as given, without checks; bind is the path that guarantees none is null.
   */
  public ProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout profileContainer, @NonNull TextInputLayout familyNameLayout,
      @NonNull TextInputEditText familyNameInput, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputLayout birthDateLayout,
      @NonNull TextInputEditText birthDateInput, @NonNull RadioGroup genderGroup, @NonNull RadioButton maleButton,
      @NonNull RadioButton femaleButton, @NonNull TextView genderError, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.progressBar = progressBar;
    this.profileContainer = profileContainer;
    this.familyNameLayout = familyNameLayout;
    this.familyNameInput = familyNameInput;
    this.firstNameLayout = firstNameLayout;
    this.firstNameInput = firstNameInput;
    this.birthDateLayout = birthDateLayout;
    this.birthDateInput = birthDateInput;
    this.genderGroup = genderGroup;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
    this.genderError = genderError;
    this.saveButton = saveButton;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root's real
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout parameters
   * generated from a parent.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. A parent, when given, only supplies layout
    // parameters, and attaching is done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.profile, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. rootView must be a LinearLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only a complete set
    // reaches the return. Example: if genderError is missing, the first twelve lookups succeed and
    // id is left at R.id.genderError. saveButton is never searched, and the message names
    // genderError.
    missingId: {
      id = R.id.logo;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. Its generic result is inferred as ImageView, so a
      // view of another type under this id fails with ClassCastException.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }
      id = R.id.familyNameLayout;
      TextInputLayout familyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyNameLayout == null) {
        break missingId;
      }
      id = R.id.familyNameInput;
      TextInputEditText familyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (familyNameInput == null) {
        break missingId;
      }
      id = R.id.firstNameLayout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }
      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }
      id = R.id.birthDateLayout;
      TextInputLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLayout == null) {
        break missingId;
      }
      id = R.id.birthDateInput;
      TextInputEditText birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }
      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }
      id = R.id.maleButton;
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }
      id = R.id.femaleButton;
      RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }
      id = R.id.genderError;
      TextView genderError = ViewBindings.findChildViewById(rootView, id);
      if (genderError == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new ProfileBinding((LinearLayout) rootView, logo, progressBar, profileContainer, familyNameLayout,
          familyNameInput, firstNameLayout, firstNameInput, birthDateLayout, birthDateInput, genderGroup, maleButton,
          femaleButton, genderError, saveButton);
    }
    // getResourceName turns the id into its full package, type and entry name for the message; an
    // id the resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
