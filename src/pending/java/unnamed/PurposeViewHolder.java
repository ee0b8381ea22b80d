/*
 * Holds the views of one row in a purpose list and connects them to a model object, an optional
 * listener and the adapter callbacks. The constructor looks up five child views once. bind fills
 * them for a given row: the title, the icon, either a three-state switch or an essential label,
 * and the switch and click listeners. The static lambda helpers record switch changes in a shared
 * SparseIntArray keyed by position. Depending on the item's type, they then call the model and
 * notify the listener or the callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.adapters.DisplayItem;
import io.didomi.sdk.switchlibrary.RMTristateSwitch;

public final class PurposeViewHolder extends RecyclerView.ViewHolder {
    public final PurposeListAdapter.Callbacks callbacks;
    public final ImageView detailButton;
    public final TextView titleView;
    public final ImageView iconView;
    public final RMTristateSwitch switchView;
    public final TextView essentialText;

    public PurposeViewHolder(View view, PurposeListAdapter.Callbacks callbacks) {
        super(view);
        // These null checks run only after super(view) has already received the view.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;

        // Each lookup is null-checked and then cast, so a layout missing one of these ids fails
        // here rather than later in bind.
        View detailButton = view.findViewById(ViewIds.purpose_item_detail_button);
        Intrinsics.checkNotNullExpressionValue(detailButton, "itemView.findViewById(R.id.purpose_item_detail_button)");
        this.detailButton = (ImageView) detailButton;
        View titleView = view.findViewById(ViewIds.purpose_item_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.purpose_item_title)");
        this.titleView = (TextView) titleView;
        View iconView = view.findViewById(ViewIds.purpose_icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.purpose_icon)");
        this.iconView = (ImageView) iconView;
        View switchView = view.findViewById(ViewIds.purpose_item_switch);
        Intrinsics.checkNotNullExpressionValue(switchView, "itemView.findViewById(R.id.purpose_item_switch)");
        this.switchView = (RMTristateSwitch) switchView;
        View essentialText = view.findViewById(ViewIds.purpose_item_essential_text);
        Intrinsics.checkNotNullExpressionValue(essentialText, "itemView.findViewById(R.id.purpose_item_essential_text)");
        this.essentialText = (TextView) essentialText;
    }

    public static final void onStateChanged$lambda$1(SparseIntArray $states, int $position, PurposeEventListener $eventListener, DisplayItem.b $recyclerItem, io.didomi.sdk.purpose.a $model, RMTristateSwitch $noName_0, int newState) {
        Intrinsics.checkNotNullParameter($states, "$states");
        Intrinsics.checkNotNullParameter($recyclerItem, "$recyclerItem");
        Intrinsics.checkNotNullParameter($model, "$model");
        // The new state is stored by position even when no listener is set, so the array holds the
        // latest switch state of each row that changed.
        $states.put($position, newState);
        // Without a listener only the state is recorded; item types other than Purpose and
        // Category do nothing more either.
        if ($eventListener != null) {
            switch ($recyclerItem.e()) {
                case Purpose:
                    $model.F1($model.w0($recyclerItem.b()));
                    $eventListener.onPurposeStateChanged($model.w0($recyclerItem.b()), newState);
                    return;
                case Category:
                    $model.D1($model.Y($recyclerItem.b()));
                    $eventListener.onCategoryStateChanged($model.Y($recyclerItem.b()), newState);
                    return;
            }
        }
    }

    public static final void onDetailClick$lambda$2(DisplayItem.b $recyclerItem, io.didomi.sdk.purpose.a $model, PurposeViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter($recyclerItem, "$recyclerItem");
        Intrinsics.checkNotNullParameter($model, "$model");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any item type other than Purpose takes the second branch and is handled as a category,
        // which ends with onPrimary instead of onSecondary.
        if ($recyclerItem.e() == DisplayItem.PurposeItemType.Purpose) {
            $model.F1($model.w0($recyclerItem.b()));
            $model.U0($model.w0($recyclerItem.b()));
            this$0.callbacks.onSecondary();
        } else {
            $model.D1($model.Y($recyclerItem.b()));
            $model.T0($model.Y($recyclerItem.b()));
            this$0.callbacks.onPrimary();
        }
    }

    public final void bind(final int position, DisplayItem.b recyclerItem, final SparseIntArray states, final PurposeEventListener eventListener, boolean showIcon, final io.didomi.sdk.purpose.a model) {
        Intrinsics.checkNotNullParameter(recyclerItem, "recyclerItem");
        Intrinsics.checkNotNullParameter(states, "states");
        Intrinsics.checkNotNullParameter(model, "model");
        this.titleView.setText(recyclerItem.d());
        this.detailButton.setColorFilter(model.Q0());
        this.switchView.o();
        this.switchView.setState(recyclerItem.c());
        // The listener captures the position, item and states from this bind call, so a reused
        // holder reports changes for the row it is showing now.
        this.switchView.k((rmtSwitch, newState) -> onStateChanged$lambda$1(states, position, eventListener, recyclerItem, model, rmtSwitch, newState));
        // The icon lookup decides visibility: with showIcon false the icon is GONE and takes no
        // space; when the lookup returns 0 it is INVISIBLE and keeps its space.
        int resIcon = model.e0().g(this.iconView.getContext(), recyclerItem.a());
        if (!showIcon) {
            this.iconView.setVisibility(View.GONE);
        } else if (resIcon == 0) {
            this.iconView.setVisibility(View.INVISIBLE);
        } else {
            this.iconView.setImageResource(resIcon);
            this.iconView.setVisibility(View.VISIBLE);
        }
        // Essential items show the model's label text instead of the switch; the switch becomes
        // INVISIBLE, not GONE, so it keeps its place in the layout.
        if (recyclerItem.f()) {
            this.switchView.setVisibility(View.INVISIBLE);
            this.essentialText.setVisibility(View.VISIBLE);
            this.essentialText.setText(model.q0());
        } else {
            this.essentialText.setVisibility(View.INVISIBLE);
            this.switchView.setVisibility(View.VISIBLE);
        }
        // Tapping anywhere on the row, not only the detail button, runs the detail handler for
        // this row's item.
        this.itemView.setOnClickListener((view) -> {
            onDetailClick$lambda$2(recyclerItem, model, this, view);
        });
    }
}
