/*
 * MaterialButton that takes its default look from the theme's buttonSecondaryReversed attribute.
 */
package com.torrodex.decathlonconnect.views.buttons;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.util.AttributeSet;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class VitaminSecondaryReversedButton extends MaterialButton {
    public VitaminSecondaryReversedButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 discards the 0 passed here, so XML-inflated buttons use
        // R.attr.buttonSecondaryReversed as their default style attribute.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public VitaminSecondaryReversedButton(
        @NotNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with
        // R.attr.buttonSecondaryReversed; the marker is not read.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.buttonSecondaryReversed : defStyleAttr);
    }

    public VitaminSecondaryReversedButton(
        @NotNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }
}
