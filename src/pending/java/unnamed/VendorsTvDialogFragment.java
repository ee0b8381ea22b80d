/*
 * Dialog that lists vendors in a RecyclerView and lets the user open one vendor's detail, change
 * one vendor's status or set every vendor at once. onCreate builds the view model from the Didomi
 * instance. onCreateView then builds the adapter over that model, attaches the selection listener
 * and configures the list. onViewCreated observes consent and legitimate-interest events on a view
 * model obtained for the activity and applies each event to the selected vendor through model.
 * Each change redraws the affected rows and, except for legitimate-interest changes, updates the
 * all-vendors toggle. onResume starts an SDK state observer that dismisses the dialog when it
 * reports false, and onPause hands that job to Job.a.a.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.adapters.CenterLayoutManager;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public final class VendorsTvDialogFragment
extends tl {
    public static final Companion Companion = new Companion(null);
    /**
     * adapter, model and vendorsRecyclerView are used as late-initialised fields. Reading one
     * before it is set calls throwUninitializedPropertyAccessException, which throws, so the null
     * assignment after each such call never runs.
     */
    public VendorListAdapter adapter;
    public VendorListViewModel model;
    /**
     * The instance whose event observers were registered in onViewCreated; kept so that
     * onDestroyView removes them from that same object.
     */
    public VendorListViewModel boundModel;
    /**
     * Set in onAttach only when p3() returns a VendorsDialogHost, and cleared in onDetach; when it
     * is null, the dismiss and clear notices go nowhere.
     */
    public VendorsDialogHost parentListener;
    public RecyclerView vendorsRecyclerView;
    /**
     * Replaced on every onResume and handed to Job.a.a in onPause, so each resume and pause pair
     * works on its own job.
     */
    public Job observerJob;
    /**
     * Every callback except onCleared reads model or adapter. onCreateView sets both before it
     * attaches this listener, so the callbacks must not fire earlier.
     */
    public final ValueListener<VendorItem> vendorsAdapterListener = new ValueListener<VendorItem>(){

        @Override
        public void onItem(VendorItem vendorItem) {
            VendorListViewModel vendorListViewModel = VendorsTvDialogFragment.this.model;
            if (vendorListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                vendorListViewModel = null;
            }
            // onConsentStatusChanged and onLegitimateInterestStatusChanged read this selection
            // later, so it is stored before the detail view is opened.
            vendorListViewModel.getSelectedVendor().setValue(vendorItem);
            VendorsTvDialogFragment.this.showVendorDetail();
        }

        @Override
        public void onItemChanged(VendorItem vendorItem, boolean bl) {
            VendorListViewModel vendorListViewModel = VendorsTvDialogFragment.this.model;
            if (vendorListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                vendorListViewModel = null;
            }
            // A checked item maps to status 2 and an unchecked one to 0. The row is then redrawn,
            // and the all-vendors toggle is recomputed from the model.
            vendorListViewModel.setVendorStatus(vendorItem, bl ? 2 : 0);
            VendorListAdapter vendorListAdapter = VendorsTvDialogFragment.this.adapter;
            if (vendorListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                vendorListAdapter = null;
            }
            vendorListAdapter.notifyVendorChanged(vendorItem);
            VendorsTvDialogFragment.this.updateAllVendorsState();
        }

        @Override
        public void onToggle(boolean bl) {
            VendorListViewModel vendorListViewModel = VendorsTvDialogFragment.this.model;
            if (vendorListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                vendorListViewModel = null;
            }
            // The model is updated first. The toggle is then set directly from bl rather than
            // recomputed, and every row is redrawn.
            vendorListViewModel.setAllVendorsStatus(bl);
            VendorListAdapter vendorListAdapter = VendorsTvDialogFragment.this.adapter;
            if (vendorListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                vendorListAdapter = null;
            }
            vendorListAdapter.updateToggle(bl);
            vendorListAdapter = VendorsTvDialogFragment.this.adapter;
            if (vendorListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                vendorListAdapter = null;
            }
            vendorListAdapter.notifyVendorsChanged();
        }

        @Override
        public void onCleared() {
            VendorsDialogHost host = VendorsTvDialogFragment.this.parentListener;
            if (host != null) {
                host.onVendorsCleared();
            }
        }
    };

    /**
     * Called from the observer set up in onViewCreated. The event is ignored while a bulk action
     * is in progress, when no vendor is selected, when canUpdateConsent rejects the vendor, or
     * when the value is null.
     */
    public static final void onConsentStatusChanged(VendorsTvDialogFragment vendorsTvDialogFragment, Integer n) {
        Intrinsics.checkNotNullParameter(vendorsTvDialogFragment, "this$0");
        VendorListViewModel vendorListViewModel = vendorsTvDialogFragment.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        if (vendorListViewModel.isBulkActionInProgress()) {
            return;
        }
        vendorListViewModel = vendorsTvDialogFragment.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        VendorItem vendorItem = (VendorItem) vendorListViewModel.getSelectedVendor().getValue();
        if (vendorItem != null) {
            VendorListViewModel vendorListViewModel2 = vendorsTvDialogFragment.model;
            if (vendorListViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                vendorListViewModel2 = null;
            }
            // The null check on n comes before the call because applyConsent takes an int, and
            // unboxing a null Integer would throw NullPointerException.
            if (vendorListViewModel2.canUpdateConsent(vendorItem) && n != null) {
                vendorsTvDialogFragment.applyConsent(vendorItem, n);
            }
        }
    }

    /**
     * Updates the model, redraws the vendor's row and then recomputes the toggle; the toggle must
     * come last so it reads the new status.
     */
    private final void applyConsent(VendorItem vendorItem, int n) {
        VendorListViewModel vendorListViewModel = this.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        vendorListViewModel.updateConsentStatus(vendorItem, n);
        VendorListAdapter vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        vendorListAdapter.notifyVendorChanged(vendorItem);
        this.updateAllVendorsState();
    }

    /**
     * Same gating as onConsentStatusChanged, but the vendor must pass canUpdateLegitimateInterest
     * instead, and the same null check protects the unboxing.
     */
    public static final void onLegitimateInterestStatusChanged(VendorsTvDialogFragment vendorsTvDialogFragment, Integer n) {
        Intrinsics.checkNotNullParameter(vendorsTvDialogFragment, "this$0");
        VendorListViewModel vendorListViewModel = vendorsTvDialogFragment.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        if (vendorListViewModel.isBulkActionInProgress()) {
            return;
        }
        vendorListViewModel = vendorsTvDialogFragment.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        VendorItem vendorItem = (VendorItem) vendorListViewModel.getSelectedVendor().getValue();
        if (vendorItem != null) {
            VendorListViewModel vendorListViewModel2 = vendorsTvDialogFragment.model;
            if (vendorListViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                vendorListViewModel2 = null;
            }
            if (vendorListViewModel2.canUpdateLegitimateInterest(vendorItem) && n != null) {
                vendorsTvDialogFragment.applyLegitimateInterest(vendorItem, n);
            }
        }
    }

    /**
     * Redraws only the changed row; unlike applyConsent, it leaves the all-vendors toggle as it
     * is.
     */
    private final void applyLegitimateInterest(VendorItem vendorItem, int n) {
        VendorListViewModel vendorListViewModel = this.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        vendorListViewModel.updateLegitimateInterestStatus(vendorItem, n);
        VendorListAdapter vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        vendorListAdapter.notifyVendorChanged(vendorItem);
    }

    /**
     * The toggle is on exactly when areAllVendorsEnabled returns true. This runs after each
     * single-vendor consent or status change and at the end of onCreateView.
     */
    private final void updateAllVendorsState() {
        VendorListViewModel vendorListViewModel = this.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        boolean bl = vendorListViewModel.areAllVendorsEnabled();
        VendorListAdapter vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        vendorListAdapter.updateToggle(bl);
    }

    /**
     * Builds a dialog that neither the back action nor a touch outside can cancel, so it closes
     * only through dismiss. Colour 0 is fully transparent and is wrapped in a zero inset, so the
     * window draws no background of its own.
     */
    @Override
    public Dialog B3(Bundle bundle) {
        Dialog dialog = new Dialog(this.requireContext(), Styles.dialog_theme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable drawable = new ColorDrawable(0);
            window.setBackgroundDrawable(new InsetDrawable(drawable, 0, 0, 0, 0));
        }
        return dialog;
    }

    /**
     * Turns autofocus back on, refreshes the items and passes the model's focused vendor position
     * to m1. showVendorDetail is the method that turns autofocus off.
     */
    public final void resetAndScrollToTop() {
        VendorListAdapter vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        vendorListAdapter.setAutoFocus(true);
        vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        vendorListAdapter.refreshItems();
        RecyclerView recyclerView = this.vendorsRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vendorsRecyclerView");
            recyclerView = null;
        }
        VendorListViewModel vendorListViewModel = this.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        recyclerView.m1(vendorListViewModel.getFocusedVendorPosition());
    }

    public final void showVendorDetail() {
        VendorListAdapter vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        // Autofocus stays off until resetAndScrollToTop turns it on again.
        vendorListAdapter.setAutoFocus(false);
        // The transaction chain is given the enter, exit, pop_enter and pop_exit animations, the
        // fragment_container id with a new VendorDetailFragment, and the name
        // io.didomi.dialog.VENDOR_DETAIL.
        this.requireActivity().getSupportFragmentManager().q().v(Animations.enter, Animations.exit, Animations.pop_enter, Animations.pop_exit).b(ViewIds.fragment_container, new VendorDetailFragment()).h("io.didomi.dialog.VENDOR_DETAIL").k();
    }

    @Override
    public void dismiss() {
        // The host is told before super.dismiss runs. This path is also taken when onCreate finds
        // the SDK not ready and when the SDK state observer reports false.
        VendorsDialogHost host = this.parentListener;
        if (host != null) {
            host.onVendorsDialogDismissed();
        }
        super.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        VendorsDialogHost host;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        androidx.fragment.app.e activity = this.p3();
        // An activity that does not implement VendorsDialogHost leaves parentListener null.
        if (activity instanceof VendorsDialogHost) {
            host = (VendorsDialogHost) activity;
        } else {
            host = null;
        }
        this.parentListener = host;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If Didomi.A() throws DidomiNotReadyException, the fragment logs a warning and dismisses
        // itself without setting model. model also stays unset when p3() returns null, and any
        // later read of model then throws.
        try {
            Didomi didomi = Didomi.A();
            androidx.fragment.app.e activity = this.p3();
            if (activity == null) return;
            BaseViewModel viewModel = VendorViewModelFactories.createTVVendorsViewModelFactory(didomi.t(), didomi.z(), didomi.p(), didomi.B(), didomi.u(), didomi.v()).getModel(activity);
            Intrinsics.checkNotNullExpressionValue(viewModel, "createTVVendorsViewModelFactory(\n                    didomi.configurationRepository,\n                    didomi.eventsRepository,\n                    didomi.vendorRepository,\n                    didomi.languagesHelper,\n                    didomi.consentRepository,\n                    didomi.contextHelper\n                ).getModel(it)");
            this.model = (VendorListViewModel) viewModel;
        }
        catch (DidomiNotReadyException didomiNotReadyException) {
            Logger.warning$default("Trying to create fragment when SDK is not ready; abort.", null, 2, null);
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(Layouts.tv_vendors_dialog, viewGroup, false);
        // Requires model from onCreate. The adapter is built over it and the listener is attached
        // before prepareVendorList runs.
        VendorListViewModel vendorListViewModel = this.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        VendorListAdapter vendorListAdapter = new VendorListAdapter(vendorListViewModel, context);
        this.adapter = vendorListAdapter;
        vendorListAdapter.setSelectionListener(this.vendorsAdapterListener);
        vendorListViewModel = this.model;
        if (vendorListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            vendorListViewModel = null;
        }
        vendorListViewModel.prepareVendorList();
        View recyclerViewView = view.findViewById(ViewIds.vendors_recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerViewView, "view.findViewById(R.id.vendors_recycler_view)");
        RecyclerView recyclerView = (RecyclerView) recyclerViewView;
        this.vendorsRecyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView = this.vendorsRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vendorsRecyclerView");
            recyclerView = null;
        }
        Context layoutContext = view.getContext();
        // Orientation 1 is vertical, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new CenterLayoutManager(layoutContext, 1, false));
        recyclerView = this.vendorsRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vendorsRecyclerView");
            recyclerView = null;
        }
        vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        recyclerView.setAdapter(vendorListAdapter);
        recyclerView = this.vendorsRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vendorsRecyclerView");
            recyclerView = null;
        }
        // Tells the decoration which rows hold a vendor
        final class VendorRowFilter extends Lambda implements Function1 {
            public VendorRowFilter() {
                super(1);
            }

            /**
             * Reads the adapter field each time it is called, so the result follows the adapter's
             * current items; invoke unboxes the position from the Number it receives.
             */
            public final boolean isVendorRow(int position) {
                VendorListAdapter listAdapter = VendorsTvDialogFragment.this.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    listAdapter = null;
                }
                return listAdapter.getItemViewType(position) == ListItem.Companion.getVendorViewType();
            }

            @Override
            public Object invoke(Object object) {
                return isVendorRow(((Number) object).intValue());
            }
        }
        ConditionalDividerDecoration decoration = new ConditionalDividerDecoration(recyclerView, false, new VendorRowFilter(), 2, null);
        recyclerView = this.vendorsRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vendorsRecyclerView");
            recyclerView = null;
        }
        recyclerView.h(decoration);
        recyclerView = this.vendorsRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vendorsRecyclerView");
            recyclerView = null;
        }
        // With no item animator, row changes such as notifyVendorChanged are shown without
        // animation.
        recyclerView.setItemAnimator(null);
        vendorListAdapter = this.adapter;
        if (vendorListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            vendorListAdapter = null;
        }
        // The item refresh and the toggle update run last, after the adapter is attached to the
        // list, because updateAllVendorsState goes through the adapter.
        vendorListAdapter.refreshItems();
        this.updateAllVendorsState();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Observers were registered with the view lifecycle owner in onViewCreated, so they are
        // removed from boundModel with that same owner before super.onDestroyView runs.
        VendorListViewModel vendorListViewModel = this.boundModel;
        if (vendorListViewModel != null) {
            vendorListViewModel.getConsentStatusEvents().removeObservers(this.getViewLifecycleOwner());
            vendorListViewModel.getLegitimateInterestStatusEvents().removeObservers(this.getViewLifecycleOwner());
        }
        this.boundModel = null;
        Didomi.A().n().f();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.parentListener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        Job job = this.observerJob;
        if (job != null) {
            Job.a.a(job, null, 1, null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // A new observer and job are created on every resume; the previous job was handed to
        // Job.a.a in onPause.
        super.onResume();
        // Closes the dialog once the flow reports false
        final class SdkStateObserver extends Lambda implements Function1 {
            public SdkStateObserver() {
                super(1);
            }

            public final void onSdkStateChanged(boolean bl) {
                if (!bl) {
                    VendorsTvDialogFragment.this.dismiss();
                }
            }

            @Override
            public Object invoke(Object object) {
                onSdkStateChanged((Boolean) object);
                return Unit.INSTANCE;
            }
        }
        Didomi didomi = Didomi.A();
        // observeSDKEventFlow receives this fragment, the flow from didomi.n().h() and the
        // observer; the returned job is kept in observerJob for onPause.
        this.observerJob = SDKEventManagerKt.observeSDKEventFlow(this, didomi.n().h(), new SdkStateObserver());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Events are observed on this instance, while both handlers read and update model, which
        // onCreate built from the factory.
        VendorListViewModel vendorListViewModel = androidx.lifecycle.u.b(this.requireActivity()).a(VendorListViewModel.class);
        VendorsTvDialogFragment fragment = this;
        // The handlers are static and take the fragment as an argument, so the lambdas capture a
        // fragment reference and pass it with each value.
        vendorListViewModel.getConsentStatusEvents().observe(this.getViewLifecycleOwner(), n -> onConsentStatusChanged(fragment, n));
        vendorListViewModel.getLegitimateInterestStatusEvents().observe(this.getViewLifecycleOwner(), n -> onLegitimateInterestStatusChanged(fragment, n));
        this.boundModel = vendorListViewModel;
    }

    public static final class Companion {
        /**
         * The marker overload only delegates to the no-argument constructor; the class holds no
         * state.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
