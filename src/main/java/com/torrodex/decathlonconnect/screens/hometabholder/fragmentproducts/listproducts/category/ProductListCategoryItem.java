/*
 * Describes each menu row by a title string id, an optional explanation string id and an optional
 * icon id (null when absent), and whether the row is a section header. Headers carry a title but
 * no icon or explanation. Constants declared without arguments go through the no-argument
 * constructor, which uses the defaults-mask constructor to end with title 0, no explanation, no
 * icon and not a header.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ProductListCategoryItem {
    PROFILE_HEADER(R.string.home_products_profile_title,
            null,
            null,
            true),
    PROFILE(),
    DELETE_PROFILE(R.string.settings_section_account_deletion,
            null,
            R.drawable.close,
            false),
    DISSOCIATE_PROFILE(R.string.settings_section_account_dissociation,
            null,
            R.drawable.list_settings,
            false),
    CONNECTED_PRODUCTS_NO_DEVICE,
    CONNECTED_PRODUCTS,
    ADD_PRODUCT,
    SETTINGS_HEADER(R.string.home_menu_tab_settings_title,
            null,
            null,
            true),
    MAIN_SETTINGS(R.string.settings_section_main_settings,
            R.string.settings_section_main_settings_explanation,
            R.drawable.settings,
            false),
    ABOUT(R.string.about_title,
            null,
            R.drawable.information,
            false),
    COOKIE_MANAGING(R.string.consent_title,
            null,
            R.drawable.shield_check,
            false),
    CONNECTED_SERVICES_HEADER(R.string.home_products_partner_title,
            null,
            null,
            true),
    LINK_ACCOUNT(R.string.partner_link_title,
            R.string.partner_link_explanation,
            R.drawable.arrow_left_right,
            false),
    SAMSUNG_HEALTH(R.string.home_product_settings_partner_samsung_health_title,
            R.string.home_product_settings_partner_samsung_health_explanation,
            R.drawable.heart,
            false),
    ASSISTANCE_HEADER(R.string.generic_button_assistance,
            null,
            null,
            true),
    HELP(R.string.settings_section_dktc_help,
            null,
            R.drawable.customer_service,
            false),
    CONTACT(R.string.generic_help_contact_us,
            null,
            R.drawable.message,
            false);

    private final int titleId;
    /**
     * Boxed so that null can mean no explanation; iconId works the same way.
     */
    private final Integer explanationId;
    private final Integer iconId;
    /**
     * True only for the four constants whose names end in HEADER.
     */
    private final boolean isHeader;

    ProductListCategoryItem(int titleId, Integer explanationId, Integer iconId, boolean isHeader) {
        this.titleId = titleId;
        this.explanationId = explanationId;
        this.iconId = iconId;
        this.isHeader = isHeader;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    ProductListCategoryItem(int titleId, Integer explanationId, Integer iconId, boolean isHeader, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps every argument except explanationId, which becomes null.
        this((defaultsMask & 1) != 0 ? 0 : titleId, (defaultsMask & 2) != 0 ? (Integer)null : explanationId, (defaultsMask & 4) != 0 ? (Integer)null : iconId, (defaultsMask & 8) != 0 ? false : isHeader);
    }

    ProductListCategoryItem() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four placeholder arguments are replaced by
        // defaults; titleId therefore ends as 0, which is never a valid Android resource id.
        this(0, (Integer)null, (Integer)null, false, 15, null);
    }

    public static final ProductListCategoryItem[] getAllItems() {
        // A fresh array holding all 17 constants in declaration order.
        return new ProductListCategoryItem[] {PROFILE_HEADER, PROFILE, DELETE_PROFILE, DISSOCIATE_PROFILE, CONNECTED_PRODUCTS_NO_DEVICE, CONNECTED_PRODUCTS, ADD_PRODUCT, SETTINGS_HEADER, MAIN_SETTINGS, ABOUT, COOKIE_MANAGING, CONNECTED_SERVICES_HEADER, LINK_ACCOUNT, SAMSUNG_HEALTH, ASSISTANCE_HEADER, HELP, CONTACT};
    }

    /**
     * May return null; callers must check before using it as a resource id, and the same applies
     * to getIconId.
     */
    public final Integer getExplanationId() {
        return this.explanationId;
    }

    public final Integer getIconId() {
        return this.iconId;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    public final boolean isHeader() {
        return this.isHeader;
    }
}
