package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.List;

/**
 * Header row of the activities list showing period title, summary and activity count.
 */
public final class SportActivityViewHolder extends ItemViewHolder {
    public final SportActivityHeaderBinding binding;

    public SportActivityViewHolder(View viewHeader) {
        super(viewHeader);
        Intrinsics.checkNotNullParameter(viewHeader, "view");
        binding = SportActivityHeaderBinding.bind(viewHeader);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
    }

    @Override
    public void bind(DeviceListAdapter adapter, List<UserDevice> knowDevice, DiffableItem itemSportAdapterAbstract, ActivityFilterUnitFormats activityFilterUnitFormats, ActivityViewHolderListener activityViewHolderListener, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(knowDevice, "knowDevice");
        Intrinsics.checkNotNullParameter(itemSportAdapterAbstract, "itemSportAdapterAbstract");
        Intrinsics.checkNotNullParameter(activityFilterUnitFormats, "activityFilterUnitFormats");
        Intrinsics.checkNotNullParameter(activityViewHolderListener, "activityViewHolderListener");
        // Any item that is not a month header (ActivitySummaryRecord) leaves the views unchanged, so a recycled holder
        // may keep the previous header's text.
        ActivitySummaryRecord itemSport = itemSportAdapterAbstract instanceof ActivitySummaryRecord ? (ActivitySummaryRecord) itemSportAdapterAbstract : null;
        if (itemSport != null) {
            Context context = binding.getRoot().getContext();
            // The month title is formatted when the header is built.
            binding.titleText.setText(itemSport.getTitle());
            // The summary is the month's summed distance, in the user's unit system.
            binding.summaryView.setDistance(itemSport.getTotalDistance(), activityFilterUnitFormats.getDistanceUnitType(), false);
            // The count goes both before the text and into the plural lookup, so 1 picks the
            // singular form, e.g. "1 activity", and 3 gives "3 activities".
            binding.countText.setText(itemSport.getActivityCount()+" "+context.getResources().getQuantityString(R.plurals.home_sportactivities_list_header_count, itemSport.getActivityCount()));

        }
    }
}
