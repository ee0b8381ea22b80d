/*
 * A RecyclerView view holder type for watch-face items; its protected constructor hands the base
 * class a null item view and adds no fields.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces;

import androidx.recyclerview.widget.RecyclerView;

public class WatchFacesAdapter$WatchFaceViewHolder extends RecyclerView.ViewHolder {

    protected WatchFacesAdapter$WatchFaceViewHolder() {
        super(null);
    }
}
