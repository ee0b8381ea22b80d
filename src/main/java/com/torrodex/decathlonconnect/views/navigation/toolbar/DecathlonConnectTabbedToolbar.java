/*
 * AppBarLayout that shows either a tab strip or a plain title in its toolbar and reports tab
 * selections by index. It registers itself as the tab layout's selection listener during
 * construction. onTabSelected maps the first three tab positions to the matching
 * TabbedToolbarListener callbacks. setPager fills the tabs from a ViewPager, and two methods
 * switch the bar background between a default color and a sleep color.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;


public class DecathlonConnectTabbedToolbar extends AppBarLayout implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.appbarlayout) AppBarLayout appbarlayout;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    public TabbedToolbarListener clickListener;

    public DecathlonConnectTabbedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_dktc_toolbar_tabbed, this);

        ButterKnife.bind(this);

        // Registration happens here, so selections are seen even before a listener is set. They
        // are dropped while clickListener is null.
        tabLayout.addOnTabSelectedListener(this);

    }

    public void setTitle(String title) {

    }

    /**
     * true hides the tabs and shows the title, and false does the reverse, so only one of the two
     * is visible. The Boolean is unboxed, so a null argument throws.
     */
    public void setTitleVisible(Boolean visible) {
        if(visible){
            tabLayout.setVisibility(GONE);
            toolbarTitle.setVisibility(VISIBLE);
        } else {
            tabLayout.setVisibility(VISIBLE);
            toolbarTitle.setVisibility(GONE);
        }
    }

    public void setDefaultBackground(){
        appbarlayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.vtmn_white));
    }

    public void setSleepBackground(){
        appbarlayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorToolbarSleep));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Only positions 0, 1 and 2 have callbacks. A fourth or later tab is selected without any
        // notification, and reselecting the current tab reports nothing because onTabReselected is
        // empty.
        if (clickListener != null) {

            switch (tab.getPosition()) {
                case 0: {
                    clickListener.onFirstTabSelected();
                    break;
                }
                case 1: {
                    clickListener.onSecondTabSelected();
                    break;
                }
                case 2: {
                    clickListener.onThirdTabSelected();
                    break;
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * TabLayout.setupWithViewPager builds the tabs from the pager's adapter and keeps the selected
     * tab in step with the pager's current page.
     */
    public void setPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setClickListener(TabbedToolbarListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface TabbedToolbarListener {

        void onFirstTabSelected();

        void onSecondTabSelected();

        void onThirdTabSelected();

    }

}
