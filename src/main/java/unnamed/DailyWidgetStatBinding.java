/*
 * Binds the view_daily_widget_stat layout. inflate builds the view tree and passes its root to
 * bind, which looks up the three required children by ID and holds them, together with the root,
 * in final fields. bind expects the root to be a ConstraintLayout. If any child is absent, it
 * throws a NullPointerException naming the first ID it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

public final class DailyWidgetStatBinding implements ViewBinding {

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bodyStatsFatIcon;

  @NonNull
  public final TextView widgetStatDescription;

  @NonNull
  public final UnitsSpannableTextView widgetStatValue;

  public DailyWidgetStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bodyStatsFatIcon, @NonNull TextView widgetStatDescription,
      @NonNull UnitsSpannableTextView widgetStatValue) {
    this.rootView = rootView;
    this.bodyStatsFatIcon = bodyStatsFatIcon;
    this.widgetStatDescription = widgetStatDescription;
    this.widgetStatValue = widgetStatValue;
  }

  @NonNull
  public static DailyWidgetStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the inflated root itself; parent
    // still supplies the layout params. When attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.view_daily_widget_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyWidgetStatBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when the labeled block is left through break it
    // identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.bodyStatsFatIcon;
      View bodyStatsFatIcon = ViewBindings.findChildViewById(rootView, id);
      if (bodyStatsFatIcon == null) {
        break missingId;
      }

      id = R.id.widgetStatDescription;
      TextView widgetStatDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetStatDescription == null) {
        break missingId;
      }

      id = R.id.widgetStatValue;
      UnitsSpannableTextView widgetStatValue = (UnitsSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetStatValue == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new DailyWidgetStatBinding((ConstraintLayout) rootView, bodyStatsFatIcon,
          widgetStatDescription, widgetStatValue);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
