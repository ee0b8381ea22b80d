/*
 * Holds one section header row for a RecyclerView. The nested Factory inflates
 * purposes_section_item into the parent without attaching it and wraps the result in a holder. The
 * holder looks up the title TextView once, in its constructor, so setTitle only sets text.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PurposesSectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared factory instance; the constructor that takes a DefaultConstructorMarker just
     * delegates to the no-argument one.
     */
    public static final Factory FACTORY = new Factory(null);
    public final TextView titleView;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PurposesSectionViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
            // still passed so the layout's params are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purposes_section_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new PurposesSectionViewHolder(view);
        }
    }

    public PurposesSectionViewHolder(View rootView) {
        super(rootView);
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // The layout must contain purposes_section_title, or the null check below throws while the
        // holder is being built.
        View viewFindViewById = rootView.findViewById(R.id.purposes_section_title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "rootView.findViewById(R.id.purposes_section_title)");
        this.titleView = (TextView) viewFindViewById;
    }

    public final void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.titleView.setText(text);
    }
}
