/*
 * Groups menu items into four sections, each list starting with its header item followed by the
 * rows under it. getAllCategories returns the sections in declaration order and getItems returns a
 * section's list. CONNECTED_PRODUCTS_NO_DEVICE, CONNECTED_PRODUCTS and ADD_PRODUCT belong to no
 * section here.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category;

import java.util.List;

import kotlin.collections.CollectionsKt;

public enum ProductListCategory {
    PROFILE(CollectionsKt.listOf(
            ProductListCategoryItem.PROFILE_HEADER,
            ProductListCategoryItem.PROFILE,
            ProductListCategoryItem.DELETE_PROFILE,
            ProductListCategoryItem.DISSOCIATE_PROFILE)),
    CONNECTED_SERVICES(CollectionsKt.listOf(
            ProductListCategoryItem.CONNECTED_SERVICES_HEADER,
            ProductListCategoryItem.LINK_ACCOUNT,
            ProductListCategoryItem.SAMSUNG_HEALTH)),
    SETTINGS(CollectionsKt.listOf(
            ProductListCategoryItem.SETTINGS_HEADER,
            ProductListCategoryItem.MAIN_SETTINGS,
            ProductListCategoryItem.ABOUT,
            ProductListCategoryItem.COOKIE_MANAGING)),
    ASSISTANCE(CollectionsKt.listOf(
            ProductListCategoryItem.ASSISTANCE_HEADER,
            ProductListCategoryItem.HELP,
            ProductListCategoryItem.CONTACT));


    private final List<ProductListCategoryItem> items;

    ProductListCategory(List<? extends ProductListCategoryItem> items) {
        // The unchecked cast only narrows the wildcard type; the list object itself is stored as
        // given.
        this.items = (List<ProductListCategoryItem>)items;
    }

    public static final ProductListCategory[] getAllCategories() {
        // A new array is built on each call, so a caller may reorder it without affecting others.
        return new ProductListCategory[] {PROFILE, CONNECTED_SERVICES, SETTINGS, ASSISTANCE};
    }

    public final List<ProductListCategoryItem> getItems() {
        return this.items;
    }
}
