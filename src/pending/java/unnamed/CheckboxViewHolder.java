/*
 * Binds one row of a RecyclerView list. The constructor looks up the row's icon, title, checkbox
 * and status views once, and clicks on the whole row are forwarded to the checkbox. The row
 * restyles itself on focus changes. On gaining focus it passes its view and adapter position to
 * the shared FocusListener, applies the focused color and shows the detail icon. On losing focus
 * it restores the default colors and hides the icon.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the checkboxes with name, status and checkbox.
 */
public class  CheckboxViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public final TextView titleView;

    public final AppCompatCheckBox checkBox;

    public final TextView statusView;

    /**
     * Receives the row view and its adapter position each time this row gains focus; nothing is
     * reported to it when focus is lost.
     */
    public final FocusListener focusListener;

    public final ImageView iconView;

    /**
     * This is the view holder for the checkboxes.
     *
     * @param rootView      root view of this holder
     * @param focusListener focus listener which listens when a checkbox is focused
     */
    public CheckboxViewHolder(final View rootView, final FocusListener focusListener) {
        super(rootView);
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(focusListener, "focusListener");

        this.rootView = rootView;
        this.focusListener = focusListener;

        // Each lookup below fails fast: a null result throws from the not-null check and a view of
        // another class throws on the cast, so the layout must hold all four ids with these widget
        // types.
        View icon = rootView.findViewById(ViewIds.checkbox_item_detail_button);
        Intrinsics.checkNotNullExpressionValue(icon,
                "rootView.findViewById(R.id.checkbox_item_detail_button)");
        this.iconView = (ImageView) icon;

        View viewById = rootView.findViewById(ViewIds.checkbox_item_title);
        Intrinsics.checkNotNullExpressionValue(viewById,
                "rootView.findViewById(R.id.checkbox_item_title)");
        this.titleView = (TextView) viewById;

        // The checkbox is found under this id and must be an AppCompatCheckBox, because the tint
        // helper and the click forwarding below act on that type.
        View legIntSwitch = rootView.findViewById(ViewIds.purpose_item_leg_int_switch);
        Intrinsics.checkNotNullExpressionValue(legIntSwitch,
                "rootView.findViewById(R.id.purpose_item_leg_int_switch)");
        this.checkBox = (AppCompatCheckBox) legIntSwitch;

        View childTextView = rootView.findViewById(ViewIds.checkbox_consent_status);
        Intrinsics.checkNotNullExpressionValue(childTextView,
                "rootView.findViewById(R.id.checkbox_consent_status)");
        this.statusView = (TextView) childTextView;
        // Set the click listener to invoke the underlying check box
        // Implement the focus change listener
        final CheckboxViewHolder holder = this;
        // callOnClick runs only the click listener attached to the checkbox, not the checkbox's
        // own performClick handling, so whatever a row click should change must happen in that
        // listener.
        rootView.setOnClickListener(v -> {
            //noinspection UnnecessaryLocalVariable
            CheckboxViewHolder viewHolder = holder;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            viewHolder.getCheckBox().callOnClick();
        });

        rootView.setOnFocusChangeListener(((v, hasFocus) -> {
            //noinspection UnnecessaryLocalVariable
            CheckboxViewHolder viewHolder = holder;
            Intrinsics.checkNotNullParameter(viewHolder, "this$0");
            // Both branches set the tint, both text colors and the icon visibility, so a row never
            // keeps stale styling after a focus change. The position passed on can be
            // RecyclerView.NO_POSITION (-1) if the holder is not bound at that moment.
            if (hasFocus) {
                // Item focused, notify the focus listener
                viewHolder.focusListener.onItemFocused(viewHolder.getRootView(), viewHolder.getAdapterPosition());

                // Update the colors for this item
                AppCompatCheckBox changeCheckBox = viewHolder.getCheckBox();
                Context rootContext = viewHolder.getCheckBox().getContext();
                // A single color resource serves as both the checkbox tint and the two text colors
                // while the row is focused.
                int colorRes = ColorIds.focused;

                ColorStateList stateList = ColorResolver.getColorStateList(rootContext, colorRes);
                ButtonTints.setButtonTintList(changeCheckBox, stateList);

                viewHolder.getTitleView().setTextColor(ColorResolver.getColor(viewHolder.getRootView().getContext(),
                        colorRes));
                viewHolder.getStatusView().setTextColor(ColorResolver.getColor(viewHolder.getRootView().getContext(),
                        colorRes));

                // Show the detail icon
                viewHolder.iconView.setVisibility(View.VISIBLE);
                // Returning here stops the unfocused reset below from overwriting the focused
                // styling.
                return;
            }

            // Reset colors to default
            AppCompatCheckBox changeCheckBox = viewHolder.getCheckBox();
            Context rootContext = viewHolder.getCheckBox().getContext();
            // Unfocused styling is split: the checkbox tint goes back to checkbox_default, while
            // the title and status text go back to text_default. The icon is set to INVISIBLE,
            // which keeps its layout space.
            int colorRes = ColorIds.checkbox_default;

            ColorStateList stateList = ColorResolver.getColorStateList(rootContext, colorRes);
            ButtonTints.setButtonTintList(changeCheckBox, stateList);

            viewHolder.getTitleView().setTextColor(ColorResolver.getColor(viewHolder.getRootView().getContext(),
                    ColorIds.text_default));
            viewHolder.getStatusView().setTextColor(ColorResolver.getColor(viewHolder.getRootView().getContext(),
                    ColorIds.text_default));

            // Hide the detail icon
            viewHolder.iconView.setVisibility(View.INVISIBLE);
        }));
    }


    // Getters follow

    public final AppCompatCheckBox getCheckBox() {
        return this.checkBox;
    }


    public final View getRootView() {
        return rootView;
    }

    public final TextView getStatusView() {
        return statusView;
    }

    public final TextView getTitleView() {
        return titleView;
    }
}
