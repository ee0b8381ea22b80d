/*
 * Shows a non-cancelable consent notice dialog whose view model is obtained in onCreate from the
 * consent SDK's singleton. onCreateView inflates the layout and wires each button to a listener
 * that first notifies the model and then may call into the SDK, or into the hosting activity when
 * it implements TvConsentNoticeHost. onViewCreated observes the logo data and adds a layout
 * listener that fits the content text once the root view reaches screen height. While the fragment
 * is resumed, it collects an SDK flag and dismisses itself when that flag is false; dismiss
 * notifies both the host and the model.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public final class TvConsentNoticeDialogFragment extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Set in onCreate; it stays null when the SDK is not ready, which is why dismiss checks it for
     * null.
     */
    public TvConsentNoticeViewModel model;
    /**
     * The job collecting the SDK flag; it is started in onResume and cancelled in onPause.
     */
    public CoroutineJob disposable;
    public AppCompatButton agreeButton;
    public TextView contentTextView;
    public View rootView;
    public ImageView logoImageView;

    public final View.OnClickListener onAgreeClickListener = view -> {
        model.onAgreeButtonClicked();
    };

    public final View.OnClickListener onDisagreeClickListener = view -> {
        model.onDisagreeButtonClicked();
    };

    /**
     * Notifies the model, then calls a0 on the SDK instance with the activity; if the SDK is not
     * ready, only the stack trace is printed.
     */
    public final View.OnClickListener onLearnMoreClickListener = view -> {
        model.onLearnMoreButtonClicked();
        Didomi didomi;
        try {
            didomi = Didomi.A();
            didomi.a0(getActivity());
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }
    };

    /**
     * Follows the same pattern as learn more, but calls b0 with the activity and the fixed string
     * "vendors".
     */
    public final View.OnClickListener onPartnersClickListener = view -> {
        model.onPartnersButtonClicked();
        Didomi didomi;
        try {
            didomi = Didomi.A();
            didomi.b0(getActivity(), "vendors");
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }
    };

    /**
     * Forwards the click to the activity only when it implements TvConsentNoticeHost; otherwise
     * only the model is notified.
     */
    public final View.OnClickListener onPrivacyClickListener = view -> {
        model.onPrivacyButtonClicked();
        TvConsentNoticeHost closeable;
        FragmentActivity act = getActivity();
        if (act instanceof TvConsentNoticeHost) {
            closeable = (TvConsentNoticeHost) act;
        } else {
            closeable = null;
        }

        if (closeable != null) {
            closeable.onPrivacyButtonClicked();
        }
    };

    /**
     * Waits for a layout pass in which the root view is at least as tall as the screen, then
     * resizes the content once and unregisters itself. Passes where the root is shorter return
     * early and leave the listener registered.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener contentLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (rootView.getHeight() < screenHeight()) {
                        return;
                    }
                    resizeContentHeight();
                    contentTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Neither back nor a touch outside cancels the dialog, so it closes only through dismiss.
        Dialog dialog = new Dialog(requireContext(), R.style.TvConsentDialogTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent color (0) in a zero inset drawable leaves the window background empty
            // around the layout.
            ColorDrawable colorDrawable = new ColorDrawable(0);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0, 0, 0, 0);
            window.setBackgroundDrawable(insetDrawable);
        }

        return dialog;
    }

    /**
     * Measures the height the text needs at exactly width pixels with unbounded height. It uses a
     * detached TextView with the content style and the same 14sp size (unit 2 is sp), so the
     * displayed view is not touched.
     */
    public final int measureTextHeight(int width, CharSequence text) {
        ThemeContextWrapper contextThemeWrapper = new ThemeContextWrapper(getContext(), R.style.TvConsentContentTextTheme);
        TextView textView = new TextView(contextThemeWrapper);
        textView.setTextSize(2, 14.0f);
        textView.setIncludeFontPadding(false);
        textView.setText(text);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        return textView.getMeasuredHeight();
    }

    @Override
    public void dismiss() {
        // Runs on every dismiss, including the one from onCreate when the SDK is not ready, so
        // model may still be null here.
        FragmentActivity act = getActivity();
        TvConsentNoticeHost closeable;
        if (act instanceof TvConsentNoticeHost) {
            closeable = (TvConsentNoticeHost) act;
        } else {
            closeable = null;
        }
        if (closeable != null) {
            closeable.onNoticeDismissed();
        }
        if (model != null) {
            model.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Didomi didomi;
        try {
            didomi = Didomi.A();
            BaseViewModel baseModel =
                    ViewModelsFactory.createTVConsentNoticeViewModelFactory(
                                    didomi.t(),
                                    didomi.z(),
                                    didomi.B(),
                                    didomi.D())
                            .getModel(getActivity());
            model = (TvConsentNoticeViewModel) baseModel;
        } catch (DidomiNotReadyException e) {
            // Logs and dismisses immediately, leaving model null.
            Logger.log("Trying to create fragment when SDK is not ready; abort.", null, 2, null);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tv_consent_notice, container, false);
        View findViewById = rootView.findViewById(R.id.text_view_content);
        contentTextView = (TextView) findViewById;
        findViewById = rootView.findViewById(R.id.app_logo);
        logoImageView = (ImageView) findViewById;
        // The model is notified before the setup methods below read their labels from it.
        model.onCreateNoticeView();
        setupDisagreeButton();
        setupAgreeButton();
        setupLearnMoreButton();
        setupContent();
        setupPrivacyButton();
        setupPartnersButton();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener in case it never fired, and removes the logo observers that
        // were tied to this view's lifecycle.
        contentTextView.getViewTreeObserver().removeOnGlobalLayoutListener(contentLayoutListener);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        model.getLogoBitmap().removeObservers(lifecycleOwner);
        lifecycleOwner = getViewLifecycleOwner();
        model.getLogoResource().removeObservers(lifecycleOwner);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        CoroutineJob disp = disposable;
        if (disp != null) {
            // Uses the Kotlin default-argument bridge: mask 1 marks the cause as defaulted, so the
            // job is cancelled without a cause.
            CoroutineJob.DefaultImpls.cancel$default(disp, null, 1, null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the agree button focus each time the fragment resumes.
        agreeButton.requestFocus();
        // Closes the notice once the observed flag turns false
        final class DismissOnFalse extends Lambda implements Function1 {

            public DismissOnFalse() {
                super(1);
            }

            /**
             * Only false dismisses the notice; true leaves it open.
             */
            public final void invoke(boolean isReady) {
                if (!isReady) {
                    dismiss();
                }
            }

            /**
             * This bridge for the erased Function1 signature unboxes the Boolean and returns Unit.
             */
            @Override
            public Object invoke(Object p1) {
                invoke(((boolean) (boolean) p1));
                return Unit.INSTANCE;
            }
        }
        // Collects n().a() from the SDK, scoped to this fragment; the returned job is kept so that
        // onPause can cancel it.
        disposable =
                FlowCollectors.collect(
                        this,
                        Didomi.A().n().a(),
                        new DismissOnFalse());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model.getLogoBitmap()
                .observe(
                        getViewLifecycleOwner(),
                        (logo) -> {
                            setLogo(logo);
                        }
                );
        model.getLogoResource()
                .observe(
                       getViewLifecycleOwner(),
                        (resId) -> {
                            // A null resource id is ignored, whereas a null bitmap in setLogo
                            // hides the logo.
                            if (resId != null) {
                                setLogoResource(resId);
                            }
                        }
                );
        // The listener is added after the view exists, so later layout passes report real sizes.
        contentTextView.getViewTreeObserver().addOnGlobalLayoutListener(contentLayoutListener);
    }

    /**
     * Returns the default display's height in pixels. Without an activity, window manager or
     * display, the Point keeps its default y of 0, so the root-height check in the layout listener
     * always passes.
     */
    private final int screenHeight() {
        Point getdisplay = new Point();
        Activity activity = getActivity();
        WindowManager manager;
        if (activity == null) {
            manager = null;
        } else {
            manager = activity.getWindowManager();
        }
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            if (display != null) {
                display.getSize(getdisplay);
            }
        }
        return getdisplay.y;
    }

    private final void setupAgreeButton() {
        View buttonAgree = rootView.findViewById(R.id.button_agree);
        agreeButton = (AppCompatButton) buttonAgree;
        agreeButton.setText(model.getAgreeButtonLabel());
        agreeButton.setOnClickListener(onAgreeClickListener);
    }

    private final void setupDisagreeButton() {
        View button = rootView.findViewById(R.id.button_disagree);
        AppCompatButton bt = (AppCompatButton) button;
        // Mode 0 hides the disagree button; any other mode shows it with its listener and label.
        if (model.getDisagreeButtonMode() != 0) {
            bt.setVisibility(View.VISIBLE);
            bt.setOnClickListener(onDisagreeClickListener);
            bt.setText(model.getDisagreeButtonLabel(false));
        } else {
            bt.setVisibility(View.GONE);
        }
    }

    private final void setupLearnMoreButton() {
        View button = rootView.findViewById(R.id.button_learn_more);
        AppCompatButton bt = (AppCompatButton) button;
        bt.setOnClickListener(onLearnMoreClickListener);
        bt.setText(model.getLearnMoreButtonLabel(false));
    }

    private final void setupPartnersButton() {
        View button = rootView.findViewById(R.id.button_partners);
        AppCompatButton bt = (AppCompatButton) button;
        bt.setOnClickListener(onPartnersClickListener);
        bt.setText(model.getPartnersButtonLabel());
    }

    private final void setupPrivacyButton() {
        View button = rootView.findViewById(R.id.button_privacy);
        AppCompatButton bt = (AppCompatButton) button;
        bt.setOnClickListener(onPrivacyClickListener);
        bt.setText(model.getPrivacyButtonLabel());
    }

    private final void setupContent() {
        TextView textView = contentTextView;
        // Uses the same 14sp size as measureTextHeight, so the measured height and the displayed
        // height agree.
        textView.setTextSize(2, 14.0f);
        // The flagged fromHtml overload is used from API 24 (N) onward, and the single-argument
        // form on older versions. The formatted result is converted to a plain String, so no spans
        // are kept.
        String content =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? HtmlTextHelper.formatSpanned(
                                Html.fromHtml(
                                        model.getPopupContentText(),
                                        Html.FROM_HTML_MODE_LEGACY
                                )
                        )
                        .toString()
                        : HtmlTextHelper.formatSpanned(Html.fromHtml(model.getPopupContentText()))
                        .toString();
        String processed = HtmlTextHelper.formatText(content);
        textView.setText(processed);
    }

    /**
     * If the full text needs more than the current height, the view keeps that height and the text
     * is autosized; otherwise the view shrinks to the text. For example, in a 400px box, text
     * measuring 250px sets the height to 250, while text measuring 600px keeps 400 and autosizes.
     */
    private final void resizeContentHeight() {
        int maxWidth = contentTextView.getWidth();
        int maxHeight = contentTextView.getHeight();
        int textHeight = measureTextHeight(maxWidth, contentTextView.getText());
        ViewGroup.LayoutParams layout = contentTextView.getLayoutParams();
        if (textHeight > maxHeight) {
            layout.height = maxHeight;
            applyAutoSizing(contentTextView);
        } else {

            layout.height = textHeight;
        }

        contentTextView.setLayoutParams(layout);
    }

    private void applyAutoSizing(TextView textView) {
        TextAutoSizeHelper.setUniformAutoSize(textView, 3, 14, 1, 2);
    }

    private final void setLogo(Bitmap logo) {
        if (logo == null) {
            logoImageView.setVisibility(View.GONE);
        } else {
            logoImageView.setImageBitmap(logo);
            logoImageView.setVisibility(View.VISIBLE);
        }
    }

    private final void setLogoResource(int res) {
        logoImageView.setImageResource(res);
    }
}
