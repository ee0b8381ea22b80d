/*
 * Finds the three views of a watch face list item by id in the source view and stores them in the
 * ViewHolder's fields; unbind sets those fields back to null. findRequiredViewAsType checks that
 * each view exists and has the given class; the quoted string names the field in the error raised
 * when it does not.
 */
package com.torrodex.decathlonconnect.views.watchfaceselector;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class WatchFaceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public WatchFaceAdapter.ViewHolder target;

    public WatchFaceAdapter$ViewHolder_ViewBinding(WatchFaceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.watchFaceItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_watch_face_item_container, "field 'watchFaceItemContainer'", LinearLayout.class);
        target.watchFaceItemPicture = Utils.findRequiredViewAsType(source, R.id.im_watch_face_item_picture, "field 'watchFaceItemPicture'", ImageView.class);
        target.wathFaceItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_watch_face_item_title, "field 'wathFaceItemTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WatchFaceAdapter.ViewHolder target = this.target;
        // Unbinding works only once: this.target is nulled before the holder's fields are
        // released, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.watchFaceItemContainer = null;
        target.watchFaceItemPicture = null;
        target.wathFaceItemTitle = null;
    }
}
