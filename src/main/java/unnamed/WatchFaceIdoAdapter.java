/*
 * Feeds a RecyclerView with WatchfaceDetail items and lets ListAdapter compare successive lists
 * through WatchFaceDiffCallback. Each new holder gets a freshly inflated item view plus the
 * callback and ratio held here, which all holders share. Binding hands the item at a position to
 * its holder. The Intrinsics checks throw as soon as a required argument is null.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.torrodex.decathlonconnect.R;

public final class WatchFaceIdoAdapter extends ListAdapter<WatchfaceDetail, WatchFaceViewHolder> {

    public final Function1<WatchfaceDetail, Unit> callback;

    public final Pair<Integer, Integer> ratio;

    public WatchFaceIdoAdapter(Pair<Integer, Integer> ratio, Function1<? super WatchfaceDetail, Unit> callback) {
        super(new WatchFaceDiffCallback());
        Intrinsics.checkNotNullParameter(ratio, "ratio");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.ratio = ratio;
        // The cast drops the wildcard so the function can be passed to each holder with its
        // declared type.
        this.callback = (Function1<WatchfaceDetail, Unit>) callback;
    }

    @Override
    public void onBindViewHolder(WatchFaceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        WatchfaceDetail item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind(item);
    }

    @Override
    public WatchFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Function1<WatchfaceDetail, Unit> callback = this.callback;
        // attachToRoot is false because RecyclerView adds the item view itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_watch_face_ido_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new WatchFaceViewHolder(callback, view, this.ratio);
    }
}
