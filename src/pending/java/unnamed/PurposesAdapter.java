/*
 * Feeds a recycler view a flat list of consent-screen rows built from a PurposeListController.
 * buildItems fills items in a fixed order: top filler, title, optional description, bulk toggle
 * and its section, the purposes, an optional additional-processing block, then the bottom filler.
 * getItemViewType maps each row class to a view type, and onCreateViewHolder and onBindViewHolder
 * turn that type back into a matching holder and row. The model's page offset is shared state:
 * focus events write it, buildItems seeds it, and binding requests focus on the row at that index
 * while focusPending is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.Didomi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class PurposesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  /**
   * Given to the purpose, bulk and arrow holders so that focusing one of their rows records its
   * index and scrolls to it.
   */
  public final FocusListener itemClickListener;
  public final PurposeListController model;
  public List<ListItem> items;
  /**
   * Both callbacks stay null until their setters run and are passed to the holders as they are.
   */
  public ValueListener<Purpose> purposeCallback;
  public ValueListener<ItemDetails> vendorCallback;
  /**
   * While true, binding the row whose position equals the page offset requests focus for it.
   */
  public boolean focusPending;
  /**
   * Null until the adapter is attached, so a scroll queued earlier does nothing.
   */
  public RecyclerView recyclerView;

  public PurposesAdapter(PurposeListController model, Context context) {
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(context, "context");
    this.model = model;
    this.context = context;
    this.items = new ArrayList<>();
    this.itemClickListener = new FocusListener() {
      @Override
      public void onFocus(View view, int index) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The scroll runs 100 ms later on the main thread, but the page offset is stored at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> scrollTo(PurposesAdapter.this, index), 100L);
        getModel(PurposesAdapter.this).setPageOffset(index);
      }
    };
    List<Purpose> purposes = model.preparePurposesForPresentation(context);
    Intrinsics.checkNotNullExpressionValue(purposes, "model.preparePurposesForPresentation(context)");
    // No notify call follows because no recycler view is attached yet during construction.
    buildItems(purposes);
    // Ids come from each row's uuid (see getItemId), so they stay the same across rebuilds for the
    // same rows.
    setHasStableIds(true);
  }

  public static final PurposeListController getModel(PurposesAdapter purposesAdapter) {
    return purposesAdapter.model;
  }

  public static final RecyclerView getRecyclerView(PurposesAdapter purposesAdapter) {
    return purposesAdapter.recyclerView;
  }

  /**
   * Rebuilds items in place without notifying the view, so callers other than the constructor must
   * notify afterwards, as reloadRequiredPurposes does.
   */
  public final void buildItems(List<? extends Purpose> purposes) {
    this.items.clear();
    this.items.add(new ListItem.TopSpaceFillerItem(null, 1, null));
    this.items.add(new ListItem.TitleItem(this.model.getViewAllPurposesLabel()));
    String s;
    // API 24 and later use the flags overload of Html.fromHtml, and older releases use the
    // one-argument form. In both cases the text is then stripped of tags.
    if(Build.VERSION.SDK_INT >= 24) {
      s = StringUtils.INSTANCE.stripHtmlTags(Html.fromHtml(this.model.getDescriptionText(), 0).toString());
    }
    else {
      s = StringUtils.INSTANCE.stripHtmlTags(Html.fromHtml(this.model.getDescriptionText()).toString());
    }
    // A blank description adds no text row, which moves every later row up by one.
    if(!Strings.isBlank(s)) {
      this.items.add(new ListItem.TextItem(s));
    }
    this.items.add(new ListItem.SectionItem(this.model.getBulkActionSectionTitle()));
    // The same bulkItem reference is reused below to find its index for the page offset.
    ListItem.BulkItem bulkItem = new ListItem.BulkItem(new BulkData(this.model.getBulkActionLabel(), this.model.getBulkActionOnPurposes(), this.model.getPurposesOffLabel()));
    this.items.add(bulkItem);
    this.items.add(new ListItem.SectionItem(this.model.getSectionTitleOnPurposes()));
    // Purpose rows are added as one contiguous run, which notifyPurposesChanged relies on to
    // compute its range.
    Collection<ListItem> purposeItems = new ArrayList<>(CollectionUtils.sizeOrDefault(purposes, 10));
    for(Purpose purpose: purposes) {
      purposeItems.add(new ListItem.PurposeItem(purpose));
    }
    this.items.addAll(purposeItems);
    if(this.model.hasAdditionalDataProcessing()) {
      this.items.add(new ListItem.DividerItemMedium(null, 1, null));
      this.items.add(new ListItem.TextItemSmall(this.model.getAdditionalDataDescription()));
      this.items.add(new ListItem.SectionItem(this.model.getAdditionalDataTitle()));
      Map translations = this.model.getAdditionalDataTranslations();
      Iterable dataProcessingList = this.model.getAdditionalDataProcessingList();
      List listItems = this.items;
      Collection destination = new ArrayList(CollectionUtils.sizeOrDefault(dataProcessingList, 10));
      // Each processing entry is a key in the translations map, and its translation becomes the
      // row title.
      for(Object element: dataProcessingList) {
        Object translation = translations.get(element);
        ListItem.AdditionalArrowItem arrowItem = translation == null ? null : new ListItem.AdditionalArrowItem(((String)translation), ((ItemDetails)element));
        // A missing translation stops building the list here
        if(arrowItem == null) {
          return;
        }
        destination.add(arrowItem);
      }
      listItems.addAll(destination);
    }
    this.items.add(new ListItem.BottomSpaceFillerItem(null, 1, null));
    // The offset is seeded only while it is still 0, so one already set by focus survives a
    // rebuild. With a non-blank description the bulk row is at index 4 (top filler, title, text,
    // section, bulk); without one it is at index 3.
    if(this.model.getPageOffset() == 0) {
      int position = this.items.indexOf(bulkItem);
      if(position >= 0) {
        this.model.setPageOffset(position);
      }
    }
  }

  public final void setVendorCallback(ValueListener<ItemDetails> vendorCallback) {
    this.vendorCallback = vendorCallback;
  }

  public final void setPurposeCallback(ValueListener<Purpose> purposeCallback) {
    this.purposeCallback = purposeCallback;
  }

  public final void setFocusPending(boolean focusPending) {
    this.focusPending = focusPending;
  }

  /**
   * Updates only the first bulk row, and redraws it only when its checked state actually changes.
   */
  public final void setConsentChecked(boolean consent) {
    List<ListItem> bulkItems = new ArrayList<>();
    for(ListItem listItem: this.items) {
      if(listItem instanceof ListItem.BulkItem) {
        bulkItems.add(listItem);
      }
    }
    ListItem.BulkItem item = (ListItem.BulkItem)CollectionUtils.first(bulkItems);
    if(item.getBulkItem().isChecked() == consent) {
      return;
    }
    item.getBulkItem().setChecked(consent);
    int position = this.items.indexOf(item);
    if(position >= 0) {
      this.notifyItemChanged(position);
    }
  }

  @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
  public int getItemCount() {
    return this.items.size();
  }

  @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
  public long getItemId(int position) {
    // Stable ids are the hash of each row's uuid.
    return this.items.get(position).getUuid().hashCode();
  }

  @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
  public int getItemViewType(int position) {
    ListItem item = this.items.get(position);
    // A row of any class not listed gets type 0, and onCreateViewHolder throws for it unless 0
    // equals one of the listed types.
    return (item instanceof ListItem.PurposeItem ? ListItem.Companion.getViewType1() : (item instanceof ListItem.BulkItem ? ListItem.Companion.getViewType2() : (item instanceof ListItem.TextItem ? ListItem.Companion.getViewType5() : (item instanceof ListItem.TextItemSmall ? ListItem.Companion.getViewType15() : (item instanceof ListItem.TitleItem ? ListItem.Companion.getViewType3() : (item instanceof ListItem.SectionItem ? ListItem.Companion.getViewType4() : (item instanceof ListItem.DividerItemMedium ? ListItem.Companion.getViewType14() : (item instanceof ListItem.AdditionalArrowItem ? ListItem.Companion.getViewType16() : (item instanceof ListItem.BottomSpaceFillerItem ? ListItem.Companion.getViewType12() : (item instanceof ListItem.TopSpaceFillerItem ? ListItem.Companion.getViewType13() : 0))))))))));
  }

  /**
   * Redraws the whole run of purpose rows in one range. For example, with a description present
   * and three purposes, the first purpose is at index 6 and the call is notifyItemRangeChanged(6,
   * 3).
   */
  public final void notifyPurposesChanged() {
    List<ListItem> purposeItems = new ArrayList<>();
    for(ListItem listItem: this.items) {
      if(listItem instanceof ListItem.PurposeItem) {
        purposeItems.add(listItem);
      }
    }
    int length = purposeItems.size();
    List<ListItem> firstCandidates = new ArrayList<>();
    for(ListItem listItem: this.items) {
      if(listItem instanceof ListItem.PurposeItem) {
        firstCandidates.add(listItem);
      }
    }
    this.notifyItemRangeChanged(this.items.indexOf(CollectionUtils.first(firstCandidates)), length);
  }

  /**
   * Finds the purpose row whose uuid equals the purpose id and redraws it, passing the purpose as
   * the change payload.
   */
  public final void notifyPurposeChanged(Purpose changedPurpose) {
    List<ListItem> purposeItems = new ArrayList<>();
    for(ListItem listItem: this.items) {
      if(listItem instanceof ListItem.PurposeItem) {
        purposeItems.add(listItem);
      }
    }
    for(Object purposeItem: purposeItems) {
      if(Intrinsics.areEqual(((ListItem.PurposeItem)purposeItem).getUuid(), (changedPurpose == null ? null : changedPurpose.getId()))) {
        int index = this.items.indexOf(((ListItem.PurposeItem)purposeItem));
        if(index >= 0) {
          this.notifyItemChanged(index, changedPurpose);
        }
        return;
      }
    }
    // Reached when no purpose row matches, including a null purpose unless a row's uuid is also
    // null.
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }

  public final void reloadRequiredPurposes() {
    // The required purposes come from the SDK singleton, and they replace the current purpose
    // rows.
    Set<Purpose> requiredPurposes = Didomi.getInstance().p().B();
    Intrinsics.checkNotNullExpressionValue(requiredPurposes, "getInstance().vendorRepository.requiredPurposes");
    this.buildItems(this.model.prepareRequiredPurposesForPresentation(this.context, requiredPurposes));
    // A full refresh is needed because buildItems may change both the number and the order of
    // rows.
    this.notifyDataSetChanged();
  }

  @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    super.onAttachedToRecyclerView(recyclerView);
    // Kept so that delayed focus scrolls can reach the view.
    this.recyclerView = recyclerView;
  }

  @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Each cast below holds only while onCreateViewHolder keeps making the holder that matches the
    // row's view type. Holders for dividers and fillers are not bound at all.
    if(holder instanceof PurposeViewHolder) {
      Purpose purpose = ((ListItem.PurposeItem)this.items.get(position)).getPurpose();
      // The shouldShowPurpose result is passed to the holder as its required flag.
      boolean isPurposeRequired = this.model.shouldShowPurpose(purpose);
      ((PurposeViewHolder)holder).bind(purpose, isPurposeRequired, this.purposeCallback, this.model);
      if(position == this.model.getPageOffset() && this.focusPending) {
        ((PurposeViewHolder)holder).getFocusableView().requestFocus();
      }
    }
    else if(holder instanceof BulkViewHolder) {
      ListItem.BulkItem item = (ListItem.BulkItem)this.items.get(position);
      ((BulkViewHolder)holder).bind(item.getBulkItem(), this.model, this.purposeCallback);
      if(position == this.model.getPageOffset() && this.focusPending) {
        ((BulkViewHolder)holder).getFocusableView().requestFocus();
      }
    }
    else if(holder instanceof TextViewHolder) {
      ListItem.TextItem item = (ListItem.TextItem)this.items.get(position);
      ((TextViewHolder)holder).bind(item.getText());
    }
    else if(holder instanceof TextSmallViewHolder) {
      ListItem.TextItemSmall item = (ListItem.TextItemSmall)this.items.get(position);
      ((TextSmallViewHolder)holder).bind(item.getText());
    }
    else if(holder instanceof KeyAwareViewHolder) {
      ListItem.AdditionalArrowItem item = (ListItem.AdditionalArrowItem)this.items.get(position);
      ((KeyAwareViewHolder)holder).bind(item.getTitle(), this.model, item.getDataProcessing(), this.vendorCallback);
      if(position == this.model.getPageOffset() && this.focusPending) {
        ((KeyAwareViewHolder)holder).getFocusableView().requestFocus();
      }
    }
    else if(holder instanceof TitleViewHolder) {
      ListItem.TitleItem item = (ListItem.TitleItem)this.items.get(position);
      ((TitleViewHolder)holder).bind(item.getTitle());
    }
    else if(holder instanceof SectionViewHolder) {
      ListItem.SectionItem item = (ListItem.SectionItem)this.items.get(position);
      ((SectionViewHolder)holder).bind(item.getSectionTitle());
    }
  }

  @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerView.ViewHolder holder;
    ListItem.Companion companion = ListItem.Companion;
    if(viewType == companion.getViewType1()) {
      holder = PurposeViewHolder.Companion.create(parent, this.itemClickListener);
    }
    else if(viewType == companion.getViewType2()) {
      holder = BulkViewHolder.Companion.create(parent, this.itemClickListener);
    }
    else if(viewType == companion.getViewType5()) {
      holder = TextViewHolder.Companion.create(parent);
    }
    else if(viewType == companion.getViewType15()) {
      holder = TextSmallViewHolder.Companion.create(parent);
    }
    else if(viewType == companion.getViewType3()) {
      holder = TitleViewHolder.Companion.create(parent);
    }
    else if(viewType == companion.getViewType4()) {
      holder = SectionViewHolder.Companion.create(parent);
    }
    else if(viewType == companion.getViewType14()) {
      holder = DividerViewHolder.Companion.create(parent);
    }
    else if(viewType == companion.getViewType16()) {
      holder = KeyAwareViewHolder.Companion.create(parent, this.itemClickListener);
    }
    else if(viewType == companion.getViewType12()) {
      holder = BottomSpaceViewHolder.Companion.create(parent);
    }
    else if(viewType == companion.getViewType13()) {
      holder = TopSpaceViewHolder.Companion.create(parent);
    }
    else {
      // View types that have no matching holder fail here rather than returning null.
      throw new ClassCastException(Intrinsics.stringPlus("Unknown viewType ", viewType));
    }
    return holder;
  }

  /**
   * Does nothing when the adapter was never attached.
   */
  private static final void scrollTo(PurposesAdapter this$0, int pos) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    RecyclerView recyclerView = getRecyclerView(this$0);
    if(recyclerView != null) {
      recyclerView.u1(pos);
    }
  }
}
