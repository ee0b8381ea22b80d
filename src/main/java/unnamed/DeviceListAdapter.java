/*
 * Paging adapter that shows DiffableItem rows. Each item reports its own view type, and
 * onCreateViewHolder turns type 0 into a header holder and any other type into an activity row
 * holder. onBindViewHolder passes the adapter, the known devices, the current display config, the
 * listener and the position to the holder's bind. A changed display config triggers a paging
 * refresh so that rows are rebuilt with it.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;

import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.List;

public final class DeviceListAdapter extends PagingDataAdapter<DiffableItem, ItemViewHolder> {
   /**
    * Default config used until setDisplayConfig supplies one; every bind reads whatever value is
    * stored at that moment.
    */
   public ActivityFilterUnitFormats displayConfig = new ActivityFilterUnitFormats(0, 0, 0, 7, null);
   public final List<UserDevice> knownDevices;
   public final ActivityViewHolderListener listener;

   @Override
   public int getItemViewType(int position) {
      DiffableItem item = this.getItem(position);
      // A null item, such as a paging placeholder, gets type 1, which onCreateViewHolder treats as
      // an activity row rather than a header.
      return item != null ? item.getType() : 1;
   }

   public final ActivityListItem getActivityItem(int adapterPosition) {
      Object foo = this.getItem(adapterPosition);
      // Returns null for header rows or positions holding anything other than ActivityListItem.
      return foo instanceof ActivityListItem ? (ActivityListItem)foo : null;
   }

   public final void setDisplayConfig(ActivityFilterUnitFormats value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Uses equals, so passing an equal but new config stores it without reloading; only a real
      // change costs a refresh.
      if (!Intrinsics.areEqual(this.displayConfig, value)) {
         this.refresh();
      }

      this.displayConfig = value;
   }

   public DeviceListAdapter(ActivityViewHolderListener activityViewHolderListener, List<UserDevice> knownDevices) {
      // DIFF_CALLBACK decides which rows changed between pages, so updates animate instead of
      // redrawing the whole list.
      super(DiffableItem.DIFF_CALLBACK);
      Intrinsics.checkNotNullParameter(activityViewHolderListener, "activityViewHolderListener");
      Intrinsics.checkNotNullParameter(knownDevices, "knownDevices");
      this.listener = activityViewHolderListener;
      this.knownDevices = knownDevices;
   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ItemViewHolder foo;
      // Only type 0 selects the header; any other value, including the fallback 1, falls through
      // to the activity layout.
      if (viewType == 0) {
         View view = inflater.inflate(com.torrodex.decathlonconnect.R.layout.adapter_home_sports_list_header, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
         foo = new SportActivityViewHolder(view);
      } else {
         Object companion = ActivityItemViewHolder.Companion;
         View view = inflater.inflate(com.torrodex.decathlonconnect.R.layout.adapter_home_sports_list_activity_with_separator, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
         foo = new ActivityItemViewHolder(view);
      }

      return foo;
   }

   @Override
   public void onBindViewHolder(ItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      DiffableItem record = this.getItem(position);
      // Rows whose item is not yet loaded are left unbound until paging delivers the data.
      if (record != null) {
         holder.bind(this, this.knownDevices, record, this.displayConfig, this.listener, position);
      }
   }
}
