/*
 * A zone block that inflates a main title and five zone progress views (blue, green, yellow,
 * orange and red) into itself. It then sets its own layout params so that it fills the parent's
 * width and takes the height of its content. Each title setter null-checks its argument and
 * forwards it to the matching view. Subclasses call these setters in their constructors, which
 * only works because the binding is created first here.
 */
package com.torrodex.decathlonconnect.views.stats;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

import org.jetbrains.annotations.NotNull;

import unnamed.TimeInZoneBinding;

/**
 * TimeInZoneView is a [ConstraintLayout] that provides a precise View to display zone data
 */
public class TimeInZoneView extends ConstraintLayout {

    public final TimeInZoneBinding binding;

    public TimeInZoneView(@NotNull Context context) {
        super(context);
        // The binding is assigned before anything else, because every setter and every subclass
        // constructor reads it.
        TimeInZoneBinding inflate = TimeInZoneBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        // The layout parameters are replaced here.
        inflateLayout(context);
    }

    public final void setBlueZoneTitle(@NotNull String title) {
        // Fails fast on a null title instead of passing it to the progress view.
        Intrinsics.checkNotNullParameter(title, "title");
        binding.zoneProgressBlue.setTitle(title);
    }

    public final void setGreenZoneTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        binding.zoneProgressGreen.setTitle(title);
    }

    public final void setMainTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        binding.zonesTitle.setText(title);
    }

    public final void setOrangeZoneTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        binding.zoneProgressOrange.setTitle(title);
    }

    public final void setRedZoneTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        binding.zoneProgressRed.setTitle(title);
    }

    public final void setYellowZoneTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        binding.zoneProgressYellow.setTitle(title);
    }

    /**
     * Despite its name, this method does not inflate anything: it replaces the view's layout
     * params with MATCH_PARENT width and WRAP_CONTENT height. A parent that later adds the view
     * with explicit params overrides these.
     */
    public final void inflateLayout(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }
}
