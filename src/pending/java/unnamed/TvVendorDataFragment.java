/*
 * Builds a TV screen for one consent vendor from the consent SDK's shared state. onCreate asks a
 * factory, fed with the SDK singleton's repositories, for a vendor-list view model, and
 * onCreateView inflates the layout, binds its views into fields that are read through throwing
 * getters, shows the selected vendor's name, then hands off to the subclass hooks. The read-more
 * button opens a further fragment by click or key, passing along the subclass's legal type.
 * onCreate must have set the model before onCreateView runs, since the view setup reads the model
 * through getModel().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torrodex.decathlonconnect.R;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.switchlibrary.RMSwitch;
import io.didomi.sdk.vendors.VendorLegalType;

/**
 * Base screen for one vendor on TV. Subclasses supply the legal type and fill the views bound in
 * onCreateView.
 */
public abstract class TvVendorDataFragment extends Fragment {

    /**
     * Built once when the class loads, through the marker constructor with a null marker.
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * Set only by onCreate, and only when an activity is present; read it through getModel(),
     * which throws while it is unset.
     */
    public VendorListViewModel model;

    /**
     * Holds the inflated layout from onCreateView, the same view that method returns to the
     * framework.
     */
    public View rootView;

    /**
     * These view fields are public, so a direct read can see null before onCreateView, where the
     * matching getter would throw instead.
     */
    public ConstraintLayout consentContainer;

    public TextView descriptionTextView;

    public TextView consentTitleTextView;

    public TextView consentStatusTextView;

    public AppCompatCheckBox legIntCheckbox;

    public RMSwitch consentSwitchView;

    public View readMoreButton;

    public TextView purposesTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity currentActivity = getActivity();
        // The model is only set while attached to an activity; otherwise getModel() throws later
        // in onCreateView.
        if (currentActivity != null) {
            // The SDK singleton supplies all six repositories and helpers the factory needs.
            Didomi didomi = Didomi.getInstance();

            VendorListViewModelFactory factory = ConsentViewModelFactory.createTVVendorsViewModelFactory(
                    didomi.getConfigurationRepository(),
                    didomi.getEventsRepository(),
                    didomi.getVendorRepository(),
                    didomi.getLanguagesHelper(),
                    didomi.getConsentRepository(),
                    didomi.getContextHelper()
            );
            // The factory's result is cast, so a model of another type would fail here with
            // ClassCastException.
            VendorListViewModel model = (VendorListViewModel) factory.getModel(currentActivity);
            setModel(model);
        }
    }

    /**
     * The first three hooks run from onCreateView in the order initData, initViews, initListeners,
     * after every view field and the model are set. getLegalType is read each time the info dialog
     * opens.
     */
    public abstract void initViews();
    public abstract void initData();
    public abstract void initListeners();
    public abstract VendorLegalType getLegalType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself; attaching here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_tv_vendor_data, container, false);
        setRootView(rootView);

        // Each lookup is checked at once, so a layout without one of these ids fails here rather
        // than at first use.
        View rms = getRootView().findViewById(R.id.purpose_item_consent_switch);
        Intrinsics.checkNotNullExpressionValue(rms, "rootView.findViewById(R.id.purpose_item_consent_switch)");
        // Each cast assumes the view type in the layout; a view of another type under the id
        // throws ClassCastException.
        setConsentSwitchView((RMSwitch)rms);
        View cc = getRootView().findViewById(R.id.button_consent);
        Intrinsics.checkNotNullExpressionValue(cc, "rootView.findViewById(R.id.button_consent)");
        setConsentContainer((ConstraintLayout)cc);
        View dt = getRootView().findViewById(R.id.vendor_subtitle);
        Intrinsics.checkNotNullExpressionValue(dt, "rootView.findViewById(R.id.vendor_subtitle)");
        setDescriptionTextView((TextView)dt);
        View ct = getRootView().findViewById(R.id.purpose_consent_title);
        Intrinsics.checkNotNullExpressionValue(ct, "rootView.findViewById(R.id.purpose_consent_title)");
        setConsentTitleTextView((TextView)ct);
        View cst = getRootView().findViewById(R.id.purpose_consent_status);
        Intrinsics.checkNotNullExpressionValue(cst, "rootView.findViewById(R.id.purpose_consent_status)");
        setConsentStatusTextView((TextView)cst);
        View chc = getRootView().findViewById(R.id.vendor_item_leg_int_switch);
        Intrinsics.checkNotNullExpressionValue(chc, "rootView.findViewById(R.id.vendor_item_leg_int_switch)");
        setLegIntCheckbox((AppCompatCheckBox)chc);
        View readMore = getRootView().findViewById(R.id.button_read_more);
        Intrinsics.checkNotNullExpressionValue(readMore, "rootView.findViewById(R.id.button_read_more)");
        setReadMoreButton((View)readMore);
        View purposes = getRootView().findViewById(R.id.text_view_purposes);
        Intrinsics.checkNotNullExpressionValue(purposes, "rootView.findViewById(R.id.text_view_purposes)");
        setPurposesTextView((TextView)purposes);

        // All views and the model must be set before these calls, because the getters throw when a
        // field is unset. initData runs before initViews, and listeners are attached last.
        updateSubtitle();
        initData();
        initViews();
        setupReadMore();
        initListeners();

        // Returns the stored field, which is the view inflated above.
        return getRootView();
    }

    /**
     * Throws until onCreateView has set the root view.
     */
    public final View getRootView() {
        View v = rootView;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            // Never reached, since the helper call above always throws; it only satisfies the
            // return path.
            throw new RuntimeException();
        }
        return v;
    }

    private final void setupReadMore() {
        // Unlike the views in onCreateView, this lookup is not checked, so a layout without the id
        // fails with NullPointerException at setText below.
        final TextView readMoreText = (TextView) getRootView().findViewById(R.id.text_view_read_more);
        final TvVendorDataFragment self = this;
        // The label text comes from the model rather than from a layout string.
        readMoreText.setText(getModel().getReadMoreLabel());
        // Focus only recolours the label; click and key both open the same dialog.
        getReadMoreButton().setOnFocusChangeListener((v, hasFocus) ->
                onFocusChanged(readMoreText, self, v, hasFocus));
        getReadMoreButton().setOnClickListener(v -> onReadMoreClick(self, v));
        getReadMoreButton().setOnKeyListener((v, keyCode, event) ->
                onKeyPressed(self, v, keyCode, event));
    }

    private final void updateSubtitle() {
        // This lookup is unchecked too, so a missing id fails at setText.
        TextView tv = (TextView) getRootView().findViewById(R.id.vendor_name);
        // The selected vendor's current value may be absent; the cast to VendorItem passes null
        // through, which the next line handles.
        VendorItem vi = (VendorItem) getModel().getSelectedVendor().getValue();
        // With no selected vendor the name is cleared to null.
        tv.setText(vi == null ? null : vi.getName());
    }

    /**
     * The listener helpers are static and take the fragment explicitly, as captured in
     * setupReadMore.
     */
    public static final void onReadMoreClick(TvVendorDataFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showVendorInfoDialog();
    }

    /**
     * The label colour is resolved from the root view's context on every focus change, so gaining
     * focus gives the focused colour and losing it restores the normal text colour.
     */
    public static final void onFocusChanged(TextView readMoreText, final TvVendorDataFragment fragment, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            readMoreText.setTextColor(ColorUtils.getColor(fragment.getRootView().getContext(), R.color.focused_text_color));
        } else {
            readMoreText.setTextColor(ColorUtils.getColor(fragment.getRootView().getContext(), R.color.text_color));
        }
    }

    public static final boolean onKeyPressed(final TvVendorDataFragment fragment, View view, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only key code 23 on release opens the dialog. Every other key and action returns false,
        // so it stays unhandled here.
        if (keyCode != 23) {
            return false;
        } else if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        } else {
            fragment.showVendorInfoDialog();
            return true;
        }
    }

    /**
     * A new info fragment is built on every call, so each press commits its own transaction and
     * back stack entry.
     */
    private final void showVendorInfoDialog() {
        Fragment fragment = new VendorAdditionalInfoFragment();
        Bundle bundle = new Bundle();
        // The legal type is passed as its string form under this key.
        bundle.putString("DATA_PROCESSING_TYPE", getLegalType().toString());
        fragment.setArguments(bundle);

        // requireActivity() throws IllegalStateException if the fragment is detached.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, enter, exit, pop enter and pop exit; the pop pair
        // runs when Back removes the dialog.
        transaction = transaction.setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim, R.anim.pop_enter_anim, R.anim.pop_exit_anim);
        transaction = transaction.s(R.id.fragment_container, fragment);
        // Named back stack entry, so Back pops the dialog and returns to this screen.
        transaction = transaction.addToBackStack("io.didomi.dialog.TV_VENDOR_ADDITIONAL_INFO_FRAGMENT");
        transaction.k();
    }

    /**
     * Like every getter below, this throws instead of returning null while the field is unset.
     */
    public final ConstraintLayout getConsentContainer() {
        ConstraintLayout constraintLayout = this.consentContainer;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentContainer");
        throw null;
    }

    public final TextView getConsentStatusTextView() {
        TextView textView = this.consentStatusTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentStatusTextView");
        throw null;
    }

    public final RMSwitch getConsentSwitchView() {
        RMSwitch rMSwitch = this.consentSwitchView;
        if (rMSwitch != null) {
            return rMSwitch;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentSwitchView");
        throw null;
    }

    public final TextView getConsentTitleTextView() {
        TextView textView = this.consentTitleTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentTitleTextView");
        throw null;
    }

    public final TextView getDescriptionTextView() {
        TextView textView = this.descriptionTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("descriptionTextView");
        throw null;
    }

    public final AppCompatCheckBox getLegIntCheckbox() {
        AppCompatCheckBox appCompatCheckBox = this.legIntCheckbox;
        if (appCompatCheckBox != null) {
            return appCompatCheckBox;
        }
        Intrinsics.throwUninitializedPropertyAccessException("legIntCheckbox");
        throw null;
    }

    /**
     * Every model access in this class goes through here, so a fragment created while detached
     * fails on first use in onCreateView.
     */
    public final VendorListViewModel getModel() {
        VendorListViewModel vendorListViewModel = this.model;
        if (vendorListViewModel != null) {
            return vendorListViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    public final TextView getPurposesTextView() {
        TextView textView = this.purposesTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("purposesTextView");
        throw null;
    }

    public final View getReadMoreButton() {
        View view = this.readMoreButton;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("readMoreButton");
        throw null;
    }

    public final void setConsentContainer(ConstraintLayout constraintLayout) {
        // The setters reject null, so a set field is never cleared back to null.
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.consentContainer = constraintLayout;
    }

    public final void setConsentStatusTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.consentStatusTextView = textView;
    }

    public final void setConsentSwitchView(RMSwitch rMSwitch) {
        Intrinsics.checkNotNullParameter(rMSwitch, "<set-?>");
        this.consentSwitchView = rMSwitch;
    }

    public final void setConsentTitleTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.consentTitleTextView = textView;
    }

    public final void setDescriptionTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.descriptionTextView = textView;
    }

    public final void setLegIntCheckbox(AppCompatCheckBox appCompatCheckBox) {
        Intrinsics.checkNotNullParameter(appCompatCheckBox, "<set-?>");
        this.legIntCheckbox = appCompatCheckBox;
    }

    /**
     * In this class only onCreate calls it, with the model from the factory.
     */
    public final void setModel(VendorListViewModel vendorListViewModel) {
        Intrinsics.checkNotNullParameter(vendorListViewModel, "<set-?>");
        this.model = vendorListViewModel;
    }

    public final void setPurposesTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.purposesTextView = textView;
    }

    public final void setReadMoreButton(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.readMoreButton = view;
    }

    /**
     * Set from onCreateView right after inflating, before any view lookup reads getRootView().
     */
    public final void setRootView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.rootView = view;
    }

    /**
     * Holds no state; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        /**
         * The marker is ignored; the static instance above is built with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
