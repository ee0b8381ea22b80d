/*
 * Pairs with the watch-face view holder as a ButterKnife Unbinder. The constructor looks up the
 * required ll_watch_face_item_container view as a LinearLayout, and that lookup throws
 * IllegalStateException if the view is missing. unbind raises IllegalStateException on every call.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.Utils;
public class WatchFacesAdapter$WatchFaceViewHolder_ViewBinding implements Unbinder {

    public WatchFacesAdapter$WatchFaceViewHolder_ViewBinding(WatchFacesAdapter$WatchFaceViewHolder holder, View view) {
        Utils.findRequiredViewAsType(view, R.id.ll_watch_face_item_container, "field 'watchFaceItemContainer'", LinearLayout.class);
        // Binding this holder always fails
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
