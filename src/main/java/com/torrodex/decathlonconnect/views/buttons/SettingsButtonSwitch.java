/*
 * Settings row with a title, an optional start icon, a switch and a content area shown only while
 * the switch is on. The layout comes from a generated view binding attached to this view. The row
 * listens to its own switch, toggles the content area and forwards each change to the
 * SwitchListener. setSwitchState sets the switch from code without any callback.
 */
package com.torrodex.decathlonconnect.views.buttons;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodex.decathlonconnect.R;

import unnamed.AttrIdTable;
import unnamed.SettingsSwitchBinding;

public class SettingsButtonSwitch extends AbstractSettingsButtonAction implements CompoundButton.OnCheckedChangeListener {
    /**
     * Null while the super constructor and the inflation run; addView relies on this to keep the
     * row's own layout out of the content area.
     */
    public SettingsSwitchBinding binding = null;
    public SwitchListener listener;

    // <editor-fold defaultstate="collapsed" desc="Constructors">
    public SettingsButtonSwitch(Context context) {
        super(context);
        // This constructor reads no XML attributes, so the title and start icon stay as the layout
        // has them until they are set.
        initView(context);
    }

    public SettingsButtonSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        loadAttributes(attrs, 0);
    }

    private void initView(@NonNull Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = SettingsSwitchBinding.inflate(inflater, this, true);
        binding.switchButton.setOnCheckedChangeListener(this);
    }

    public final void loadAttributes(@Nullable AttributeSet attrs, int defStyle) {
        final Context context = getContext();
        final int[] AttrId = AttrIdTable.settingsButtonAttrs;
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttrId, defStyle, 0);
        final String title = typedArray.getString(2);
        final Drawable drawable = typedArray.getDrawable(0);
        // Called even when the title attribute is absent; TextView.setText treats a null title as
        // empty text.
        setSettingsButtonTitle(title);
        if (drawable != null) {
            setStartIcon(drawable);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public methods">
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children declared in XML go into the content area once the layout is inflated
        if (binding == null) {
            // binding is assigned only after inflate returns, so views attached while the layout
            // inflates land in this row itself. Later children keep their index and params inside
            // contentLayout.
            super.addView(child, index, params);
        } else {
            binding.contentLayout.addView(child, index, params);
        }
    }

    public boolean isChecked() {
        return binding.switchButton.isChecked();
    }

    public void setActiveStyle() {
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorLightGreyEFEFEF));
        binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrey898989));

    }

    public void setInactiveStyle() {
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        binding.titleText.setTextColor(Color.BLACK);
    }

    public void setMutedStyle() {
        binding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.vitamin_gray_8996A2));
    }

    public void resetTextColor(){
        binding.titleText.setTextColor(Color.BLACK);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for user toggles and for setChecked while this listener is attached. The content
        // area follows the new state before the SwitchListener is told.
        if (isChecked) {
            binding.contentLayout.setVisibility(VISIBLE);
        } else {
            binding.contentLayout.setVisibility(GONE);
        }
        SwitchListener listener = this.listener;
        if(listener != null) {
            listener.onCheckedChange(this, isChecked);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling only blocks the switch; the content area keeps its visibility.
        binding.switchButton.setEnabled(enabled);
    }

    @Override
    public void setSettingsButtonTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setStartIcon(Drawable drawable) {
        binding.startIcon.setImageDrawable(drawable);
        binding.startIcon.setVisibility(VISIBLE);
    }

    public void setSwitchState(boolean on) {
        // Detaching first keeps onCheckedChanged and the SwitchListener from firing, so visibility
        // is mirrored by hand. Reattaching only after setChecked keeps later user toggles
        // reported.
        binding.switchButton.setOnCheckedChangeListener(null);
        binding.switchButton.setChecked(on);
        if (on) {
            binding.contentLayout.setVisibility(VISIBLE);
        } else {
            binding.contentLayout.setVisibility(GONE);
        }
        binding.switchButton.setOnCheckedChangeListener(this);
    }

    public void setTitleLeftPadding(int titleLeftPadding) {
        // Sets the left padding in pixels and sets the other three sides to zero.
        binding.titleText.setPadding(titleLeftPadding, 0, 0, 0);
    }
    // </editor-fold>

    public void setListenerSwitch(@NonNull SwitchListener listener){
        this.listener = listener;
    }

    public interface SwitchListener {
        void onCheckedChange(View view, boolean newState);
    }
}
