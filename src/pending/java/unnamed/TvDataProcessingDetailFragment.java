/*
 * Shows one data-processing purpose at a time on a TV consent screen and lets the D-pad step
 * through the list. onCreate obtains a details model and a purposes model from Didomi-backed
 * factories; onCreateView inflates the layout, wires the key listener and the two TextSwitcher
 * factories, then draws header and content. A left or right key release moves the purposes model's
 * selection, sets slide animations, copies the selected purpose into the details model and redraws
 * title, description and arrows. Each late-set field throws an uninitialized-property exception if
 * read before it is assigned.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.didomi.sdk.Didomi;

import java.util.List;

public final class TvDataProcessingDetailFragment extends Fragment {
    /**
     * Empty companion; the DefaultConstructorMarker overload only forwards to the no-arg
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; every update helper finds its views through it, so none may run before
     * the view is created.
     */
    public View rootView;
    public ScrollView scrollView;
    /**
     * Both models are set in onCreate and must exist before onCreateView, which reads them through
     * updateHeader and refreshContent.
     */
    public TvDataProcessingDetailViewModel model;
    public TvPurposesViewModel purposesModel;
    /**
     * The two switchers animate between old and new text; their child TextViews come from
     * createDescriptionView and createTitleView.
     */
    public TextSwitcher descriptionTextSwitcher;
    public TextSwitcher titleTextSwitcher;
    /**
     * Built once per fragment so the same instance can be set on the scroll view and cleared in
     * onDestroyView; it captures this fragment.
     */
    public final View.OnKeyListener keyListener = (view, keyCode, event) -> handleKey(this, view, keyCode, event);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Shows the arrow hints depending on whether a previous or next purpose exists.
    private final void updateArrows() {
        View view = this.rootView;
        if (view == null) {
            // The throw null is never reached, because the Kotlin intrinsic already throws.
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        ImageView rightArrow = (ImageView) view.findViewById(ViewIds.right_arrow);
        View view2 = this.rootView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        ImageView leftArrow = (ImageView) view2.findViewById(ViewIds.left_arrow);
        TvPurposesViewModel tvPurposesViewModel = this.purposesModel;
        if (tvPurposesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purposesModel");
            throw null;
        }
        int size = tvPurposesViewModel.getPurposes().size();
        // With zero or one purpose there is nowhere to move, so both hints are hidden; 4 is
        // View.INVISIBLE, which keeps the arrows' layout space.
        if (size >= 0 && size <= 1) {
            leftArrow.setVisibility(4);
            rightArrow.setVisibility(4);
            return;
        }
        TvPurposesViewModel tvPurposesViewModel2 = this.purposesModel;
        if (tvPurposesViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purposesModel");
            throw null;
        }
        int selectedIndex = tvPurposesViewModel2.getSelectedIndex();
        // 0 is View.VISIBLE. At index 0 only the right hint shows; with 3 purposes, index 2 equals
        // size - 1 so only the left shows, and index 1 shows both.
        if (selectedIndex == 0) {
            rightArrow.setVisibility(0);
            leftArrow.setVisibility(4);
        } else if (selectedIndex == size - 1) {
            rightArrow.setVisibility(4);
            leftArrow.setVisibility(0);
        } else {
            rightArrow.setVisibility(0);
            leftArrow.setVisibility(0);
        }
    }

    /**
     * The header is set once from onCreateView and is not part of refreshContent, so later
     * selection changes leave it unchanged.
     */
    private final void updateHeader() {
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        TextView textView = (TextView) view.findViewById(ViewIds.header_text);
        TvDataProcessingDetailViewModel tvDataProcessingDetailViewModel = this.model;
        if (tvDataProcessingDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        textView.setText(tvDataProcessingDetailViewModel.getHeaderText());
    }

    /**
     * TextSwitcher.setText writes into its hidden child and switches to it, playing the in and out
     * animations set at that moment.
     */
    private final void updateTitle() {
        TextSwitcher textSwitcher = this.titleTextSwitcher;
        if (textSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextSwitcher");
            throw null;
        }
        TvDataProcessingDetailViewModel tvDataProcessingDetailViewModel = this.model;
        if (tvDataProcessingDetailViewModel != null) {
            textSwitcher.setText(tvDataProcessingDetailViewModel.getTitle());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    /**
     * Factory given to the description switcher; called to create each of its child views with the
     * description text appearance.
     */
    public static final View createDescriptionView(TvDataProcessingDetailFragment tvDataProcessingDetailFragment) {
        Intrinsics.checkNotNullParameter(tvDataProcessingDetailFragment, "this$0");
        // Uses getContext(), so the factory must only run while the fragment is attached.
        TextView textView = new TextView(tvDataProcessingDetailFragment.getContext());
        // setTextAppearance(int) exists only from API 23; older releases need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(TextStyles.description_text);
        } else {
            textView.setTextAppearance(tvDataProcessingDetailFragment.getContext(), TextStyles.description_text);
        }
        return textView;
    }

    // Passes the currently selected purpose to the details model and redraws the screen.
    private final void showSelectedPurpose() {
        TvPurposesViewModel tvPurposesViewModel = this.purposesModel;
        if (tvPurposesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purposesModel");
            throw null;
        }
        List<DataProcessingItem> purposes = tvPurposesViewModel.getPurposes();
        TvPurposesViewModel tvPurposesViewModel2 = this.purposesModel;
        if (tvPurposesViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purposesModel");
            throw null;
        }
        int selectedIndex = tvPurposesViewModel2.getSelectedIndex();
        // An out-of-range index leaves the details model's previous item in place, but the screen
        // is still redrawn.
        if (selectedIndex >= 0 && selectedIndex < purposes.size()) {
            TvDataProcessingDetailViewModel tvDataProcessingDetailViewModel = this.model;
            if (tvDataProcessingDetailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            tvDataProcessingDetailViewModel.setSelectedItem(purposes.get(selectedIndex));
        }
        refreshContent();
    }

    private final void updateDescription() {
        TvDataProcessingDetailViewModel tvDataProcessingDetailViewModel = this.model;
        if (tvDataProcessingDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // The not-null check throws if the model returns a null description, so the blank test
        // below never sees null.
        String descriptionText = tvDataProcessingDetailViewModel.getDescriptionText();
        Intrinsics.checkNotNullExpressionValue(descriptionText, "descriptionText");
        // A newline is added only after non-blank text, so the legal text never starts below an
        // empty line: description "Ads" with legal "Consent" gives "Ads\nConsent", while an empty
        // description gives just "Consent".
        if (!Strings.isBlank(descriptionText)) {
            descriptionText = Intrinsics.stringPlus(descriptionText, "\n");
        }
        TvDataProcessingDetailViewModel tvDataProcessingDetailViewModel2 = this.model;
        if (tvDataProcessingDetailViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        String text = Intrinsics.stringPlus(descriptionText, tvDataProcessingDetailViewModel2.getLegalDescription());
        TextSwitcher textSwitcher = this.descriptionTextSwitcher;
        if (textSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionTextSwitcher");
            throw null;
        }
        textSwitcher.setText(text);
    }

    // D-pad left (21) and right (22) key releases switch to the previous or next purpose.
    public static final boolean handleKey(TvDataProcessingDetailFragment tvDataProcessingDetailFragment, View view, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(tvDataProcessingDetailFragment, "this$0");
        // Only ACTION_UP (1) counts, so holding the key moves one step rather than one per key
        // repeat.
        if (i == 21 && keyEvent.getAction() == 1) {
            TvPurposesViewModel tvPurposesViewModel = tvDataProcessingDetailFragment.purposesModel;
            if (tvPurposesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("purposesModel");
                throw null;
            } else if (tvPurposesViewModel.selectPrevious()) {
                TextSwitcher textSwitcher = tvDataProcessingDetailFragment.descriptionTextSwitcher;
                if (textSwitcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("descriptionTextSwitcher");
                    throw null;
                } else {
                    // Going back, new text slides in from the left and old text leaves to the
                    // right; these must be set before showSelectedPurpose, whose setText calls
                    // play them.
                    textSwitcher.setInAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_in_left);
                    TextSwitcher textSwitcher2 = tvDataProcessingDetailFragment.descriptionTextSwitcher;
                    if (textSwitcher2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("descriptionTextSwitcher");
                        throw null;
                    } else {
                        textSwitcher2.setOutAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_out_right);
                        TextSwitcher textSwitcher3 = tvDataProcessingDetailFragment.titleTextSwitcher;
                        if (textSwitcher3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("titleTextSwitcher");
                            throw null;
                        } else {
                            textSwitcher3.setInAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_in_left);
                            TextSwitcher textSwitcher4 = tvDataProcessingDetailFragment.titleTextSwitcher;
                            if (textSwitcher4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("titleTextSwitcher");
                                throw null;
                            } else {
                                textSwitcher4.setOutAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_out_right);
                                // Returning true consumes the key so the scroll view does not also
                                // act on it.
                                tvDataProcessingDetailFragment.showSelectedPurpose();
                                return true;
                            }
                        }
                    }
                }
            } else {
                return true;
            }
        } else if (i == 22 && keyEvent.getAction() == 1) {
            TvPurposesViewModel tvPurposesViewModel2 = tvDataProcessingDetailFragment.purposesModel;
            if (tvPurposesViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("purposesModel");
                throw null;
            } else if (tvPurposesViewModel2.selectNext()) {
                TextSwitcher textSwitcher5 = tvDataProcessingDetailFragment.descriptionTextSwitcher;
                if (textSwitcher5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("descriptionTextSwitcher");
                    throw null;
                } else {
                    // Going forward mirrors the left case: new text enters from the right and old
                    // text exits to the left.
                    textSwitcher5.setInAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_in_right);
                    TextSwitcher textSwitcher6 = tvDataProcessingDetailFragment.descriptionTextSwitcher;
                    if (textSwitcher6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("descriptionTextSwitcher");
                        throw null;
                    } else {
                        textSwitcher6.setOutAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_out_left);
                        TextSwitcher textSwitcher7 = tvDataProcessingDetailFragment.titleTextSwitcher;
                        if (textSwitcher7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("titleTextSwitcher");
                            throw null;
                        } else {
                            textSwitcher7.setInAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_in_right);
                            TextSwitcher textSwitcher8 = tvDataProcessingDetailFragment.titleTextSwitcher;
                            if (textSwitcher8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("titleTextSwitcher");
                                throw null;
                            } else {
                                textSwitcher8.setOutAnimation(tvDataProcessingDetailFragment.getContext(), Animations.slide_out_left);
                                tvDataProcessingDetailFragment.showSelectedPurpose();
                                return true;
                            }
                        }
                    }
                }
            } else {
                return true;
            }
        } else {
            // Every other key or action returns false, so the scroll view handles it normally, for
            // example vertical scrolling.
            return false;
        }
    }

    /**
     * Factory for the title switcher's child views, with the same API-level split as
     * createDescriptionView.
     */
    public static final View createTitleView(TvDataProcessingDetailFragment tvDataProcessingDetailFragment) {
        Intrinsics.checkNotNullParameter(tvDataProcessingDetailFragment, "this$0");
        TextView textView = new TextView(tvDataProcessingDetailFragment.getContext());
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(TextStyles.title_text);
        } else {
            textView.setTextAppearance(tvDataProcessingDetailFragment.getContext(), TextStyles.title_text);
        }
        return textView;
    }

    /**
     * Redraws the parts that depend on the selected purpose; title and description read only the
     * details model and arrows only the purposes model, so the three calls do not depend on each
     * other's order.
     */
    private final void refreshContent() {
        updateTitle();
        updateDescription();
        updateArrows();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both models are assigned only when p3() is non-null; otherwise the reads in onCreateView
        // throw an uninitialized-property exception.
        androidx.fragment.app.e activity = p3();
        if (activity != null) {
            Didomi didomi = Didomi.A();
            // getModel receives the object from p3(), and each result is cast to the concrete view
            // model type this fragment reads.
            BaseViewModel model = TvViewModelFactories.createTVDataProcessingDetailsViewModelFactory(didomi.t(), didomi.z(), didomi.B()).getModel(activity);
            Intrinsics.checkNotNullExpressionValue(model, "createTVDataProcessingDetailsViewModelFactory(\n                didomi.configurationRepository,\n                didomi.eventsRepository,\n                didomi.languagesHelper\n            ).getModel(it)");
            this.model = (TvDataProcessingDetailViewModel) model;
            BaseViewModel model2 = TvViewModelFactories.createTVPurposesViewModelFactory(didomi.t(), didomi.z(), didomi.p(), didomi.B(), didomi.u(), didomi.v()).getModel(activity);
            Intrinsics.checkNotNullExpressionValue(model2, "createTVPurposesViewModelFactory(\n                didomi.configurationRepository,\n                didomi.eventsRepository,\n                didomi.vendorRepository,\n                didomi.languagesHelper,\n                didomi.consentRepository,\n                didomi.contextHelper\n            ).getModel(it)");
            this.purposesModel = (TvPurposesViewModel) model2;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false: the fragment returns the view and the framework adds it to the
        // container.
        View inflate = layoutInflater.inflate(Layouts.fragment_tv_data_processing_detail, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_tv_data_processing_detail, parent, false)");
        // Stored before the lookups below because every helper reaches views through rootView.
        this.rootView = inflate;
        View view = null;
        if (inflate != null) {
            View findViewById = inflate.findViewById(ViewIds.scroll_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.scroll_view)");
            ScrollView scrollView = (ScrollView) findViewById;
            this.scrollView = scrollView;
            if (scrollView != null) {
                // The key listener sits on the scroll view, so D-pad events reach handleKey while
                // it has focus.
                scrollView.setOnKeyListener(this.keyListener);
                View view2 = this.rootView;
                if (view2 != null) {
                    View findViewById2 = view2.findViewById(ViewIds.data_processing_description_legal);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.data_processing_description_legal)");
                    TextSwitcher textSwitcher = (TextSwitcher) findViewById2;
                    this.descriptionTextSwitcher = textSwitcher;
                    if (textSwitcher != null) {
                        // Factories must be set before any setText call, because a TextSwitcher
                        // builds its two children through the factory and setText writes into
                        // them.
                        textSwitcher.setFactory(() -> createDescriptionView(this));
                        View view3 = this.rootView;
                        if (view3 != null) {
                            View findViewById3 = view3.findViewById(ViewIds.data_processing_title);
                            Intrinsics.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.id.data_processing_title)");
                            TextSwitcher textSwitcher2 = (TextSwitcher) findViewById3;
                            this.titleTextSwitcher = textSwitcher2;
                            if (textSwitcher2 != null) {
                                textSwitcher2.setFactory(() -> createTitleView(this));
                                // The first draw happens only after both switchers have factories
                                // and the root view is stored.
                                updateHeader();
                                refreshContent();
                                // Transition type 4 is LayoutTransition.CHANGING, so the content
                                // container also animates when a child changes size, such as a
                                // longer or shorter description.
                                View view4 = this.rootView;
                                if (view4 != null) {
                                    ((LinearLayout) view4.findViewById(ViewIds.content_container)).getLayoutTransition().enableTransitionType(4);
                                    View view5 = this.rootView;
                                    if (view5 != null) {
                                        view = view5;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("titleTextSwitcher");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("descriptionTextSwitcher");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        return view;
    }

    public void onDestroyView() {
        ScrollView scrollView = this.scrollView;
        if (scrollView != null) {
            // Clears the listener, which captures this fragment, before the superclass tears the
            // view down.
            scrollView.setOnKeyListener((View.OnKeyListener) null);
            super.onDestroyView();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
    }
}
