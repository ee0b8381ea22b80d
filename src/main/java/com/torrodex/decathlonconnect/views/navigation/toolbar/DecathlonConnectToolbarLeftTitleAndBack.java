/*
 * An AppBarLayout that picks one of two title-bar layouts from a boolean XML attribute, inflates
 * it into itself, and finds its views by id without ButterKnife. Taps on the inner Toolbar or on
 * the title both go to notifyBackClicked, which calls the listener set by setClickListener.
 * DecathlonConnectToolbarCenterTitleAndBack uses the same listener type.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.AttrIdTable;

/**
 * Toolbar with a title on the left; a click on the toolbar or the title notifies the back listener.
 */
public final class DecathlonConnectToolbarLeftTitleAndBack extends AppBarLayout {

    public Toolbar toolbar;

    public LeftTitleBackListener backListener;

    public TextView title;

    public AppBarLayout appBarLayout;

    public DecathlonConnectToolbarLeftTitleAndBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, AttrIdTable.LefttitleBackToolbar, 0, 0);
        // first attribute of the styleable selects the white layout
        final boolean isSleepLayout = styledAttributes.getBoolean(0, false);
        // An unset attribute yields false, so the plain lefttitleback layout is the default.
        initView(context, isSleepLayout);
    }

    public final void initView(Context context, boolean isSleepLayout) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final int viewId = isSleepLayout
                ? R.layout.view_dktc_toolbar_lefttitleback_white
                : R.layout.view_dktc_toolbar_lefttitleback;
        // With a root given, inflate returns this AppBarLayout rather than the layout's top view,
        // so the lookups below search all its children.
        final View view = layoutInflater.inflate(viewId, this);
        this.toolbar = view.findViewById(R.id.toolbar_lefttitleback);
        this.title = view.findViewById(R.id.dktctoolbar_lefttitleback);
        this.appBarLayout = view.findViewById(R.id.appbarlayout_lefttitleback);
        // Both layouts must contain the toolbar and title ids. Otherwise findViewById returns null
        // and setting these listeners throws.
        this.toolbar.setOnClickListener(v -> notifyBackClicked());
        this.title.setOnClickListener(v -> notifyBackClicked());
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitle(final String title) {
        this.title.setText(title);
    }

    private void notifyBackClicked() {
        if (backListener != null) {
            backListener.onBackClicked();
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes taps on the toolbar and title do nothing.
     */
    public void setClickListener(LeftTitleBackListener clickListener) {
        this.backListener = clickListener;
    }

    public interface LeftTitleBackListener {
        void onBackClicked();
    }

}
