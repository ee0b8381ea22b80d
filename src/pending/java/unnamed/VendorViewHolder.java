/*
 * Shows one item's vendors section: a title, a body text that hides when empty, and a user info
 * button whose clicks go to the holder's listener. The constructor wraps each child view lookup in
 * a lazy delegate built from the item view, and each getter unwraps and casts the cached view.
 * bind reads the model from the base holder on each call, so it can run again whenever the item is
 * rebound.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class VendorViewHolder extends BaseItemViewHolder {
    public static final Companion Companion = new Companion(null);

    public final Lazy userInfoButton$delegate;

    public final Lazy vendorsTextView$delegate;

    public final Lazy vendorsTitleView$delegate;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The views are looked up lazily, once each on first access, not in the constructor.
     */
    public VendorViewHolder(View view, ItemModel itemModel, AdapterCallbacks.Listener listener) {
        super(view, itemModel, listener);
        // These checks run after the super call, since Java requires super first, so a null
        // argument reaches the base constructor before being rejected.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(itemModel, "model");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Each delegate keeps the item view and runs findViewById on the first getter call, then
        // returns the cached view.
        this.vendorsTitleView$delegate = LazyKt__LazyJVMKt.lazy(new VendorsTitleLazy(view));
        this.vendorsTextView$delegate = LazyKt__LazyJVMKt.lazy(new VendorsTextLazy(view));
        this.userInfoButton$delegate = LazyKt__LazyJVMKt.lazy(new UserInfoButtonLazy(view));
    }

    public final ImageButton getUserInfoButton() {
        // The first call performs the lookup; the not-null check throws if the id is absent from
        // the layout, before the cast runs.
        Object value = this.userInfoButton$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-userInfoButton>(...)");
        return (ImageButton) value;
    }

    public final TextView getVendorsTextView() {
        Object value = this.vendorsTextView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-vendorsTextView>(...)");
        return (TextView) value;
    }

    public final TextView getVendorsTitleView() {
        Object value = this.vendorsTitleView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-vendorsTitleView>(...)");
        return (TextView) value;
    }

    /**
     * Static so the click lambda forwards to the holder's listener without extra state.
     */
    public static final void onUserInfoClick(VendorViewHolder vendorViewHolder, View view) {
        Intrinsics.checkNotNullParameter(vendorViewHolder, "this$0");
        vendorViewHolder.getListener().onUserInfoClicked();
    }

    public final void bind() {
        getVendorsTitleView().setText(getModel().getVendorsTitle());
        TextView vendorsTextView = getVendorsTextView();
        vendorsTextView.setText(getModel().getVendorsText());
        // Example: a text of only spaces is blank, so the view is hidden even though that text was
        // just set on it.
        Spanned vendorsText = getModel().getVendorsText();
        // Hidden with GONE (8) when the text is null or blank so it takes no layout space;
        // otherwise VISIBLE (0).
        vendorsTextView.setVisibility((vendorsText == null || Strings.isBlank(vendorsText)) ? 8 : 0);
        // Setting the listener on every bind replaces the previous one, so repeated binds leave
        // one handler.
        getUserInfoButton().setOnClickListener(clickedView -> onUserInfoClick(this, clickedView));
    }
}
