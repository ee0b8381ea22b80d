/*
 * Header view for a pull-to-refresh frame that answers the PtrUIHandler callbacks by switching a
 * status text and a refresh icon. The icon is hidden in every state except refresh begin. During a
 * drag, onUIPositionChange compares the old and new positions with the frame's refresh offset and
 * swaps between syncing and release texts when the offset is crossed. Every constructor ends in
 * the three-argument one, which creates binding, so the callbacks can rely on it.
 */
package com.torrodex.decathlonconnect.views.pulltorefresh;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import unnamed.PullToRefreshHeaderBinding;

public final class PullToRefreshHeader extends FrameLayout implements PtrUIHandler {
    public PullToRefreshHeaderBinding binding;

    public PullToRefreshHeader(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    @Override
    public void onUIRefreshComplete(final PtrFrameLayout frame) {
        this.hideIcon();
        TextView statusText = this.binding.statusText;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText((CharSequence) statusText.getResources().getString(R.string.cube_ptr_refresh_complete));
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        this.hideIcon();
        TextView statusText = this.binding.statusText;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText((CharSequence) statusText.getResources().getString(R.string.generic_pull_syncing));
    }

    @Override
    public void onUIRefreshBegin(final PtrFrameLayout frame) {
        // Only place the icon becomes visible.
        this.binding.icon.setVisibility(View.VISIBLE);
        TextView statusText = this.binding.statusText;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText((CharSequence) statusText.getResources().getString(R.string.cube_ptr_refreshing));
    }

    @Override
    public void onUIReset(final PtrFrameLayout frame) {
        this.hideIcon();
    }

    @Override
    public void onUIPositionChange(final PtrFrameLayout frame, final boolean isUnderTouch, final byte status, final PtrIndicator ptrIndicator) {
        // Pixel distance the header must be pulled before release starts a refresh.
        final int offsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // Upward crossing of the offset. With an offset of 100, last 105 and current 98, the test
        // is 99 <= 100 and 100 <= 105, so the syncing text returns.
        if (currentPos + 1 <= offsetToRefresh && offsetToRefresh <= lastPos) {
            // Texts change only while the finger is down and status equals 2.
            if (isUnderTouch && status == 2) {
                this.showSyncingText();
            }
        }
        else if (lastPos <= offsetToRefresh && offsetToRefresh < currentPos) {
            // Downward crossing of the offset. With an offset of 100, last 95 and current 101, the
            // test is 95 <= 100 and 100 < 101, so the release prompt shows.
            if (isUnderTouch && status == 2) {
                this.showReleaseText(frame);
            }
        }
    }

    public final void showSyncingText() {
        TextView statusText = this.binding.statusText;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText((CharSequence) statusText.getResources().getString(R.string.generic_pull_syncing));
    }

    public final void showReleaseText(final PtrFrameLayout frame) {
        // Skipped when frame.isPullToRefresh() is true, leaving the current text.
        if (!frame.isPullToRefresh()) {
            TextView statusText = this.binding.statusText;
            statusText.setVisibility(View.VISIBLE);
            // getText rather than getString keeps any styling in the string resource.
            statusText.setText(statusText.getResources().getText(R.string.generic_release_syncing));
        }
    }

    public final void hideIcon() {
        // INVISIBLE keeps the icon's space in the layout.
        this.binding.icon.setVisibility(View.INVISIBLE);
    }

    // Default-argument constructor: bits in mask select the default attrs and style.
    public PullToRefreshHeader(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mask, final DefaultConstructorMarker marker) {
        // Example: the two-argument constructor passes mask 4, so attrs are kept and defStyleAttr
        // becomes 0; marker is unused.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PullToRefreshHeader(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        // Attaching to this header makes the inflated views its children.
        this.binding = PullToRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts with the icon hidden until a refresh begins.
        this.hideIcon();
    }
}
