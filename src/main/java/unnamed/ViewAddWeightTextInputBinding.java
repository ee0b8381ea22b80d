/*
 * Typed references to the add-weight text input layout: a LinearLayout root with a label, an edit
 * field and a unit text. inflate builds the tree and passes it to bind. bind resolves the three
 * children by id and returns the holder, or throws naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class ViewAddWeightTextInputBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView unit;

  public ViewAddWeightTextInputBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull EditText editText, @NonNull TextView unit) {
    this.rootView = rootView;
    this.label = label;
    this.editText = editText;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddWeightTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; bind then receives the inflated
    // root, never parent.
    View root = inflater.inflate(R.layout.view_add_weight_text_input, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddWeightTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming that view, so the
    // message below reports it.
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; another type throws
      // ClassCastException.
      return new ViewAddWeightTextInputBinding((LinearLayout) rootView, label, editText, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
