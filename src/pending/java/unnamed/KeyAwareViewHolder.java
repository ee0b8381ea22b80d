/*
 * Row view holder that shows a title and reacts to D-pad keys on its root view. Factory inflates
 * the row, bind sets the title and installs a key listener, and handleKey flips the controller's
 * all-enabled flag and reports the row's item through the optional listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class KeyAwareViewHolder extends BaseViewHolder {
  public static final Factory factory = new Factory();
  public final View rootView;
  public static final boolean handleKey(
      PurposeListController model,
      ValueListener<ItemDetails> listener,
      ItemDetails dataProcessing,
      View v,
      int keyCode,
      KeyEvent event) {
    Intrinsics.checkNotNullParameter(model, "$model");
    Intrinsics.checkNotNullParameter(dataProcessing, "$dataProcessing");
    // The key codes follow KeyEvent: 19 and 20 are D-pad up and down, 21 is left and 22 is right.
    // Action 1 is ACTION_UP, so up and down act only on release.
    if ((keyCode == 19 && event.getAction() == 1)
        || (keyCode == 20 && event.getAction() == 1)) {
      model.setAllEnabled(true);
    }
    // Left has no action check, so it acts on both the press and the release events, disabling all
    // and calling onCleared each time.
    if (keyCode == 21) {
      model.setAllEnabled(false);
      if (listener != null) {
        listener.onCleared();
      }
    }
    if (keyCode == 22 && event.getAction() == 1) {
      // Right reports the item and consumes the event only when all is already enabled. Otherwise
      // it enables all and returns false, so a second right press selects the item.
      if (model.isAllEnabled()) {
        if (listener != null) {
          listener.onItem(dataProcessing);
        }
        return true;
      } else {
        model.setAllEnabled(true);
      }
    }
    return false;
  }

  public final void bind(
      String title,
      PurposeListController model,
      ItemDetails dataProcessing,
      ValueListener<ItemDetails> listener) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(dataProcessing, "dataProcessing");
    super.bindTitle(title);
    // setOnKeyListener replaces any earlier listener, so rebinding a reused holder drops the
    // previous item's handler.
    rootView.setOnKeyListener((v, keyCode, event) ->
        KeyAwareViewHolder.handleKey(model, listener, dataProcessing, v, keyCode, event));
  }

  public final View getRootView() {
    return this.rootView;
  }
  public static final class Factory {
    public final KeyAwareViewHolder create(
        ViewGroup parent,
        FocusListener focusListener) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(focusListener, "focusListener");
      // attachToRoot is false: the parent only supplies layout params, and the caller attaches the
      // view.
      View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.keyAwareItem, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new KeyAwareViewHolder(view, focusListener);
    }

    public Factory() {}
  }


  public KeyAwareViewHolder(View rootView, FocusListener focusListener) {
    super(rootView, focusListener);
    Intrinsics.checkNotNullParameter(rootView, "rootView");
    Intrinsics.checkNotNullParameter(focusListener, "focusListener");
    this.rootView = rootView;
  }
}
