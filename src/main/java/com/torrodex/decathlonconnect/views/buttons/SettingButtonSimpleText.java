/*
 * Settings row showing a title and a text value. The constructor inflates the row layout into this
 * view, then ButterKnife fills the two annotated TextView fields that the setters write to.
 */
package com.torrodex.decathlonconnect.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;

public class SettingButtonSimpleText extends AbstractSettingsButtonAction {
    public Context context;
    @BindView(R.id.textview_dkct_button_simple_text_title) TextView simpleTextButtonTitle;
    @BindView(R.id.textview_dkct_button_simple_text) TextView simpleTextButtonText;

    public SettingButtonSimpleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout directly, so the bind call below
        // finds the @BindView ids inside this view.
        inflater.inflate(R.layout.view_dktc_buttonsettings_simple_text, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setSettingsButtonTitle(@NonNull String title) {
        simpleTextButtonTitle.setText(title);
    }

    public void setSimpleText(@NonNull String text) {
        simpleTextButtonText.setText(text);
    }
}
