package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item view; it binds nothing itself.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);

    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "rootView");
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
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
