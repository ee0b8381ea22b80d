/*
 * List view holder that shows one string and fires a callback when a particular key is released on
 * it. FACTORY inflates the row layout without attaching it to the parent and wraps it with a focus
 * listener. bindText then sets the text through the base class and installs the key listener.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class StringItemView extends BaseViewHolder {
    public static final StringItemView.Factory FACTORY = new StringItemView.Factory((DefaultConstructorMarker) null);
    public final View view;

    public StringItemView(View rootView, FocusListener focusListener) {
        super(rootView, focusListener);
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(focusListener, "focusListener");
        this.view = rootView;
    }

    public static final boolean onKeyEvent(Action3 callback, View view, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Fires the callback when the D-pad right key is released.
        if (keyCode == 22 && event.getAction() == 1) {
            callback.invoke();
        }
        // Returning false leaves the key event unconsumed, so other handlers, including default
        // focus movement, still receive it.
        return false;
    }

    public final void bindText(String text, Action3<Unit> callback) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(callback, "callback");
        super.setText(text);
        // A view holds a single key listener, so rebinding a reused holder replaces the earlier
        // callback rather than adding another.
        this.view.setOnKeyListener((keyView, keyCode, event) -> onKeyEvent(callback, keyView, keyCode, event));
    }

    public final View getView() {
        return this.view;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final StringItemView inflate2(ViewGroup parent, FocusListener focusListener) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(focusListener, "focusListener");
            Context context = parent.getContext();
            // Passing false leaves attaching to the caller, while parent still supplies the layout
            // parameters.
            View view = LayoutInflater.from(context).inflate(LayoutIds.stringItem, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new StringItemView(view, focusListener);
        }
    }
}
