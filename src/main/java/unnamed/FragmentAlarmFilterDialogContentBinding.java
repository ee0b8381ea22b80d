/*
 * Holds typed references to the views of fragment_alarm_filter_dialog_content, so callers skip
 * repeated lookups. inflate builds the layout without attaching it, adds it to parent itself if
 * asked, and then hands the root to bind. bind looks up the eight required children by ID in a
 * fixed order: time first, then Monday to Sunday. It either builds the binding or throws a
 * NullPointerException that names the first absent view. The root must be a LinearLayout, because
 * bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * View binding of fragment_alarm_filter_dialog_content: the alarm sheet, its time and the seven week days.
 */
public final class FragmentAlarmFilterDialogContentBinding implements ViewBinding {

  /**
   * The inflated root itself, returned by getRoot; every other field is a descendant found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtMonday;

  @NonNull
  public final TextView txtTuesday;

  @NonNull
  public final TextView txtWednesday;

  @NonNull
  public final TextView txtThursday;

  @NonNull
  public final TextView txtFriday;

  @NonNull
  public final TextView txtSaturday;

  @NonNull
  public final TextView txtSunday;

  /**
   * Stores the views as given, with no checks; bind is the path that ensures none of them is null.
   */
  public FragmentAlarmFilterDialogContentBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTime, @NonNull TextView txtMonday, @NonNull TextView txtTuesday, @NonNull TextView txtWednesday, @NonNull TextView txtThursday, @NonNull TextView txtFriday, @NonNull TextView txtSaturday, @NonNull TextView txtSunday) {
    this.rootView = rootView;
    this.txtTime = txtTime;
    this.txtMonday = txtMonday;
    this.txtTuesday = txtTuesday;
    this.txtWednesday = txtWednesday;
    this.txtThursday = txtThursday;
    this.txtFriday = txtFriday;
    this.txtSaturday = txtSaturday;
    this.txtSunday = txtSunday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmFilterDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_alarm_filter_dialog_content, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmFilterDialogContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so the exception names the first required view that is
    // absent.
    int id;
    // A failed lookup breaks out of this labelled block; reaching the code after it means one
    // required view is missing.
    missingId: {
      id = R.id.txtTime;
      // The cast is unchecked until runtime; a view of another class under this ID fails with
      // ClassCastException, not the missing-view message.
      TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtMonday;
      TextView txtMonday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMonday == null) {
        break missingId;
      }

      id = R.id.txtTuesday;
      TextView txtTuesday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTuesday == null) {
        break missingId;
      }

      id = R.id.txtWednesday;
      TextView txtWednesday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWednesday == null) {
        break missingId;
      }

      id = R.id.txtThursday;
      TextView txtThursday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtThursday == null) {
        break missingId;
      }

      id = R.id.txtFriday;
      TextView txtFriday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFriday == null) {
        break missingId;
      }

      id = R.id.txtSaturday;
      TextView txtSaturday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSaturday == null) {
        break missingId;
      }

      // Sunday is looked up last, so if several days are missing, the earliest one in this order
      // is reported, e.g. txtMonday rather than txtSunday.
      id = R.id.txtSunday;
      TextView txtSunday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSunday == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind gets a view whose root isn't a
      // LinearLayout.
      return new FragmentAlarmFilterDialogContentBinding((LinearLayout) rootView, txtTime, txtMonday, txtTuesday, txtWednesday, txtThursday, txtFriday, txtSaturday, txtSunday);
    }
    // getResourceName turns the numeric ID into package:type/name text, such as
    // com.torrodex.decathlonconnect:id/txtTime, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
