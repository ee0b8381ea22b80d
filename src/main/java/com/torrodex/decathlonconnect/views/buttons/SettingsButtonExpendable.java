/*
 * Settings row with a header (optional start icon, title, value text and arrow) above a child
 * container whose visibility is the expanded state. ButterKnife fills the fields and routes header
 * clicks to onViewClicked, which toggles through collapse or expand. These swap the arrow drawable
 * and, when asked, notify each registered ExpandListener in order of registration. The title and
 * start icon come from XML attributes at construction.
 */
package com.torrodex.decathlonconnect.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.AttrIdTable;

/**
 * Collapsible settings row: clicking the header goes to the row's own click listener when one is
 * set; otherwise it toggles the child container and notifies the registered ExpandListeners.
 */
public class SettingsButtonExpendable extends AbstractSettingsButtonAction {

    public interface ExpandListener {
        void onExpanded();

        void onCollapsed();
    }

    @BindView(R.id.constraintlayout_dkct_button_expendable)
    ConstraintLayout constraintlayoutDkctButtonExpendable;
    @BindView(R.id.imageview_dkct_button_expendable)
    protected ImageView imageviewDktcButtonExpendable;
    @BindView(R.id.linearlayout_dktc_button_expendable)
    LinearLayout linearlayoutDktcButtonExpendable;
    @BindView(R.id.iv_start_icon)
    ImageView startIcon;
    @BindView(R.id.textview_dkct_button_expendable_title)
    TextView textviewDkctButtonExpendableTitle;
    @BindView(R.id.textview_dkct_button_expendable_value)
    TextView textviewDkctButtonExpendableValue;
    /**
     * Created by the first addExpandListener and null until then, which is why the notify loops
     * check for null. Duplicates are kept, and each entry is notified.
     */
    public List<ExpandListener> listeners;
    public SettingsButtonExpendable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        loadAttributes(attrs, 0);
    }
    private void loadAttributes(@Nullable AttributeSet attrs, int defStyle) {
        Context context = getContext();
        int[] AttrId = AttrIdTable.settingsButtonAttrs;
        // Index 2 is read as the title and index 0 as a drawable; the start icon is shown only
        // when that drawable is present.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttrId, defStyle, 0);
        final String title = typedArray.getString(2);
        final Drawable drawable = typedArray.getDrawable(0);
        if (title != null) {
            textviewDkctButtonExpendableTitle.setText(title);
        }
        if (drawable != null) {
            setStartIcon(drawable);
        }
    }

    public void addExpandListener(ExpandListener listener){
        if(listeners == null){
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void addView(View view){
        // Only this one-argument overload is redirected into the child container. Calls that pass
        // layout params, such as the inflater's attach in initView, still add to this row itself.
        linearlayoutDktcButtonExpendable.addView(view);
        linearlayoutDktcButtonExpendable.requestLayout();
    }

    public void clearListeners(){
        if( listeners != null)
            listeners.clear();
    }

    /**
     * With notify false only the container and the arrow change, and no listener is called.
     */
    public void collapse(boolean notify) {
        this.linearlayoutDktcButtonExpendable.setVisibility(View.GONE);
        this.imageviewDktcButtonExpendable.setImageResource(R.drawable.down_arrow_dark);
        if(notify && listeners != null){
            for (ExpandListener listener : listeners) {
                listener.onCollapsed();
            }
        }
    }

    public void expand(boolean notify) {
        this.linearlayoutDktcButtonExpendable.setVisibility(View.VISIBLE);
        this.imageviewDktcButtonExpendable.setImageResource(R.drawable.up_arrow_dark);
        if(notify && listeners != null){
            for (ExpandListener listener : listeners) {
                listener.onExpanded();
            }
        }
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dktc_buttonsettings_expendable, this);
        ButterKnife.bind(this);
    }

    public final boolean isExpanded() {
        // Read from the container's visibility rather than a stored flag, so setting that
        // visibility elsewhere changes what the next click does.
        return this.linearlayoutDktcButtonExpendable.getVisibility() == View.VISIBLE;
    }

    /**
     * color is passed to setTextColor as an ARGB color value.
     */
    public void setValueColor(int color, int color2) {
        textviewDkctButtonExpendableValue.setTextColor(color);
    }

    @OnClick(R.id.constraintlayout_dkct_button_expendable)
    public void onViewClicked() {
        // Example: with no OnClickListener on this row and the container GONE, performClick
        // returns false, so expand(true) shows the container and calls onExpanded on each
        // listener.
        if (performClick()) {
            return;
        }
        if (isExpanded()) {
            collapse(true);
        } else {
            expand(true);
        }
    }

    @Override
    public void setEnabled(boolean value) {
        // The header holds the click handling, and a disabled clickable view does not deliver
        // clicks, so a disabled row no longer toggles.
        constraintlayoutDkctButtonExpendable.setEnabled(value);
        super.setEnabled(value);
    }

    public void setExpandableValue(String value) {
        // value is parsed as HTML, so tags format the text and a literal '<' must be escaped.
        textviewDkctButtonExpendableValue.setText(Html.fromHtml(value));
    }

    public void setOnViewExpandedListener(@NotNull ExpandListener listener) {
        // Clearing first makes this listener the only one notified afterwards.
        clearListeners();
        addExpandListener(listener);
    }

    @Override
    public void setSettingsButtonTitle(@NonNull String title) {
        textviewDkctButtonExpendableTitle.setText(title);
    }

    public void setStartIcon(Drawable drawable) {
        startIcon.setImageDrawable(drawable);
        startIcon.setVisibility(View.VISIBLE);
    }

    public void setSettingsButtonTitle(int strResId) {
        textviewDkctButtonExpendableTitle.setText(strResId);
    }
}
