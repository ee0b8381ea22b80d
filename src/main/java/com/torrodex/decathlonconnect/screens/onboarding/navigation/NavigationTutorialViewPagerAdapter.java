/*
 * Supplies the pages of a navigation tutorial to a RecyclerView, one page per enum constant. Each
 * page shows a title and text taken from its constant, plus a row of four tab icons. Binding first
 * resets all four tabs to an inactive look, then highlights the one tab that matches the page with
 * a blue tint, active layout params and active text style. A position becomes a constant through
 * the companion's pageForIndex. The two shared layout-param objects are built in
 * onCreateViewHolder, so binding relies on at least one holder having been created first.
 */
package com.torrodex.decathlonconnect.screens.onboarding.navigation;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

import androidx.core.content.ContextCompat;
import unnamed.NavigationTutorialItemBinding;

public final class NavigationTutorialViewPagerAdapter extends RecyclerView.Adapter<NavigationTutorialViewPagerAdapter.NavigationTutorialViewHolder> {

    public final Activity activity;
    /**
     * Both params fields are null until onCreateViewHolder runs. The same objects are then set on
     * every icon of every holder, and each new holder replaces them.
     */
    public LinearLayout.LayoutParams llpIconActive;
    public LinearLayout.LayoutParams llpIconInactive;

    public NavigationTutorialViewPagerAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(NavigationTutorialViewHolder holder, int position) {
        // Positions 0 to 3 map to a page, and any other position gives null.
        NavigationTutorialPageEnum pageEnum = NavigationTutorialPageEnum.Companion.pageForIndex(position);
        if(pageEnum != null) {
            holder.getTitle().setText(activity.getString(pageEnum.getTitle()));
            holder.getText().setText(activity.getString(pageEnum.getText()));
        } else {
            // On an unknown position the method returns before touching the icons, so the holder
            // keeps whatever tab state it was last bound with.
            return;
        }

        // Initialize icons and texts.
        ImageView imageView = holder.getDashboardIcon().findViewWithTag("icon");
        // Every tab is reset because holders are recycled. Without the reset, a holder last bound
        // as another page would keep that page's highlight next to the new one.
        imageView.setColorFilter(null);
        imageView.setLayoutParams(llpIconInactive);
        imageView = holder.getSportsIcon().findViewWithTag("icon");
        imageView.setColorFilter(null);
        imageView.setLayoutParams(llpIconInactive);
        imageView = holder.getProductsIcon().findViewWithTag("icon");
        imageView.setColorFilter(null);
        imageView.setLayoutParams(llpIconInactive);
        imageView = holder.getProfileIcon().findViewWithTag("icon");
        imageView.setColorFilter(null);
        imageView.setLayoutParams(llpIconInactive);
        ((TextView)holder.getDashboardIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextInactive);
        ((TextView)holder.getSportsIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextInactive);
        ((TextView)holder.getProductsIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextInactive);
        ((TextView)holder.getProfileIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextInactive);

        // Exactly one tab is switched to the active look. For example, position 2 gives PRODUCTS,
        // so only the products icon turns blue400 and gets the active params and text style.
        switch(pageEnum) {
            case DASHBOARD: {
                imageView = holder.getDashboardIcon().findViewWithTag("icon");
                imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vtmn_blue400));
                imageView.setLayoutParams(llpIconActive);
                ((TextView) holder.getDashboardIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextActive);
                break;
            }
            case ACTIVITIES: {
                imageView = holder.getSportsIcon().findViewWithTag("icon");
                imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vtmn_blue400));
                imageView.setLayoutParams(llpIconActive);
                ((TextView) holder.getSportsIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextActive);
                break;
            }
            case PRODUCTS: {
                imageView = holder.getProductsIcon().findViewWithTag("icon");
                imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vtmn_blue400));
                imageView.setLayoutParams(llpIconActive);
                ((TextView) holder.getProductsIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextActive);
                break;
            }
            case PROFILE: {
                imageView = holder.getProfileIcon().findViewWithTag("icon");
                imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vtmn_blue400));
                imageView.setLayoutParams(llpIconActive);
                ((TextView) holder.getProfileIcon().findViewWithTag("text")).setTextAppearance(R.style.NavigationTutorialTextActive);
                break;
            }
        }
    }

    @Override
    public NavigationTutorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The style is applied as a theme through the wrapper, so the params constructor reads its
        // size values from that style. The attribute set is null.
        llpIconInactive = new LinearLayout.LayoutParams(new ContextThemeWrapper(parent.getContext(), R.style.NavigationTutorialIconInactive), null);
        llpIconInactive.gravity = Gravity.CENTER;
        llpIconActive = new LinearLayout.LayoutParams(new ContextThemeWrapper(parent.getContext(), R.style.NavigationTutorialIconActive), null);
        llpIconActive.gravity = Gravity.CENTER;

        // The item is inflated without attaching to the parent, because RecyclerView adds the
        // holder's view itself.
        NavigationTutorialItemBinding itemBinding = NavigationTutorialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NavigationTutorialViewHolder(itemBinding);

    }

    @Override
    public int getItemCount() {
        // The count follows the enum, so a new constant raises the count. pageForIndex also has to
        // map the new position, or its page binds with no text change and no tab change.
        return NavigationTutorialPageEnum.values().length;
    }

    /**
     * Holds the title and text views and the four tab containers. Each container is expected to
     * hold children tagged "icon" (an ImageView) and "text" (a TextView), which binding looks up
     * by tag.
     */
    public final static class NavigationTutorialViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView text;
        public final LinearLayout dashboardIcon;
        public final LinearLayout productsIcon;
        public final LinearLayout profileIcon;
        public final LinearLayout sportsIcon;

        public NavigationTutorialViewHolder(NavigationTutorialItemBinding itemBinding) {
            super(itemBinding.getRoot());
            TextView tvTitle = itemBinding.tvTitle;
            this.title = tvTitle;
            TextView tvText = itemBinding.tvText;
            this.text = tvText;
            LinearLayout llDashboardIcon = itemBinding.llDashboardIcon;
            this.dashboardIcon = llDashboardIcon;
            LinearLayout llSportsIcon = itemBinding.llSportsIcon;
            this.sportsIcon = llSportsIcon;
            LinearLayout llProductsIcon = itemBinding.llProductsIcon;
            this.productsIcon = llProductsIcon;
            LinearLayout llProfileIcon = itemBinding.llProfileIcon;
            this.profileIcon = llProfileIcon;
        }

        public final LinearLayout getProductsIcon() {
            return this.productsIcon;
        }

        public final LinearLayout getProfileIcon() {
            return this.profileIcon;
        }

        public final LinearLayout getSportsIcon() {
            return this.sportsIcon;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getText() {
            return this.text;
        }

        public final LinearLayout getDashboardIcon() {
            return this.dashboardIcon;
        }
    }

    /**
     * Each constant holds two string resource ids, a title and a body text, which the adapter
     * resolves through the activity.
     */
    public enum NavigationTutorialPageEnum {
        DASHBOARD(R.string.home_menu_tab_daily_title, R.string.simplifiednavigation_dashboard_text),
        ACTIVITIES(R.string.sports_item_activities,R.string.simplifiednavigation_activities_text),
        PRODUCTS(R.string.home_products_devices_title, R.string.simplifiednavigation_products_text),
        PROFILE(R.string.home_products_profile_title, R.string.simplifiednavigation_profil_text);

        /**
         * A single static instance that gives access to pageForIndex.
         */
        public static final NavigationTutorialPageCompanion Companion = new NavigationTutorialPageCompanion();
        private final int text;
        private final int title;

        /**
         * The constructor takes the title id first and the text id second, matching the order in
         * the constants above.
         */
        NavigationTutorialPageEnum(int title, int text) {
            this.title = title;
            this.text = text;
        }

        /**
         * Returns a new array on each call, listing the constants in declaration order.
         */
        public static NavigationTutorialPageEnum[] getAllPages() {
            return new NavigationTutorialPageEnum[]{DASHBOARD, ACTIVITIES, PRODUCTS, PROFILE};
        }

        public final int getText() {
            return this.text;
        }

        public final int getTitle() {
            return this.title;
        }

        public static final class NavigationTutorialPageCompanion {
            public NavigationTutorialPageCompanion() {
            }

            /**
             * The switch follows declaration order, so a position equals the constant's ordinal.
             * For example, 3 gives PROFILE and 4 gives null.
             */
            public final NavigationTutorialPageEnum pageForIndex(int position) {
                switch(position) {
                case(0):
                { return NavigationTutorialPageEnum.DASHBOARD; }
                case(1):
                { return NavigationTutorialPageEnum.ACTIVITIES; }
                case(2):
                { return NavigationTutorialPageEnum.PRODUCTS; }
                case(3):
                { return NavigationTutorialPageEnum.PROFILE; }
                default:
                    return null;
                }
            }

        }
    }

}
