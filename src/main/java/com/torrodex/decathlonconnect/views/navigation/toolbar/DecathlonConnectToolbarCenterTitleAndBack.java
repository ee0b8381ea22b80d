/*
 * An AppBarLayout that inflates a bar with a title and a back arrow into itself and binds their
 * views with ButterKnife. A tap on the arrow reaches onClick through the binding and goes on to
 * clickListener. That field's type is the listener interface declared by
 * DecathlonConnectToolbarLeftTitleAndBack, so one implementation can serve both bars.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Toolbar with a centered title and a back button.
 */
public class DecathlonConnectToolbarCenterTitleAndBack extends AppBarLayout {

    @BindView(R.id.toolbar_lefttitleback)
    Toolbar toolbar;

    @BindView(R.id.dktctoolbar_lefttitleback)
    TextView dktctoolbarSimpletitleTitle;

    @BindView(R.id.appbarlayout_lefttitleback)
    AppBarLayout appbarlayoutLeftTitleBack;

    @BindView(R.id.imageview_home_toolbar_lefttitle_back)
    ImageView imageviewHomeToolbarLefttitleBack;

    /**
     * Null until setClickListener is called. Until then, back taps are dropped.
     */
    public DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener clickListener;

    public DecathlonConnectToolbarCenterTitleAndBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout must hold the four ids bound below, or bind throws before the constructor
        // returns.
        layoutInflater.inflate(R.layout.view_dktc_toolbar_centertitleback, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imageview_home_toolbar_lefttitle_back})
    public void onClick(View view) {
        if (view.getId() == R.id.imageview_home_toolbar_lefttitle_back) {
            if (clickListener != null) {
                clickListener.onBackClicked();
            }
        }
    }

    public void setTitle(final String title) {
        // Null only after unbind has cleared the field, and then the title is ignored.
        if (dktctoolbarSimpletitleTitle != null) {
            dktctoolbarSimpletitleTitle.setText(title);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setClickListener(DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener clickListener) {
        this.clickListener = clickListener;
    }

}
