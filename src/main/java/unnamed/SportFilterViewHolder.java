/*
 * Shows one sport filter as a button in a recycler list and reports taps on it. The constructor
 * binds the item view once. bind fills the button's label and start icon from the item's filter,
 * applies the selected or unselected styling through updateSelectionState from the item's enabled
 * flag, and connects clicks to the callback with that filter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * VIewHolder for sport filter in Sport list screen
 */
public final class SportFilterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the filter of the tapped item, and is stored under a narrower generic type than the
     * one the constructor accepts.
     */
    public final Function1<ActivityFilter, Unit> onClickListener;

    public final ActivityFilterItemBinding binding;

    public SportFilterViewHolder(Function1<? super ActivityFilter, Unit> onClickListener, View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.onClickListener = (Function1<ActivityFilter, Unit>) onClickListener;
        ActivityFilterItemBinding binding = ActivityFilterItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        this.binding = binding;
    }

    /**
     * Update the UI to display selection state
     * @param isSelected determine if the item is selected
     */
    public final void updateSelectionState(boolean isSelected) {

        final VitaminSecondaryLargeButton button = binding.homeSportsFilterItemButton;
        Context context = binding.getRoot().getContext();
        // A selected item gets primary-colored text with a light grey border, and an unselected
        // one gets near-black text with a darker grey border.
        int textColor = ContextCompat.getColor(context, isSelected ? R.color.colorPrimary : R.color.colorBlack001018);
        int borderColorResId = isSelected ? R.color.colorLightGreyD9DDE1 : R.color.colorGrey8996A2;

        button.setCornerRadiusResource(R.dimen.filter_button_stroke_corner_radius);
        button.setStrokeWidthResource(R.dimen.filter_button_stroke_width);
        button.setStrokeColorResource(borderColorResId);
        button.setTextColor(textColor);

        // Tints the start icon with the text color, so the icon follows the selection state as
        // well.
        TextViewCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(textColor));
    }

    public final void bind(ActivityFilterItem filterItem) {
        Intrinsics.checkNotNullParameter(filterItem, "item");
        final ActivityFilter activityFilter = filterItem.getFilter();
        final VitaminSecondaryLargeButton button = binding.homeSportsFilterItemButton;

        button.setText(activityFilter.getTextId());
        // The zeros clear the top, end and bottom drawables, which leaves only the start icon.
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(activityFilter.getDrawableId(), 0, 0, 0);

        updateSelectionState(filterItem.isEnabled());
        // The listener is replaced on every bind and captures this item's filter, so a recycled
        // holder reports the filter it now shows.
        button.setOnClickListener(v -> onClickListener.invoke(activityFilter));
    }
}
