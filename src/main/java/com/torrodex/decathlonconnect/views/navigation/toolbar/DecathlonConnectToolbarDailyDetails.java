/*
 * An app bar that inflates its own toolbar layout with day, night and back icons and forwards taps
 * on those icons to a single ToolbarClickListener. The constructor inflates the layout first and
 * then binds it. The binding class routes clicks on the three icons to onClick, which switches on
 * the view id and calls the matching listener method.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;

public class DecathlonConnectToolbarDailyDetails extends AppBarLayout {

    @BindView(R.id.appbarlayout) public AppBarLayout appbarlayout;
    @BindView(R.id.imageview_home_dailydetails_toolbar_day) public ImageView imageviewHomeDailydetailsToolbarDay;
    @BindView(R.id.imageview_home_dailydetails_toolbar_night) public ImageView imageviewHomeDailydetailsToolbarNight;
    @BindView(R.id.imageview_home_dailydetails_toolbar_back) public ImageView imageviewHomeDailydetailsToolbarBack;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    public interface ToolbarClickListener{
        void onDayClicked();
        void onNightClicked();
        void onBackClicked();
    }

    /**
     * This listener is optional; while it is null, icon taps are ignored. It can be set through
     * setClickListener or directly, since the field is public.
     */
    public ToolbarClickListener clickListener;

    public Toolbar getToolbar(){
        return toolbar;
    }

    public void setTitle(String title){
    }

    /**
     * The annotation lists no ids; the binding class attaches this method to the day, night and
     * back icons itself. Any other id falls through the switch with no effect.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageview_home_dailydetails_toolbar_day:
                if(this.clickListener!=null){
                    this.clickListener.onDayClicked();
                }
                break;
            case R.id.imageview_home_dailydetails_toolbar_night:
                if(this.clickListener!=null){
                    this.clickListener.onNightClicked();
                }
                break;
            case R.id.imageview_home_dailydetails_toolbar_back:
                if(this.clickListener!=null){
                    this.clickListener.onBackClicked();
                }
                break;
        }
    }

    public void setClickListener(ToolbarClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Inflates the toolbar layout into this bar and binds its icons.
     */
    public DecathlonConnectToolbarDailyDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_dktc_toolbar_dailydetails, this);
        // Binding has to follow the inflate call, because the lookups search this view's children
        // and would throw before the layout has been added.
        ButterKnife.bind(this);
    }

}
