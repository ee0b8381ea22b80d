/*
 * Tells DiffUtil how to match filter items between two lists and when a matched item needs
 * rebinding.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares the filter chips of the sport list: one chip per filter type, redrawn when it is
 * switched on or off.
 */
public final class ActivityFilterDiffCallback extends DiffUtil.ItemCallback<ActivityFilterItem> {

    @Override
    public boolean areItemsTheSame(ActivityFilterItem oldItem, ActivityFilterItem newItem) {
        return oldItem.getFilter() == newItem.getFilter();
    }

    @Override
    public boolean areContentsTheSame(ActivityFilterItem oldItem, ActivityFilterItem newItem) {
        // Criteria are not compared, so a change of criteria alone does not redraw the chip.
        return oldItem.isEnabled() == newItem.isEnabled();
    }
}
