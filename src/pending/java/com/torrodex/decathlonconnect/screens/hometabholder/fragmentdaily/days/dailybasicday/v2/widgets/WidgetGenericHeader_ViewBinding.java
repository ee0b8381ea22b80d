/*
 * Assigns the title and subtitle TextViews of WidgetGenericHeader by id and nulls them on unbind.
 * A missing or wrongly typed view throws during lookup, and a second unbind throws because the
 * target is already cleared.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class WidgetGenericHeader_ViewBinding implements Unbinder {
    public WidgetGenericHeader target;

    public WidgetGenericHeader_ViewBinding(WidgetGenericHeader target, View source) {
        this.target = target;

        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.widget_header_title, "field 'headerTitle'", TextView.class);
        target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.widget_header_subtitle, "field 'headerSubtitle'", TextView.class);
    }
    
    @Override
    public void unbind() {
        WidgetGenericHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.headerTitle = null;
        target.headerSubtitle = null;
    }
}
