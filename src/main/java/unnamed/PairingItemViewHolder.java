/*
 * Holds the binding of one product row and fills it from a PairingItem on each bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

/**
 * A row of the pairing product list: the family's picture and name. The row carries the family's
 * name as its tag, which the product selection reads back on click; a family that can't be paired
 * now is shown dimmed.
 */
public final class PairingItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public PairingItemViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(PairingItem item, View.OnClickListener listener) {
        ConfigDeviceScanFamily family = item.family;
        binding.itemPicture.setImageResource(family.getPictureResId());
        binding.itemName.setText(family.getDisplayName(itemView.getContext()));
        // Both branches set alpha, so a recycled row that was dimmed for an earlier item gets full
        // opacity back.
        itemView.setAlpha(item.pairingImpossible ? 0.5f : 1f);
        itemView.setTag(family.name());
        // The listener is set on every bind, replacing the one a recycled row had. One listener
        // can serve all rows, since the tag tells them apart.
        itemView.setOnClickListener(listener);
    }
}
