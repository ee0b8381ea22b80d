/*
 * Supplies the pages of a troubleshooting carousel shown after pairing fails, as a RecyclerView
 * adapter. Each adapter position is mapped through PairingFailurePageEnum to a fixed page
 * description: the advice text, the primary action it offers, and which buttons it shows.
 * onCreateViewHolder inflates one item layout whose views the holder caches. onBindViewHolder
 * fills that layout for a position and wires each button to a static handler. Every handler acts
 * on the Activity given to the constructor, by finishing it, starting another screen, or both.
 */
package com.torrodex.decathlonconnect.screens.pairing.successfailure;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;
import com.torrodex.vitamin.buttons.VitaminConversionButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryButton;

import unnamed.ItemPairingFailureBinding;

/**
 * Page count and page content come entirely from the enum, so adding a page means adding a
 * constant and a matching case in fromPosition.
 */
public final class PairingFailureViewPager extends RecyclerView.Adapter<PairingFailureViewPager.PairingFailureViewHolder> {

    /**
     * Holds the five views of one page, taken once from the binding so that rebinding a recycled
     * item needs no further lookups; each is checked non-null, so a layout lacking a view fails
     * when the holder is created rather than later at bind time.
     */
    public static final class PairingFailureViewHolder extends RecyclerView.ViewHolder {

        public final TextView subtitle;
        public final TextView content;
        public final VitaminPrimaryButton primaryButton;
        public final VitaminConversionButton supportButton;
        public final VitaminSecondaryButton researchButton;

        public PairingFailureViewHolder(ItemPairingFailureBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            TextView subtitleView = itemBinding.txtSubtitle;
            Intrinsics.checkNotNullExpressionValue(subtitleView, "itemBinding.txtSubtitle");
            this.subtitle = subtitleView;
            TextView contentView = itemBinding.txtContent;
            Intrinsics.checkNotNullExpressionValue(contentView, "itemBinding.txtContent");
            this.content = contentView;
            VitaminPrimaryButton vitaminPrimaryButton = itemBinding.primaryButton;
            Intrinsics.checkNotNullExpressionValue(vitaminPrimaryButton, "itemBinding.primaryButton");
            this.primaryButton = vitaminPrimaryButton;
            VitaminConversionButton vitaminConversionButton = itemBinding.supportButton;
            Intrinsics.checkNotNullExpressionValue(vitaminConversionButton, "itemBinding.supportButton");
            this.supportButton = vitaminConversionButton;
            VitaminSecondaryButton vitaminSecondaryButton = itemBinding.buttonResearch;
            Intrinsics.checkNotNullExpressionValue(vitaminSecondaryButton, "itemBinding.buttonResearch");
            this.researchButton = vitaminSecondaryButton;
        }

        public final TextView getSubtitle() {
            return this.subtitle;
        }

        public final TextView getContent() {
            return this.content;
        }

        public final VitaminPrimaryButton getPrimaryButton() {
            return this.primaryButton;
        }

        public final VitaminConversionButton getSupportButton() {
            return this.supportButton;
        }

        public final VitaminSecondaryButton getResearchButton() {
            return this.researchButton;
        }
    }

    /**
     * Chooses the label and click handler onBindViewHolder gives the primary button; SUPPORT
     * instead turns on the separate support button and leaves the primary button without a label
     * or listener.
     */
    public enum PairingFailureButtonType {
        RESEARCH_DEVICES,
        BACK_DEVICE_LIST,
        BLUETOOTH_OPTION,
        PLAY_STORE,
        SUPPORT
    }

    /**
     * Declaration order matters: fromPosition maps positions 0 to 4 onto these constants in order
     * and getItemCount uses the number of constants, so reordering them changes which page appears
     * where. The arguments are the advice string resource, the primary action, whether the primary
     * button shows, and whether the research button shows.
     */
    public enum PairingFailurePageEnum {
        FIRST(R.string.pairing_error_carousel_recommendation_right_product, PairingFailureButtonType.BACK_DEVICE_LIST, true, true),
        SECOND(R.string.pairing_error_carousel_recommendation_restart_bluetooth, PairingFailureButtonType.BLUETOOTH_OPTION,  true, true),
        THIRD(R.string.pairing_error_carousel_recommendation_restart_device, PairingFailureButtonType.RESEARCH_DEVICES,  false, true),
        FOUR(R.string.pairing_error_carousel_recommendation_latest_app, PairingFailureButtonType.PLAY_STORE, true, true),
        FIVE(R.string.pairing_error_carousel_recommendation_support, PairingFailureButtonType.SUPPORT, false, false);

        public static final PairingFailurePageEnum.PairingFailurePageEnumCompanion Companion = new PairingFailurePageEnum.PairingFailurePageEnumCompanion();

        /**
         * String resource id of the advice text, resolved against the Activity at bind time.
         */
        private final int content;
        private final PairingFailureButtonType primaryButtonType;
        private final boolean primaryButtonVisible;
        private final boolean researchButtonVisible;

        private PairingFailurePageEnum(int content, PairingFailureButtonType primaryButtonType, boolean primaryButtonVisible, boolean researchButtonVisible) {
            this.content = content;
            this.primaryButtonType = primaryButtonType;
            this.primaryButtonVisible = primaryButtonVisible;
            this.researchButtonVisible = researchButtonVisible;
        }

        public final int getContent() {
            return this.content;
        }

        public final PairingFailureButtonType getPrimaryButtonType() {
            return this.primaryButtonType;
        }

        public final boolean isPrimaryButtonVisible() {
            return this.primaryButtonVisible;
        }

        public final boolean isResearchButtonVisible() {
            return this.researchButtonVisible;
        }

        public static final class PairingFailurePageEnumCompanion {
            public PairingFailurePageEnumCompanion() {
            }

            /**
             * Returns the page for an adapter position, or null for any position outside 0 to 4,
             * which onBindViewHolder treats as nothing to show.
             */
            public final PairingFailurePageEnum fromPosition(int position){
                switch (position){
                    case 0:
                        return FIRST;
                    case 1:
                        return SECOND;
                    case 2:
                        return THIRD;
                    case 3:
                        return FOUR;
                    case 4:
                        return FIVE;
                    default:
                        return null;
                }
            }
        }
    }

    /**
     * Every click handler wired in onBindViewHolder finishes this Activity or starts a screen from
     * it.
     */
    public final Activity activity;
    public final String label;

    public PairingFailureViewPager(Activity activity, String label) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onBindViewHolder(PairingFailureViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position with no matching constant yields null, and the holder is then left exactly as
        // it was.
        PairingFailurePageEnum pairingFailurePageEnum = PairingFailurePageEnum.Companion.fromPosition(position);
        if (pairingFailurePageEnum != null) {
            final Activity  activity = this.activity;
            // The page number shown is one-based: position 2 is formatted into the subtitle as 3.
            holder.getSubtitle().setText(String.format(activity.getString(R.string.pairing_error_carousel_subtitle),(position+1)));
            holder.getContent().setText(activity.getString(pairingFailurePageEnum.getContent()));
            View researchButton = holder.getResearchButton();
            // Visibility is set on every bind, including when showing, because a recycled holder
            // may still carry the state of another page.
            researchButton.setVisibility(pairingFailurePageEnum.isResearchButtonVisible() ? View.VISIBLE : View.GONE);
            researchButton.setOnClickListener(it -> dismissScreen(activity, it));

            View supportButton = holder.getSupportButton();
            // Shown only when the primary type is SUPPORT, which in the table is true of FIVE
            // alone.
            supportButton.setVisibility(pairingFailurePageEnum.getPrimaryButtonType() == PairingFailureButtonType.SUPPORT? View.VISIBLE : View.GONE);
            supportButton.setOnClickListener(it -> openSupport(activity, it));

            VitaminPrimaryButton primaryButton = holder.getPrimaryButton();
            // FIRST, SECOND and FOUR show the primary button, while THIRD and FIVE hide it; THIRD
            // still receives a label and listener in the switch below.
            primaryButton.setVisibility(!pairingFailurePageEnum.isPrimaryButtonVisible() ? View.GONE : View.VISIBLE );

            // Label and handler are set together, so a visible primary button always opens the
            // action its text names.
            switch (pairingFailurePageEnum.getPrimaryButtonType()){
                case PLAY_STORE:
                    primaryButton.setText(activity.getString(R.string.generic_button_playstore));
                    primaryButton.setOnClickListener(it -> openPlayStore(activity, it));
                    break;
                case BLUETOOTH_OPTION:
                    primaryButton.setText(R.string.pairing_error_carousel_button_bluetooth);
                    primaryButton.setOnClickListener(it -> openBluetoothSettings(activity, it));
                    break;
                case RESEARCH_DEVICES:
                    primaryButton.setText(R.string.generic_button_restartthesearch);
                    primaryButton.setOnClickListener(it -> restartSearch(activity, it));
                    break;
                case BACK_DEVICE_LIST:
                    primaryButton.setText(R.string.pairing_error_carousel_button_list);
                    primaryButton.setOnClickListener(it -> openDeviceList(activity, it));
                    break;
                // The support action belongs to the separate support button, so nothing is set on
                // the primary button here.
                case SUPPORT:
                    break;
                default:
                    // Do nothing
            }
        }
    }

    @Override
    public PairingFailureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds item views to itself.
        ItemPairingFailureBinding binding = ItemPairingFailureBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new PairingFailureViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Five, one page per constant, which is exactly the range fromPosition accepts.
        return PairingFailurePageEnum.values().length;
    }

    /**
     * Closes the hosting Activity; the clicked view is passed in but not used.
     */
    public static final void dismissScreen(Activity this_activity, View it){
        Intrinsics.checkNotNullParameter(this_activity, "$this_activity");
        this_activity.finish();
    }

    /**
     * Has the same effect as dismissScreen: the hosting Activity is finished and nothing new is
     * started.
     */
    public static final void restartSearch(Activity this_activity, View it){
        Intrinsics.checkNotNullParameter(this_activity, "$this_activity");
        this_activity.finish();
    }

    /**
     * Opens product selection and then finishes this screen, so the carousel is not left on the
     * back stack behind the list.
     */
    public static final void openDeviceList(Activity this_activity, View it){
        Intrinsics.checkNotNullParameter(this_activity, "$this_activity");
        Intent intent = new Intent(this_activity, PairingSelectProductActivity.class);
        // An existing product-selection screen is reused instead of stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        this_activity.startActivity(intent);
        this_activity.finish();
    }

    /**
     * Opens the system Bluetooth settings, the value of Settings.ACTION_BLUETOOTH_SETTINGS,
     * without finishing, so pressing back returns to the carousel.
     */
    public static final void openBluetoothSettings(Activity this_activity, View it){
        Intrinsics.checkNotNullParameter(this_activity, "$this_activity");
        Intent intent = new Intent();
        intent.setAction("android.settings.BLUETOOTH_SETTINGS");
        this_activity.startActivity(intent);
    }

    /**
     * Tries the Play Store app through the market scheme first; if nothing handles that,
     * startActivity throws ActivityNotFoundException and the same details page is opened as a web
     * URL instead.
     */
    public static final void openPlayStore(Activity this_activity, View it){
        Intrinsics.checkNotNullParameter(this_activity, "$this_activity");
        try {
            this_activity.startActivity(new Intent( "android.intent.action.VIEW",  Uri.parse("market://details?id=" + "YOUR_APP_ID")));
        } catch (ActivityNotFoundException anfe) {
            this_activity.startActivity(new Intent( "android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + "YOUR_APP_ID")));
        }
    }

    /**
     * Starts the support explanation screen with EXTRA_SOURCE set to error_screen; the carousel is
     * not finished and stays underneath.
     */
    public static final void openSupport(Activity this_activity, View it){
        Intrinsics.checkNotNullParameter(this_activity, "$this_activity");
        Intent intent = new Intent(this_activity, SupportExplanationActivity.class );
        intent.putExtra("EXTRA_SOURCE", "error_screen");
        this_activity.startActivity(intent);
    }
}
