/*
 * Navigation row that reuses the expandable row's layout with a right arrow. A header click goes
 * to the stored click listener instead of expanding or collapsing.
 */
package com.torrodex.decathlonconnect.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torrodex.decathlonconnect.R;

public class SettingsButtonGoTo extends SettingsButtonExpendable {

    public View.OnClickListener clickListener;
    public SettingsButtonGoTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        imageviewDktcButtonExpendable.setImageResource(R.drawable.ic_vtmn_arrow_right);
    }

    @Override
    public void onViewClicked() {
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stored only here, not registered with View, so the row's own performClick ignores it;
        // with none set, header clicks do nothing.
        this.clickListener = listener;
    }
}
