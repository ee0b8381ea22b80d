/*
 * A RecyclerView row holder that displays a single title. Factory.create inflates the title_item
 * layout against the parent and wraps it. The constructor looks up the app_title TextView once and
 * caches it, so setTitle only writes text without searching the view tree on each bind.
 */
package unnamed;

import com.torrodex.decathlonconnect.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared stateless factory, the usual entry point from an adapter's view-holder creation.
     */
    public static final Factory factory = new Factory(null);

    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleView;

    public TitleViewHolder(@NonNull View rootView) {
        super(rootView);
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
        // If the inflated layout has no app_title view, findViewById returns null and the next
        // check throws.
        View viewById = rootView.findViewById(R.id.app_title);
        Intrinsics.checkNotNullExpressionValue(viewById, "rootView.findViewById(R.id.app_title)");
        // A ClassCastException follows if app_title is present but not a TextView.
        titleView = (TextView) viewById;
    }

    public final void setTitle(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        titleView.setText(text);
    }

    public static final class Factory {
        public Factory() {}

        /**
         * Only delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final TitleViewHolder create(@NonNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Passing parent supplies its layout params, and false leaves attaching the row to
            // RecyclerView.
            View view = inflater.inflate(R.layout.title_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new TitleViewHolder(view);
        }
    }
}
