/*
 * Holds one row of a checkable sport filter list. The constructor binds the row's views once and
 * sends every tap on the row to one shared click listener. bind then fills the icon, label,
 * checked state and tag each time the row is reused.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SportFilterRowViewHolder extends RecyclerView.ViewHolder {
    public final ItemCheckBinding binding;

    public SportFilterRowViewHolder(View view, View.OnClickListener onItemClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        // Binding once here lets every later bind call reuse the found child views instead of
        // searching the view tree again.
        ItemCheckBinding viewBinding = ItemCheckBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
        this.binding = viewBinding;
        // The click listener is attached to the whole row, not only the checkbox.
        this.binding.getRoot().setOnClickListener(onItemClickListener);
    }

    /**
     * The arguments are the icon resource, the label string resource, a tag stored on the
     * checkbox, and the checked state. The tag lets click handling tell the rows apart.
     */
    public final void bind(int iconRes, int labelRes, int tag, boolean checked) {
        this.binding.icon.setImageResource(iconRes);
        this.binding.label.setText(this.itemView.getContext().getString(labelRes));
        this.binding.checkbox.setChecked(checked);
        // The tag is boxed with Integer.valueOf; a shared listener can read it back from the
        // checkbox with getTag to know which row was tapped.
        this.binding.checkbox.setTag(Integer.valueOf(tag));
    }
}
