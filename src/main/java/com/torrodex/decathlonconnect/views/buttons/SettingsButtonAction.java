/*
 * Settings row with a title, an optional value text, an explanation line, a checked icon and an
 * arrow icon, built from a generated view binding attached to this layout. Construction inflates
 * the layout and hooks the root click, then reads the title and value from XML attributes and sets
 * the arrow drawable. A root click reaches the OnActionClickListener only while the enabled field
 * is true, and the listener receives this row rather than the inner view.
 */
package com.torrodex.decathlonconnect.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.torrodex.decathlonconnect.R;

import unnamed.AttrIdTable;
import unnamed.SettingsButtonActionBinding;

public class SettingsButtonAction extends AbstractSettingsButtonAction {

    // <editor-fold defaultstate="collapsed" desc="Interfaces">
    public interface OnActionClickListener {
        void onActionClick(View view);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Attributes">
    public SettingsButtonActionBinding binding;
    public Context context;
    public OnActionClickListener listener;
    /**
     * Gates clicks in onIconClicked and changes only through setEnabled.
     */
    public boolean enabled = true;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructors">
    public SettingsButtonAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        loadAttributes(attrs, 0);
    }

    private void initView(@NonNull Context context) {
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // binding is set here once, and every setter goes through it.
        binding = SettingsButtonActionBinding.inflate(inflater, this, true);
        binding.rootLayout.setOnClickListener(this::onIconClicked);
    }

    public final void loadAttributes(@Nullable AttributeSet attrs, int defStyle) {
        Context context = getContext();
        int[] AttrId = AttrIdTable.settingsButtonAttrs;
        // The attribute set is resolved against the theme. Index 2 is read as the title and index
        // 1 as the value; an absent attribute gives null and leaves that text as the layout had
        // it.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttrId, defStyle, 0);
        final String title = typedArray.getString(2);
        final String value = typedArray.getString(1);
        if (title != null) {
            binding.titleText.setText(title);
        }
        if (value != null) {
            // The value text is made visible only here, when a value is given.
            binding.valueText.setVisibility(VISIBLE);
            binding.valueText.setText(value);
        }
        updateArrowIcon();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public methods">

    public void updateArrowIcon() {
        // Replaces whatever drawable the arrow held, including one set through setActionDrawable.
        binding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vtmn_arrow_right));

    }

    public void resetIconTint() {
        binding.arrowIcon.setColorFilter(Color.BLACK);
        binding.checkedIcon.setColorFilter(Color.BLACK);
    }

    public void setIconResource(@DrawableRes int resourceId) {
        binding.checkedIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), resourceId, null));
        binding.checkedIcon.setVisibility(VISIBLE);
    }

    public Drawable getActionDrawable() {
        return binding.arrowIcon.getDrawable();
    }

    public void setActionDrawable(@NonNull Drawable drawable) {
        binding.arrowIcon.setImageDrawable(drawable);
    }

    public void setBoldTitle(boolean bold) {
        binding.titleText.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * A null status throws NullPointerException on unboxing.
     */
    public void setChecked(Boolean status) {
        binding.checkedIcon.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the local flag and the arrow tint change. super.setEnabled is not called, so the
        // view's own enabled state is left as it is. Enabling clears the tint list, which restores
        // the drawable's own colours.
        this.enabled = enabled;
        Drawable drawable = DrawableCompat.wrap(binding.arrowIcon.getDrawable());
        if (enabled) {
            DrawableCompat.setTintList(drawable, null);
        } else {
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorLightGreyD9DDE1));
        }
    }

    public void setSettingsButtonExplanation(int resId) {
        binding.explanationText.setText(resId);
        binding.explanationText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSettingsButtonTitle(String title) {
        binding.titleText.setText(title);
    }

    /**
     * color is a color resource id resolved through getResources(), not an ARGB value.
     */
    public void setTitleColor(int color) {
        binding.titleText.setTextColor(getResources().getColor(color));
    }

    public void setTitleStyle(int resId) {
        binding.titleText.setTextAppearance(getContext(), resId);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Events">
    public void setSettingsButtonTitle(int resId) {
        binding.titleText.setText(resId);
    }

    public final void onIconClicked(View view) {
        OnActionClickListener listener = this.listener;
        if (listener != null && enabled) {
            listener.onActionClick(this);
        }
    }
    // </editor-fold>

    public void setListenerAction(OnActionClickListener listener) {
        this.listener = listener;
    }

}
