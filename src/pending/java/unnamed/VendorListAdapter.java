/*
 * Shows a RecyclerView list of vendor rows taken from a VendorListViewModel: top filler, title,
 * optional description, bulk-action section and toggle row, partners section with one row per
 * vendor, then bottom filler. buildItems rebuilds the flat items list; getItemViewType maps each
 * item class to a view type, onCreateViewHolder turns that type into a holder, and
 * onBindViewHolder fills the holder. The model's scroll position is shared state: the focus
 * listener writes it, and binding reads it to request focus when autoFocus is on. updateToggle,
 * notifyVendorChanged and notifyVendorsChanged find rows in the list and notify only those
 * positions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class VendorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final VendorListViewModel model;
    public final Context context;
    /**
     * Passed to vendor and bulk holders on each bind; it stays null until setSelectionListener is
     * called.
     */
    public ValueListener<VendorItem> selectionListener;
    /**
     * Flat list backing every adapter position; view types, ids and bind casts all read from it.
     */
    public List<ListItem> items;
    /**
     * Null until the adapter is attached; the delayed scroll checks for that.
     */
    public RecyclerView recyclerView;
    /**
     * When true, binding a vendor or bulk row at the model's scroll position requests focus for
     * that row.
     */
    public boolean autoFocus;
    /**
     * One listener shared by every vendor and bulk holder; it is created before buildItems runs.
     */
    public final FocusListener clickListener;

    public VendorListAdapter(VendorListViewModel model, Context context) {
        this.model = model;
        this.context = context;
        this.items = new ArrayList();
        this.clickListener = new FocusListener() {
            @Override
            public void onItemFocused(View view, int position) {
                // Scroll to the focused item after a short delay
                (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                    // Read when the delayed task runs, not when the row gains focus, so a detached
                    // adapter just skips the scroll.
                    RecyclerView attachedView = getRecyclerView(VendorListAdapter.this);
                    if (attachedView != null) {
                        attachedView.u1(position);
                    }

                }, 100L);
                // Saved at once while the scroll waits 100 ms, so any later bind with autoFocus on
                // focuses the same row.
                getModel(VendorListAdapter.this).setScrollPosition(position);
            }
        };
        List vendors = model.getAllRequiredVendors();
        this.buildItems(vendors);
        // Ids come from getItemId hashing each row's uuid; RecyclerView requires this flag to be
        // set before observers register, which the constructor ensures.
        this.setHasStableIds(true);
    }

    private void buildItems(List<? extends VendorItem> items) {
        // Clearing first lets refreshItems call this again without duplicate rows.
        this.items.clear();
        this.items.add(new ListItem.TopSpaceFillerItem(null, 1, null));
        this.items.add(new ListItem.TitleItem(this.model.getOurPartnersTitleAlt()));
        StringUtils stringUtils = StringUtils.INSTANCE;
        String description = StringUtils.normalize(this.model.getDescriptionText().toString());
        // The description row is added only when wc8.y returns false for the normalized text, so
        // positions after it shift by one depending on the description.
        if (!wc8.y(description)) {
            this.items.add(new ListItem.TextItem(description));
        }

        this.items.add(new ListItem.SectionItem(this.model.getBulkActionSectionTitle()));
        // Kept in a local so its index can serve as the default scroll position below.
        ListItem.BulkItem bulkItem = new ListItem.BulkItem(new BulkData(this.model.getBulkActionState(), this.model.getBulkActionLabel(), this.model.getPurposesOffLabel()));
        this.items.add(bulkItem);
        this.items.add(new ListItem.SectionItem(this.model.getOurPartnersTitle()));
        Collection vendorItems = new ArrayList(in0.u(items, 10));
        Iterator iterator = items.iterator();

        // One VendorItem row wraps each vendor, in input order, so vendor rows are contiguous.
        while(iterator.hasNext()) {
            VendorItem item = (VendorItem)iterator.next();
            vendorItems.add(new ListItem.VendorItem(item));
        }

        this.items.addAll(vendorItems);
        this.items.add(new ListItem.BottomSpaceFillerItem(null, 1, null));
        // A scroll position of 0 is replaced by the bulk row's index. Example: with a description
        // the rows run filler 0, title 1, text 2, section 3, bulk 4, giving 4; without a
        // description it is 3.
        if (this.model.getScrollPosition() == 0) {
            int firstPosition = this.items.indexOf(bulkItem);
            if (firstPosition >= 0) {
                this.model.setScrollPosition(firstPosition);
            }
        }

    }

    public final void setSelectionListener(ValueListener<VendorItem> listener) {
        this.selectionListener = listener;
    }

    public final void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public final void updateToggle(boolean toggle) {
        Iterable allItems = this.items;
        Collection bulkItems = new ArrayList();
        Iterator iterator = allItems.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof ListItem.BulkItem) {
                bulkItems.add(element);
            }
        }

        // buildItems adds one BulkItem, so the filtered list passed to in0.V holds that single
        // row.
        ListItem.BulkItem bulkItem = (ListItem.BulkItem)in0.V((List)bulkItems);
        // Notifies only when the state actually changes, so an unchanged toggle causes no rebind.
        if (bulkItem.getBulkItem().isToggled() != toggle) {
            bulkItem.getBulkItem().setToggled(toggle);
            int position = this.items.indexOf(bulkItem);
            if (position >= 0) {
                this.notifyItemChanged(position);
            }
        }

    }

    public final void notifyVendorsChanged() {
        Iterable allItems = this.items;
        Collection vendorItems = new ArrayList();
        Iterator iterator = allItems.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof ListItem.VendorItem) {
                vendorItems.add(element);
            }
        }

        // The first filter pass only counts vendor rows; the second pass finds the row whose index
        // starts the range.
        int vendorsCount = ((List)vendorItems).size();
        allItems = this.items;
        vendorItems = new ArrayList();
        iterator = allItems.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof ListItem.VendorItem) {
                vendorItems.add(element);
            }
        }

        ListItem lastItem = (ListItem)in0.V((List)vendorItems);
        int firstPosition = this.items.indexOf(lastItem);
        // Vendor rows are added contiguously, so one range of vendorsCount rows starting there
        // covers them.
        this.notifyItemRangeChanged(firstPosition, vendorsCount);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the uuid string's hash, so rows with the same uuid keep the same id across
        // rebuilds.
        String uuid = this.items.get(position).getUuid();
        return uuid.hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = this.items.get(position);
        // Any item class not tested here yields 0.
        return item instanceof ListItem.VendorItem ? ListItem.Companion.getViewType6() : (item instanceof ListItem.BulkItem ? ListItem.Companion.getViewType2() : (item instanceof ListItem.TextItem ? ListItem.Companion.getViewType5() : (item instanceof ListItem.TitleItem ? ListItem.Companion.getViewType3() : (item instanceof ListItem.SectionItem ? ListItem.Companion.getViewType4() : (item instanceof ListItem.BottomSpaceFillerItem ? ListItem.Companion.getViewType12() : (item instanceof ListItem.TopSpaceFillerItem ? ListItem.Companion.getViewType13() : 0))))));
    }

    public final void notifyVendorChanged(VendorItem vendor) {
        Iterable allItems = this.items;
        Collection vendorItems = new ArrayList();
        Iterator iterator = allItems.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof ListItem.VendorItem) {
                vendorItems.add(element);
            }
        }

        Iterator vendorIterator = ((List)vendorItems).iterator();

        while(vendorIterator.hasNext()) {
            ListItem.VendorItem v = (ListItem.VendorItem)vendorIterator.next();
            // A null vendor is compared as a null id, so it matches only a row whose uuid is null.
            if (Intrinsics.areEqual(v.getUuid(), vendor == null ? null : vendor.getId())) {
                int position = this.items.indexOf(v);
                if (position >= 0) {
                    // The vendor is passed as the payload; with no payload-aware bind override,
                    // RecyclerView falls back to the two-argument onBindViewHolder.
                    this.notifyItemChanged(position, vendor);
                }

                return;
            }
        }

        // No matching row means the vendor isn't in the list, and this throws instead of returning
        // quietly.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final void refreshItems() {
        // Rebuilds from the model's current vendors, then invalidates every row, since positions
        // may have shifted.
        List vendors = this.model.getAllRequiredVendors();
        this.buildItems(vendors);
        this.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept only so the focus listener's delayed task can scroll.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VendorViewHolder) {
            // The casts hold because each holder was created from the view type of the item at
            // this position.
            VendorItem item = ((ListItem.VendorItem)this.items.get(position)).getVendor();
            // The model decides whether this vendor's row is enabled.
            boolean isEnabled = this.model.isVendorToggleable(item);
            ((VendorViewHolder)holder).bind(item, isEnabled, this.selectionListener, this.model);
            // Focus goes only to the row the model marks as the scroll position, and only with
            // autoFocus on.
            if (position == this.model.getScrollPosition() && this.autoFocus) {
                ((VendorViewHolder)holder).getFocusableView().requestFocus();
            }
        } else if (holder instanceof BulkActionViewHolder) {
            ListItem.BulkItem bulk = (ListItem.BulkItem)this.items.get(position);
            ((BulkActionViewHolder)holder).bind(bulk.getBulkItem(), this.model, this.selectionListener);
            // Same focus rule as for vendor rows, applied to the bulk row.
            if (position == this.model.getScrollPosition() && this.autoFocus) {
                ((BulkActionViewHolder)holder).getFocusableView().requestFocus();
            }
        } else if (holder instanceof TextViewHolder) {
            // Filler holders match no branch and are left unbound.
            ListItem.TextItem text = (ListItem.TextItem)this.items.get(position);
            ((TextViewHolder)holder).bind(text.getText());
        } else if (holder instanceof TitleViewHolder) {
            ListItem.TitleItem title = (ListItem.TitleItem)this.items.get(position);
            ((TitleViewHolder)holder).bind(title.getTitle());
        } else if (holder instanceof SectionViewHolder) {
            ListItem.SectionItem section = (ListItem.SectionItem)this.items.get(position);
            ((SectionViewHolder)holder).bind(section.getSectionTitle());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ListItem.Companion.getViewType6()) {
            // Only vendor and bulk holders get the shared focus listener, since only those rows
            // take focus.
            viewHolder = VendorViewHolder.Companion.create(parent, this.clickListener);
        } else {
            if (viewType == ListItem.Companion.getViewType2()) {
                viewHolder = BulkActionViewHolder.Companion.create(parent, this.clickListener);
            } else {
                if (viewType == ListItem.Companion.getViewType5()) {
                    viewHolder = TextViewHolder.Companion.create(parent);
                } else {
                    if (viewType == ListItem.Companion.getViewType3()) {
                        viewHolder = TitleViewHolder.Companion.create(parent);
                    } else {
                        if (viewType == ListItem.Companion.getViewType4()) {
                            viewHolder = SectionViewHolder.Companion.create(parent);
                        } else {
                            if (viewType == ListItem.Companion.getViewType12()) {
                                viewHolder = BottomSpaceViewHolder.Companion.create(parent);
                            } else {
                                if (viewType == ListItem.Companion.getViewType13()) {
                                    viewHolder = TopSpaceViewHolder.Companion.create(parent);
                                } else {
                                    // An unmapped view type fails here with the type in the
                                    // message.
                                    String message = "Unknown viewType " + viewType;
                                    throw new ClassCastException(message);
                                }
                            }
                        }
                    }
                }
            }
        }

        return viewHolder;
    }

    /**
     * Static accessor used by the anonymous focus listener to reach the model.
     */
    public static final VendorListViewModel getModel(VendorListAdapter adapter) {
        return adapter.model;
    }

    /**
     * Static accessor used by the delayed scroll task; it returns null before the adapter is
     * attached.
     */
    public static final RecyclerView getRecyclerView(VendorListAdapter adapter) {
        return adapter.recyclerView;
    }
}
