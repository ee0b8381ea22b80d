/*
 * AppBarLayout that inflates a toolbar with a left or centered title, an optional left action
 * icon, a right action shown either as an icon or as text, a share icon and a progress indicator.
 * Callers switch these parts with show, hide and set methods. Clicks on the action views all
 * arrive in onClick, which routes them to ClickListener or ShareActionListener. Construction hides
 * the left action, both right actions and the progress, and leaves the share icon as the layout
 * declares it.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;

public class DecathlonConnectGenericToolbar extends AppBarLayout {

    @BindView(R.id.home_toolbar_left_title) TextView leftTitleTextView;
    @BindView(R.id.home_toolbar_center_title) TextView centerTitleTextView;
    @BindView(R.id.home_toolbar_left_action_image) ImageView leftActionImage;
    @BindView(R.id.home_toolbar_right_action_image) ImageView rightActionImage;
    @BindView(R.id.home_toolbar_share_action_image) ImageView shareActionImage;
    @BindView(R.id.home_toolbar_right_action_text) TextView rightActionText;
    @BindView(R.id.home_toolbar_progress) ProgressBar progress;

    @BindView(R.id.appbarlayout_lefttitleback) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_lefttitleback) Toolbar toolbar;

    /**
     * Both listeners are optional. A click that arrives while the matching listener is null is
     * dropped without error.
     */
    public ClickListener clickListener;
    public ShareActionListener shareActionListener;

    public DecathlonConnectGenericToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflation must come before ButterKnife.bind so that the bound ids exist, and the hide calls
     * need those bound fields.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_dktc_toolbar_generic, this);
        ButterKnife.bind(this);

        hideLeftAction();
        hideRightActions();
        hideProgress();

    }

    public void hideLeftAction() {
        leftActionImage.setVisibility(GONE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
    }

    public void hideRightActions() {
        rightActionImage.setVisibility(GONE);
        rightActionText.setVisibility(GONE);
    }

    public void hideShareAction() {
        shareActionImage.setVisibility(GONE);
    }

    /**
     * Shows one of the two title views and writes the text only into that one, so the hidden view
     * keeps its old text. A null position throws from the enum switch, and any other value falls
     * into the CENTER branch.
     */
    public void setTitle(String title, TitlePosition position) {

        switch (position) {
            case LEFT:
                centerTitleTextView.setVisibility(GONE);
                leftTitleTextView.setVisibility(VISIBLE);
                leftTitleTextView.setText(title);
                break;

            default:
            case CENTER:
                leftTitleTextView.setVisibility(GONE);
                centerTitleTextView.setVisibility(VISIBLE);
                centerTitleTextView.setText(title);
                break;
        }

    }

    /**
     * setLeftActionIcon and showBackArrow both reuse leftActionImage, so whichever runs last
     * decides the icon shown.
     */
    public void setLeftActionIcon(Drawable icon) {
        leftActionImage.setImageDrawable(icon);
        leftActionImage.setVisibility(VISIBLE);
    }

    public void showBackArrow() {
        leftActionImage.setImageResource(R.drawable.ic_vtmn_arrow_left);
        leftActionImage.setVisibility(VISIBLE);
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
    }

    /**
     * The icon and text forms of the right action exclude each other: setting one hides the other.
     */
    public void setRightActionIcon(Drawable icon) {

        rightActionImage.setImageDrawable(icon);
        rightActionImage.setVisibility(VISIBLE);
        rightActionText.setVisibility(GONE);
    }

    public void setRightActionText(String text) {

        rightActionText.setText(text);
        rightActionText.setVisibility(VISIBLE);
        rightActionImage.setVisibility(GONE);
    }

    public void showShareAction() {
        shareActionImage.setVisibility(VISIBLE);
    }

    /**
     * The right icon and the right text share one case, so either form calls onRightActionClicked.
     * The share icon goes to its own listener.
     */
    @OnClick({R.id.home_toolbar_left_action_image, R.id.home_toolbar_right_action_image, R.id.home_toolbar_right_action_text, R.id.home_toolbar_share_action_image})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.home_toolbar_left_action_image: {
                if (clickListener != null)
                    clickListener.onLeftActionClicked();
                break;
            }
            case R.id.home_toolbar_right_action_image:
            case R.id.home_toolbar_right_action_text: {
                if (clickListener != null)
                    clickListener.onRightActionClicked();
                break;
            }
            case R.id.home_toolbar_share_action_image: {
                if (shareActionListener != null)
                    shareActionListener.onShareActionClicked();
                break;
            }
        }

    }

    /**
     * Disabled right actions are also dimmed to half opacity so the state can be seen, and
     * enabling restores full opacity. Disabled views do not deliver clicks, so onClick is not
     * reached for them.
     */
    public void setRightActionEnabled(boolean enabled) {

        rightActionImage.setEnabled(enabled);
        rightActionText.setEnabled(enabled);

        if(enabled){
            rightActionImage.setAlpha(1f);
            rightActionText.setAlpha(1f);
        } else {
            rightActionImage.setAlpha(0.5f);
            rightActionText.setAlpha(0.5f);
        }


    }

    /**
     * Sets the icon and the text to the same visibility, so passing true reveals both forms
     * whichever setter ran last.
     */
    public void setRightButtonVisibility(boolean visible) {
        rightActionImage.setVisibility(visible ? VISIBLE : GONE);
        rightActionText.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns the bound inner Toolbar. The field is null after the binding's unbind.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShareActionListener(ShareActionListener shareActionListener) {
        this.shareActionListener = shareActionListener;
    }

    public interface ClickListener {
        void onLeftActionClicked();

        void onRightActionClicked();
    }

    public interface ShareActionListener {
        void onShareActionClicked();
    }

    public enum TitlePosition {
        LEFT, CENTER
    }

}
