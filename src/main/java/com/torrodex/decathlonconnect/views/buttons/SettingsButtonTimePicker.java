/*
 * Settings row showing a label and a time, built on a generated view binding. configure sets the
 * label, starting hour and minute, clock format, listener and an opaque target object, then writes
 * the formatted time. Tapping the time text opens a themed TimePickerDialog seeded from those
 * fields. The chosen time goes only to the TimeSetListener along with the target, so the row's own
 * hour, minute and text stay unchanged until setTime is called.
 */
package com.torrodex.decathlonconnect.views.buttons;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import unnamed.DateFormatUtils;
import unnamed.SettingsTimePickerBinding;

public final class SettingsButtonTimePicker extends ConstraintLayout {
    public final SettingsTimePickerBinding binding;
    /**
     * Passed back untouched in onTimeSet, which lets one listener tell several rows apart.
     */
    public Object target;
    public int hour;
    public int minute;
    public FragmentManager fragmentManager;
    public SettingsButtonTimePicker.TimeSetListener listener;
    public boolean is24Hour;

    public SettingsButtonTimePicker(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 selects the default style 0; attrs is kept because bit 2 is clear.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public final void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        this.binding.timeText.setText((CharSequence)this.getTime());
    }

    private final String getTime() {
        // hour must be 0–23 and minute 0–59, otherwise LocalDateTime.of throws DateTimeException.
        // The date is fixed at 1 January of year 1 and serves to carry the time into a Date for
        // formatting.
        String time = DateFormatUtils.timeFormat(this.is24Hour).format(Date.from(LocalDateTime.of(1, 1, 1, this.hour, this.minute).atZone(ZoneId.systemDefault()).toInstant()));
        Intrinsics.checkNotNullExpressionValue(time, "format(...)");
        return time;
    }

    public static void configureWithDefaults(
            SettingsButtonTimePicker object,
            AppCompatActivity activity,
            Object target,
            String label,
            int hour,
            int minute,
            SettingsButtonTimePicker.TimeSetListener listener,
            boolean is24Hour,
            int mask,
            Object object1
    ) {
        // Bit 32 forces a null listener and bit 64 forces 24-hour mode; the other arguments pass
        // through unchanged. Example: mask 96 calls configure with no listener and is24Hour true.
        if ((mask & 32) != 0) {
            listener = null;
        }

        if ((mask & 64) != 0) {
            is24Hour = true;
        }

        object.configure(activity, target, label, hour, minute, listener, is24Hour);
    }

    public final void configure(
            @NotNull AppCompatActivity activity,
            @Nullable Object target,
            @NotNull String label,
            int hour,
            int minute,
            @Nullable SettingsButtonTimePicker.TimeSetListener listener,
            boolean is24Hour) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(label, "label");
        this.target = target;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        this.fragmentManager = supportFragmentManager;
        this.listener = listener;
        this.hour = hour;
        this.minute = minute;
        this.is24Hour = is24Hour;
        this.binding.labelText.setText((CharSequence)label);
        this.binding.timeText.setText((CharSequence)this.getTime());
    }

    public static final void showTimePicker(
            Context context,
            SettingsButtonTimePicker button,
            View it) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(button, "this$0");
        TimePickerDialog.OnTimeSetListener dialogListener = (picker, hour, minute) -> dispatchTimeSet(button, picker, hour, minute);
        int theme = com.torrodex.decathlonconnect.R.style.AppTheme_AlertDialogDecat;
        // The dialog starts from the row's current hour, minute and format, so a value from
        // setTime or configure is shown again.
        TimePickerDialog dialog = new TimePickerDialog(context, theme, dialogListener, button.hour, button.minute, button.is24Hour);
        dialog.show();
    }

    public static final void dispatchTimeSet(SettingsButtonTimePicker button, TimePicker picker, int hour, int minute) {
        Intrinsics.checkNotNullParameter(button, "this$0");
        TimeSetListener listener = button.listener;
        // With no listener set, the chosen time is dropped and nothing else changes.
        if (listener != null) {
            listener.onTimeSet(button.target, hour, minute);
        }
    }

    
    public SettingsButtonTimePicker(@NotNull Context context, @Nullable AttributeSet attrs, int defaultStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defaultStyle with 0; the marker is not
        // read. Example: mask 6 builds the row with no attributes and style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defaultStyle);
    }

    public SettingsButtonTimePicker(@NotNull Context context, @Nullable AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        SettingsTimePickerBinding inflated = SettingsTimePickerBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        // Defaults to 24-hour mode until configure sets it.
        is24Hour = true;
        // The click goes to showTimePicker with the constructor's context, which the dialog uses
        // for its window.
        this.binding.timeText.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View it) {
                SettingsButtonTimePicker.showTimePicker(context, SettingsButtonTimePicker.this, it);
            }
        });
    }

    public interface TimeSetListener {
        void onTimeSet(Object target, int hour, int minute);
    }
}
