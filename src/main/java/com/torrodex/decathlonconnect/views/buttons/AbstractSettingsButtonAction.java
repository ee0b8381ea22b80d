/*
 * Base LinearLayout for the settings rows, requiring only that each subclass accept a title string
 * so callers can set titles without knowing the concrete row; the constructors just forward.
 */
package com.torrodex.decathlonconnect.views.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractSettingsButtonAction extends LinearLayout {
    public abstract void setSettingsButtonTitle(@NonNull String title);

    public AbstractSettingsButtonAction(@NotNull Context context) {
        super(context);
    }

    public AbstractSettingsButtonAction(@NotNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
