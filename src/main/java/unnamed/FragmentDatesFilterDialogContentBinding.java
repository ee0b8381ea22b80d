/*
 * Holds typed references to the views of fragment_dates_filter_dialog_content: a single date field
 * in one container, start and end fields in another, a SwitchCompat, and a LinearLayout named
 * toggleButton. inflate builds the layout unattached, adds it to parent itself if asked, and
 * delegates to bind. bind looks up the seven children in alphabetical order of their IDs. It
 * builds the binding only if all seven exist, and otherwise throws a NullPointerException naming
 * the first one missing. The root must be a LinearLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * View binding of fragment_dates_filter_dialog_content: the date filter sheet, one date or a start/end range.
 */
public final class FragmentDatesFilterDialogContentBinding implements ViewBinding {

  /**
   * The inflated root itself, returned by getRoot; the remaining fields are views below it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText endDateText;

  @NonNull
  public final SwitchCompat modeToggle;

  @NonNull
  public final LinearLayout rangeDatesLayout;

  @NonNull
  public final LinearLayout singleDateLayout;

  @NonNull
  public final EditText singleDateText;

  @NonNull
  public final EditText startDateText;

  /**
   * Held as a LinearLayout, so only View and ViewGroup methods are available on it without a cast.
   */
  @NonNull
  public final LinearLayout toggleButton;

  /**
   * Stores the views without checks; bind is the path that ensures they are all present.
   */
  public FragmentDatesFilterDialogContentBinding(@NonNull LinearLayout rootView, @NonNull EditText endDateText, @NonNull SwitchCompat modeToggle, @NonNull LinearLayout rangeDatesLayout, @NonNull LinearLayout singleDateLayout, @NonNull EditText singleDateText, @NonNull EditText startDateText, @NonNull LinearLayout toggleButton) {
    this.rootView = rootView;
    this.endDateText = endDateText;
    this.modeToggle = modeToggle;
    this.rangeDatesLayout = rangeDatesLayout;
    this.singleDateLayout = singleDateLayout;
    this.singleDateText = singleDateText;
    this.startDateText = startDateText;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatesFilterDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root reaches bind; with true, LayoutInflater would return
    // parent.
    View root = inflater.inflate(R.layout.fragment_dates_filter_dialog_content, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatesFilterDialogContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so the exception names the first required view that is
    // absent.
    int id;
    // Any failed lookup breaks out of this labelled block, and the code after it builds the error
    // from the last id.
    missingId: {
      id = R.id.endDateText;
      // Lookups follow alphabetical ID order, so if both startDateText and endDateText are
      // missing, endDateText is the one reported.
      EditText endDateText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.modeToggle;
      // SwitchCompat and the platform Switch are unrelated classes, so a plain Switch under this
      // ID fails with ClassCastException.
      SwitchCompat modeToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (modeToggle == null) {
        break missingId;
      }

      id = R.id.rangeDatesLayout;
      LinearLayout rangeDatesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rangeDatesLayout == null) {
        break missingId;
      }

      id = R.id.singleDateLayout;
      LinearLayout singleDateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (singleDateLayout == null) {
        break missingId;
      }

      id = R.id.singleDateText;
      EditText singleDateText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (singleDateText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      EditText startDateText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // A view of another class under this ID throws ClassCastException at this cast instead of
      // the missing-view exception.
      LinearLayout toggleButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDatesFilterDialogContentBinding((LinearLayout) rootView, endDateText, modeToggle, rangeDatesLayout, singleDateLayout, singleDateText, startDateText, toggleButton);
    }
    // getResourceName turns the ID into text such as com.torrodex.decathlonconnect:id/modeToggle
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
