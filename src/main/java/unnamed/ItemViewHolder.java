package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.List;

/**
 * Holds an item view; it binds nothing itself. The sport list's header and activity rows extend it
 * and bind their item in bind.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);

    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "rootView");
    }

    /**
     * Binds the item at position; this holder binds nothing.
     */
    public void bind(DeviceListAdapter adapter, List<UserDevice> knownDevices, DiffableItem item, ActivityFilterUnitFormats activityFilterUnitFormats, ActivityViewHolderListener activityViewHolderListener, int position) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Inflates with attachToRoot false so RecyclerView can attach the view itself while the
         * parent's layout params still apply.
         */
        public final ItemViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ITEM_HOLDER, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ItemViewHolder(view);
        }

    }
}
