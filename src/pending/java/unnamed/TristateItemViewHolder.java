/*
 * Binds a three-state vendor switch and reacts to its changes. bindSwitch shows the model's state
 * and registers onVendorSwitchChanged. That callback either sets one vendor's state or, when the
 * row lies in the bulk action zone at the top, cycles all vendors together, and then it rebinds
 * the switch. The zone limit is a dimension that is read lazily.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import io.didomi.sdk.switchlibrary.RMTristateSwitch;

public abstract class TristateItemViewHolder extends BaseItemViewHolder {

    public final Lazy itemDimension;

    public TristateItemViewHolder(View itemView, ItemModel model, AdapterCallbacks.Listener listener) {
        super(itemView, model, listener);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Wrapped in a Lazy, so the bulk action zone dimension is obtained through
        // ItemDimensionProvider when getItemHeight asks for it.
        this.itemDimension = xd4.a(new ItemDimensionProvider(itemView));
    }

    public static final void onVendorSwitchChanged(TristateItemViewHolder this$0, RMTristateSwitch this_setVendor, VendorItem vendor, RMTristateSwitch tristateSwitch, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_setVendor, "$this_setVendor");
        View itemView = this$0.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Inside the zone the new switch position i is ignored, and the bulk state derived from
        // the whole model is cycled instead.
        if (this$0.isInBulkActionZone(itemView)) {
            handleBulkActionChange$default(this$0, 0, 1, null);
            this$0.bindSwitch(this_setVendor, vendor);
        } else {
            this$0.getModel().prepareVendorStateChange();
            this$0.getModel().setVendorState(vendor, i);
            this$0.bindSwitch(this_setVendor, vendor);
            this$0.getListener().onVendorStateChanged();
        }
    }

    public static void handleBulkActionChange$default(TristateItemViewHolder tristateItemViewHolder, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleBulkActionChange");
        }
        // Bit 0 of the mask means no state was passed, so the current aggregate from
        // getDefaultTristateState is used.
        if ((i2 & 1) != 0) {
            i = tristateItemViewHolder.getDefaultTristateState();
        }
        tristateItemViewHolder.handleBulkActionChange(i);
    }

    public final float getItemHeight() {
        return ((Number) this.itemDimension.getValue()).floatValue();
    }

    public final int getDefaultTristateState() {
        // Checked in this order: all enabled gives 2, all disabled gives 0 and a mix gives 1.
        if (getModel().isAllEnabled()) {
            return 2;
        }
        return getModel().isAllDisabled() ? 0 : 1;
    }

    public final void handleBulkActionChange(int i) {
        // Cycles 0 to 1, 1 to 2, 2 to 0 and any other value to 1. For example, when all vendors
        // are enabled the default is 2, so every vendor is set to 0.
        int state = 1;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    state = 0;
                }
            } else {
                state = 2;
            }
        }
        getModel().setBulkActionState(state);
        getModel().setAllVendorsState(state);
        getListener().onBulkActionStateChanged();
    }

    public final boolean isInBulkActionZone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Example: top 40 and height 100 give 40 + 60 = 100, which is inside the zone when the
        // dimension exceeds 100 pixels.
        return getModel().isBulkActionVisible() && view.getTop() + view.getHeight() * 0.6 < getItemHeight();
    }

    public final void bindSwitch(RMTristateSwitch rMTristateSwitch, VendorItem vendorItem) {
        Intrinsics.checkNotNullParameter(rMTristateSwitch, "<this>");
        // Animation is off while the state is set, so binding jumps straight to it, and it goes
        // back to 150 afterwards.
        rMTristateSwitch.setAnimationDuration(0);
        rMTristateSwitch.o();
        // Without a vendor the switch only shows the aggregate state, is not clickable and gets no
        // callback.
        if (vendorItem == null) {
            rMTristateSwitch.setClickable(false);
            rMTristateSwitch.setState(getDefaultTristateState());
        } else {
            rMTristateSwitch.setClickable(true);
            rMTristateSwitch.setState(getModel().getVendorState(vendorItem));
            rMTristateSwitch.k((tristateSwitch, i) -> onVendorSwitchChanged(this, rMTristateSwitch, vendorItem, tristateSwitch, i));
        }
        rMTristateSwitch.setAnimationDuration(150);
        rMTristateSwitch.setVisibility(0);
    }
}
