// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which Maven Central does not serve.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class generated from a layout that holds its root view and the views with ids. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
