/*
 * Binds one WatchfaceDetail to a row: it shows the file name, a selection mark and a preview sized
 * to the watch's aspect ratio, and sends taps to the callback the holder was built with. The three
 * child views are looked up once in the constructor and reused on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One watch face of the list: its preview, at the watch's screen ratio, and its name; the one the
 * watch shows is marked. A tap chooses it.
 */
public final class WatchFaceViewHolder extends RecyclerView.ViewHolder {

    public final Function1<WatchfaceDetail, Unit> callback;
    /**
     * The first value is the width and the second the height, since bind divides by the first.
     */
    public final Pair<Integer, Integer> ratio;
    public final ImageView preview;
    public final TextView name;
    public final View selectedMark;

    public WatchFaceViewHolder(Function1<WatchfaceDetail, Unit> callback, View view, Pair<Integer, Integer> ratio) {
        super(view);
        this.callback = callback;
        this.ratio = ratio;
        this.preview = view.findViewById(R.id.watch_face_ido_item_preview);
        this.name = view.findViewById(R.id.watch_face_ido_item_name);
        this.selectedMark = view.findViewById(R.id.watch_face_ido_item_selected);
    }

    public void bind(WatchfaceDetail item) {
        name.setText(item.getFileName());
        // isSelected is a nullable Boolean, so null counts as not selected. INVISIBLE rather than
        // GONE keeps the mark's space, so rows do not shift as the selection moves.
        selectedMark.setVisibility(Boolean.TRUE.equals(item.isSelected()) ? View.VISIBLE : View.INVISIBLE);
        // The preview keeps the watch's width to height ratio.
        preview.post(() -> {
            int width = preview.getWidth();
            // Posting waits for layout, when the width is known. A zero width or zero first ratio
            // value skips resizing and avoids dividing by zero. For example, a width of 300 with a
            // ratio of 240 to 280 gives a height of 300 * 280 / 240 = 350.
            if (width > 0 && ratio.getFirst() > 0) {
                preview.getLayoutParams().height = width * ratio.getSecond() / ratio.getFirst();
                preview.requestLayout();
            }
        });
        // The listener is replaced on every bind, so a recycled row reports the item it shows now.
        itemView.setOnClickListener(view -> callback.invoke(item));
    }
}
