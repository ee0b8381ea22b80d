/*
 * Tells a list differ how to compare WatchfaceDetail rows: by id for identity, and by data class
 * equality for content.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Two rows show the same watch face when their ids match; it is unchanged when all its fields
 * match.
 */
public final class WatchFaceDiffCallback extends DiffUtil.ItemCallback<WatchfaceDetail> {

    @Override
    public boolean areItemsTheSame(@NonNull WatchfaceDetail oldItem, @NonNull WatchfaceDetail newItem) {
        // Objects.equals treats two null ids as equal, so rows that have no id all count as the
        // same item.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull WatchfaceDetail oldItem, @NonNull WatchfaceDetail newItem) {
        return oldItem.equals(newItem);
    }
}
