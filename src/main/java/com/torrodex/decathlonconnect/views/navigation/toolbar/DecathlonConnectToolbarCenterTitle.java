/*
 * An AppBarLayout that inflates a title bar into itself at construction and binds its views with
 * ButterKnife. Taps on the back arrow reach onViewClicked, which forwards them to the listener
 * handed to setBackButton. applySleepTheme recolours the bar, text and arrow in place. Because it
 * and setBackButton dereference bound fields, call them only after construction.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;


/**
 * Toolbar with a centered title and an optional back button.
 */
public class DecathlonConnectToolbarCenterTitle extends AppBarLayout {

    /**
     * Assigned only through setBackButton. While it is null, back taps do nothing.
     */
    public CenterTitleBackListener backListener;

    @BindView(R.id.toolbar_centertitle)
    Toolbar toolbar;

    @BindView(R.id.dktctoolbar_centertitle_text)
    TextView dktctoolbarSimpletitleTitle;

    @BindView(R.id.appbarlayout_centertitle)
    AppBarLayout appbarlayout;

    @BindView(R.id.imageview_home_toolbar_center_back)
    ImageView imageviewHomeToolbarCenterBack;

    @BindView(R.id.progressbar_dktctoolbar_centertitle_indeterminate)
    ProgressBar progressbarDktctoolbarCenterIndeterminate;

    public DecathlonConnectToolbarCenterTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root makes the bar a child of this AppBarLayout, so the bind that
        // follows finds its ids under this view.
        layoutInflater.inflate(R.layout.view_dktc_toolbar_simpletitle, this);
        ButterKnife.bind(this);
    }

    public void applySleepTheme() {
        appbarlayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorToolbarSleep));
        dktctoolbarSimpletitleTitle.setTextColor(getResources().getColor(R.color.vtmn_white));
        imageviewHomeToolbarCenterBack.setImageResource(R.drawable.ic_vtmn_arrow_left_light);
    }

    @OnClick({R.id.imageview_home_toolbar_center_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imageview_home_toolbar_center_back) {
            if (backListener != null) {
                backListener.onBackClicked();
            }
        }
    }

    public void setBackButton(CenterTitleBackListener listener) {
        this.backListener = listener;
        // Passing null still shows the arrow, but taps then reach no listener.
        imageviewHomeToolbarCenterBack.setVisibility(VISIBLE);
    }

    public void setTitle(final String title) {
        // The field can be null only after the binding's unbind has cleared it, and then the title
        // is ignored.
        if (dktctoolbarSimpletitleTitle != null) {
            dktctoolbarSimpletitleTitle.setText(title);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public interface CenterTitleBackListener {
        void onBackClicked();
    }

}
