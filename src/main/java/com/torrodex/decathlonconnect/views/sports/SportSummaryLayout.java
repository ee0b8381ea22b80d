/*
 * A summary card that inflates its child views into itself and exposes setters that write a date,
 * an image, a model, a title and a record count into those views. Clicks on the record-count area
 * go to at most one listener, which can be registered at any time after construction. The
 * record-count area can be removed from the layout or shown again.
 */
package com.torrodex.decathlonconnect.views.sports;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.SportSummaryBinding;

public final class SportSummaryLayout extends ConstraintLayout {

    public final SportSummaryBinding binding;

    @Nullable
    public RecordsCountClickListener listener;

    public SportSummaryLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated views become children of this layout, so
        // every binding field already points at a view on screen when the setters run.
        SportSummaryBinding inflate = SportSummaryBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        // The lambda reads the listener field at click time rather than at registration, so a
        // listener set later still gets clicks; until one is set, a click does nothing.
        binding.recordsCountLayout.setOnClickListener(
                view -> {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
        );
    }

    public final void setDate(String text) {
        binding.date.setText(text);
    }

    public final void setImage(int resId) {
        binding.image.setImageResource(resId);
    }

    public final void setModel(String text) {
        binding.model.setText(text);
    }

    public final void setRecordsCount(int count) {
        // The count is turned into a decimal string first, because TextView.setText(int) would
        // treat the number as a string resource id.
        binding.recordsCount.setText(String.valueOf(count));
    }

    public final void setTitle(String text) {
        binding.title.setText(text);
    }

    public final void setRecordsCountVisible(boolean isVisible) {
        // GONE is used instead of INVISIBLE, so the hidden area takes up no space in the
        // constraint layout.
        binding.recordsCountLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public final void setRecordsCountClickListener(@NotNull RecordsCountClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Replaces any earlier listener; only the latest one is called.
        this.listener = listener;
    }

    public interface RecordsCountClickListener {

        void onClick();
    }
}
