/*
 * ContextInitializer with no effect: onAttach only rejects a null context, and onDetach does
 * nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class ContextInitializer2 implements ContextInitializer {

  @Override
  public void onDetach(Context context) {}

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
