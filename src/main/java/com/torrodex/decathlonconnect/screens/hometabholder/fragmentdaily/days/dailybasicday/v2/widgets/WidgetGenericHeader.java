/*
 * A header view that inflates its own title and subtitle layout into itself at construction and
 * offers setters for the title text, the title colour and the subtitle. Each setter goes through
 * the stored binding and does nothing if the binding is null.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.WidgetGenericHeaderBinding;

public final class WidgetGenericHeader extends ConstraintLayout {

    public WidgetGenericHeaderBinding binding;

    public WidgetGenericHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A null context is rejected here with an exception before any inflation happens.
        Intrinsics.checkNotNullParameter(context, "context");

        inflateBinding(context);
    }

    private final void inflateBinding(Context context) {
        // Passing this layout as parent with attach set to true adds the inflated views as its
        // children.
        this.binding =
                WidgetGenericHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        TextView textView = null;
        WidgetGenericHeaderBinding binding = this.binding;
        if (binding != null) {
            textView =
                    binding.title;
        }
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Applies whatever colour value is given to the title.
     */
    public final void setWhiteTitleColor(int color) {
        WidgetGenericHeaderBinding binding = this.binding;
        if (binding != null) {
            TextView titleView = binding.title;
            if (titleView != null) {
                titleView.setTextColor(color);
            }
        }
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        WidgetGenericHeaderBinding binding = this.binding;
        if (binding != null) {
            TextView subtitleView = binding.subtitle;

            // Visibility is forced to visible on each call, and nothing in this class hides the
            // subtitle again.
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }
}
