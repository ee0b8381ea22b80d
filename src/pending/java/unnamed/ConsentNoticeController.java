/*
 * Drives a consent notice view. It finds the logo, content text, agree, disagree and learn-more
 * controls, styles them from BaseViewModel2 and forwards clicks to an ActionListener. Construction
 * only looks up views; bind must then be called, and it sets the logo and agree button, then runs
 * updateButtons, then bindContent. Disagree and learn-more each exist as a button and as a link,
 * and each show method makes one form visible and hides the other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import io.didomi.sdk.Didomi;

public final class ConsentNoticeController {
    public final Button agreeButton;
    public final ActionListener callback;
    public final TextView contentView;
    public final Button disagreeButton;
    public final TextView disagreeLinkView;
    public final TextView learnMoreLinkView;
    public final Button learnMoreButton;
    public final ImageView logoView;
    public final BaseViewModel2 model;
    public final TextView vendorsLinkView;

    /**
     * Receives the four user actions. Both forms of disagree and of learn-more call the same
     * method. The vendors callback fires from the vendors link and from an accepted link in the
     * content text.
     */
    public interface ActionListener {
        void onAgreeClicked();

        void onDisagreeClicked();

        void onLearnMoreClicked();

        void onVendorsClicked();
    }

    /**
     * Every lookup is checked for null, so the view must contain all eight ids or construction
     * throws. The casts also require each id to be the expected widget type.
     */
    public ConsentNoticeController(View view, BaseViewModel2 model2, ActionListener actionListener) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(model2, "model");
        Intrinsics.checkNotNullParameter(actionListener, "callback");

        this.model = model2;
        this.callback = actionListener;
        View findViewById = view.findViewById(ConsentViewIds.app_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.app_logo)");
        this.logoView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(ConsentViewIds.text_view_content);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.text_view_content)");
        this.contentView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(ConsentViewIds.button_vendors_link);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.button_vendors_link)");
        this.vendorsLinkView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(ConsentViewIds.button_agree);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.button_agree)");
        this.agreeButton = (Button) findViewById4;
        View findViewById5 = view.findViewById(ConsentViewIds.button_disagree);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.button_disagree)");
        this.disagreeButton = (Button) findViewById5;
        View findViewById6 = view.findViewById(ConsentViewIds.button_disagree_link);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.button_disagree_link)");
        this.disagreeLinkView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(ConsentViewIds.button_learn_more_link);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.button_learn_more_link)");
        this.learnMoreLinkView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(ConsentViewIds.button_learn_more);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.button_learn_more)");
        this.learnMoreButton = (Button) findViewById8;
    }

    private void onAgreeClick(View v) {
        this.callback.onAgreeClicked();
    }

    private void onDisagreeClick(View v) {
        this.callback.onDisagreeClicked();
    }

    /**
     * isPrimary picks the primary or secondary background and text colour. The text comes from
     * getDisagreeText with false, where the link form passes true.
     */
    public final void showDisagreeButton(boolean isPrimary) {
        // 8 is View.GONE and 0 below is View.VISIBLE, so the link form leaves the layout while the
        // button is shown.
        this.disagreeLinkView.setVisibility(8);
        this.disagreeButton.setText(this.model.getDisagreeText(false));
        this.disagreeButton.setOnClickListener(v -> onDisagreeClick(v));
        if (isPrimary) {
            this.disagreeButton.setBackground(this.model.getPrimaryButtonBackground());
            this.disagreeButton.setTextColor(this.model.getPrimaryTextColor());
        } else {
            this.disagreeButton.setBackground(this.model.getSecondaryButtonBackground());
            this.disagreeButton.setTextColor(this.model.getSecondaryTextColor());
        }
        this.disagreeButton.setVisibility(0);
    }

    private void onDisagreeLinkClick(View v) {
        this.callback.onDisagreeClicked();
    }

    public final void showDisagreeLink() {
        this.disagreeButton.setVisibility(8);
        this.disagreeLinkView.setText(this.model.getDisagreeText(true));
        this.disagreeLinkView.setOnClickListener(v -> onDisagreeLinkClick(v));
        this.disagreeLinkView.setVisibility(0);
    }

    private void onLearnMoreClick(View v) {
        this.callback.onLearnMoreClicked();
    }

    /**
     * The learn-more button always uses the secondary style, unlike the disagree button, whose
     * style depends on the state.
     */
    public final void showLearnMoreButton() {
        this.learnMoreLinkView.setVisibility(8);
        this.learnMoreButton.setOnClickListener(v -> onLearnMoreClick(v));
        this.learnMoreButton.setText(this.model.getLearnMoreText(false));
        this.learnMoreButton.setBackground(this.model.getSecondaryButtonBackground());
        this.learnMoreButton.setTextColor(this.model.getSecondaryTextColor());
        this.learnMoreButton.setVisibility(0);
    }

    private void onLearnMoreLinkClick(View v) {
        this.callback.onLearnMoreClicked();
    }

    public final void showLearnMoreLink() {
        this.learnMoreButton.setVisibility(8);
        this.learnMoreLinkView.setOnClickListener(v -> onLearnMoreLinkClick(v));
        this.learnMoreLinkView.setText(this.model.getLearnMoreText(true));
        this.learnMoreLinkView.setVisibility(0);
    }

    private void onVendorsLinkClick(View v) {
        this.callback.onVendorsClicked();
    }

    /**
     * Removes both disagree forms from the layout; consent state 0 uses this.
     */
    public final void hideDisagree() {
        this.disagreeButton.setVisibility(8);
        this.disagreeLinkView.setVisibility(8);
    }

    /**
     * Returns whether the model's handleLink accepted the link. Only accepted links trigger
     * onVendorsClicked.
     */
    private boolean onLinkClicked(String link) {
        if (!this.model.handleLink(link)) {
            return false;
        }
        this.callback.onVendorsClicked();
        return true;
    }

    /**
     * Maps getConsentState to the controls. 0 hides disagree and shows the learn-more button. 1
     * shows a secondary disagree button with a learn-more link, and 2 does the same with a primary
     * button. 3 shows a disagree link with a learn-more button. Any other value changes nothing,
     * so whatever was shown before stays.
     */
    public final void updateButtons() {
        switch (this.model.getConsentState()) {
            case 0:
                hideDisagree();
                showLearnMoreButton();
                return;
            case 1:
                showDisagreeButton(false);
                showLearnMoreLink();
                return;
            case 2:
                showDisagreeButton(true);
                showLearnMoreLink();
                return;
            case 3:
                showDisagreeLink();
                showLearnMoreButton();
                return;
            default:
                return;
        }
    }

    public final void bindContent() {
        String contentText = this.model.getContentText();
        MovementMethod movementMethod;
        // When handleLink accepts the content text, clicks on its links are routed through
        // onLinkClicked and the separate vendors link is hidden. Otherwise links open through the
        // platform LinkMovementMethod, and the vendors link is shown to reach the vendors action.
        if (this.model.handleLink(contentText)) {
            movementMethod = new UrlClickMovementMethod(link -> onLinkClicked(link));
            this.vendorsLinkView.setVisibility(8);
        } else {
            movementMethod = LinkMovementMethod.getInstance();
            Intrinsics.checkNotNullExpressionValue(movementMethod, "getInstance()");
            this.vendorsLinkView.setVisibility(0);
            this.vendorsLinkView.setText(this.model.getVendorsLinkText());
            this.vendorsLinkView.setOnClickListener(v -> onVendorsLinkClick(v));
        }
        this.contentView.setMovementMethod(movementMethod);
        TextView textView = this.contentView;
        StringUtils stringUtils = StringUtils.INSTANCE;
        // API 24 and later use the flags overload with 0 (legacy mode); older releases use the
        // one-argument form.
        Spanned spanned = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(contentText, 0) : Html.fromHtml(contentText);
        Intrinsics.checkNotNullExpressionValue(spanned, "if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {\n                Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY)\n            } else {\n                @Suppress(\"DEPRECATION\")\n                Html.fromHtml(contentText)\n            }");
        textView.setText(StringUtils.trimText(spanned));
        // The link colour is overridden only when the model has one; otherwise the TextView keeps
        // its existing link colour.
        if (this.model.hasLinkColor()) {
            this.contentView.setLinkTextColor(this.model.getLinkColor());
        }
    }

    public final void bind() {
        // A resource id of 0 hides the logo ImageView; any other value is set as the image
        // resource.
        int logoResId = Didomi.A().C();
        if (logoResId == 0) {
            this.logoView.setVisibility(8);
        } else {
            this.logoView.setImageResource(logoResId);
        }
        this.agreeButton.setText(this.model.getAgreeText());
        this.agreeButton.setOnClickListener(v -> onAgreeClick(v));
        this.agreeButton.setBackground(this.model.getPrimaryButtonBackground());
        this.agreeButton.setTextColor(this.model.getPrimaryTextColor());
        // updateButtons and bindContent run after the agree button setup. bind is the only method
        // here that runs all three steps together.
        updateButtons();
        bindContent();
    }
}
