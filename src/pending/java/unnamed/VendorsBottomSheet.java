/*
 * Shows the vendor list of the Didomi consent SDK as a bottom sheet dialog and feeds the user's
 * consent and legitimate-interest choices back into an ItemModel. onCreate gets the model from a
 * factory built on the Didomi instance, or dismisses the sheet if the SDK is not ready.
 * onViewCreated binds texts, buttons and a RecyclerView whose adapter is an AdapterCallbacks, and
 * observes the model's consent and legitimate-interest LiveData. Each change flows through
 * onConsentChanged or onObjectionChanged to an update method that applies the choice to the model
 * and redraws that vendor's row. Reading model before onCreate has set it throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public final class VendorsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Shared launcher used by show(); each call adds a new sheet.
     */
    public static final Launcher launcher = new Launcher(null);

    /**
     * Set only in onCreate; every read checks it and throws UninitializedPropertyAccessException
     * while it is unset.
     */
    public ItemModel model;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so code that redraws rows checks it for
     * null and does nothing while there is no view.
     */
    public RecyclerView recyclerView;

    /**
     * Held from onAttach until onDetach clears it.
     */
    public OnCloseListener listener;

    public static final int show(FragmentManager fragmentManager) {
        return launcher.showDialog(fragmentManager);
    }

    /**
     * Sends SaveButtonClickedEvent to the model before closing, so the save is dispatched before
     * dismiss. onCloseClickListener is read when the click happens, by which time that later field
     * is initialized.
     */
    public final View.OnClickListener onSubmitClickListener = view -> {
        ItemModel model = this.model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        model.dispatchEvent(new SaveButtonClickedEvent());
        this.onCloseClickListener.onClick(view);
    };

    /**
     * Tells the parent first, then dismisses the sheet; with no listener it only dismisses.
     */
    public final View.OnClickListener onCloseClickListener = view -> {
        OnCloseListener listener = this.listener;
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    };

    /**
     * Handed to both the adapter and the BulkActionDecoration so they can ask the sheet to redraw
     * the list or open child dialogs.
     */
    public final AdapterCallbacks.BulkActionListener adapterCallback = new AdapterCallbacks.BulkActionListener() {
        @Override
        public void onDataChanged() {
            RecyclerView recyclerView = VendorsBottomSheet.this.recyclerView;
            RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            // With no list or no adapter, the full redraw is skipped.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void openBulkActionDialog() {
            // Child dialogs go on this sheet's child fragment manager, so they belong to this
            // fragment.
            BulkActionDialog.Launcher launcher2 = BulkActionDialog.launcher;
            FragmentManager childFragmentManager = VendorsBottomSheet.this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            launcher2.showDialog(childFragmentManager);
        }

        @Override
        public void onVendorStatesChanged() {
            ItemModel model = VendorsBottomSheet.this.model;
            if (model != null) {
                // Only adapter position 1 is redrawn, and only when the model has at least one
                // vendor; a missing list or adapter skips the redraw.
                if (model.hasAnyVendor()) {
                    RecyclerView recyclerView = VendorsBottomSheet.this.recyclerView;
                    RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(1);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }

        @Override
        public void openPartnerDialog() {
            PartnerDialog.Launcher launcher2 = PartnerDialog.launcher;
            FragmentManager childFragmentManager = VendorsBottomSheet.this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            launcher2.showDialog(childFragmentManager);
        }
    };

    /**
     * Applies the legitimate-interest choice i to the vendor in the model, then redraws that
     * vendor's row when the adapter is an AdapterCallbacks; after onDestroyView only the model
     * changes.
     */
    public final void updateLegitimateInterest(VendorItem vendorItem, int i) {
        ItemModel model = this.model;
        AdapterCallbacks adapterCallbacks = null;
        if (model != null) {
            model.applyLegIntChoice(vendorItem, i);
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            if (adapter instanceof AdapterCallbacks) {
                adapterCallbacks = (AdapterCallbacks) adapter;
            }
            if (adapterCallbacks != null) {
                adapterCallbacks.refreshVendor(vendorItem);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    /**
     * Consent counterpart of updateLegitimateInterest: the model records the choice through
     * applyConsentChoice, and the row is refreshed the same way.
     */
    public final void updateConsent(VendorItem vendorItem, int i) {
        ItemModel model = this.model;
        AdapterCallbacks adapterCallbacks = null;
        if (model != null) {
            model.applyConsentChoice(vendorItem, i);
            RecyclerView recyclerView = this.recyclerView;
            RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            if (adapter instanceof AdapterCallbacks) {
                adapterCallbacks = (AdapterCallbacks) adapter;
            }
            if (adapterCallbacks != null) {
                adapterCallbacks.refreshVendor(vendorItem);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    /**
     * Observer target for consent state changes. It ignores changes while the model reports
     * isUpdating, and it needs a current vendor in getVendorLiveData and a non-null value.
     * Example: num 1 with a vendor V whose consent applies calls updateConsent(V, 1); a null num,
     * or a vendor where consent does not apply, changes nothing.
     */
    public static final void onConsentChanged(VendorsBottomSheet vendorsBottomSheet, Integer num) {
        Intrinsics.checkNotNullParameter(vendorsBottomSheet, "");
        ItemModel itemModel = vendorsBottomSheet.model;
        if (itemModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (itemModel.isUpdating()) {
        } else {
            ItemModel itemModel2 = vendorsBottomSheet.model;
            if (itemModel2 != null) {
                VendorItem vendorItem = (VendorItem) itemModel2.getVendorLiveData().getValue();
                if (vendorItem != null) {
                    ItemModel itemModel3 = vendorsBottomSheet.model;
                    if (itemModel3 != null) {
                        if (itemModel3.isConsentApplicable(vendorItem) && num != null) {
                            vendorsBottomSheet.updateConsent(vendorItem, num.intValue());
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
    }

    /**
     * Same flow as onConsentChanged for the legitimate-interest state, gated by isLegIntApplicable
     * and ending in updateLegitimateInterest.
     */
    public static final void onObjectionChanged(VendorsBottomSheet vendorsBottomSheet, Integer num) {
        Intrinsics.checkNotNullParameter(vendorsBottomSheet, "");
        ItemModel itemModel = vendorsBottomSheet.model;
        if (itemModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else if (itemModel.isUpdating()) {
        } else {
            ItemModel itemModel2 = vendorsBottomSheet.model;
            if (itemModel2 != null) {
                VendorItem vendorItem = (VendorItem) itemModel2.getVendorLiveData().getValue();
                if (vendorItem != null) {
                    ItemModel itemModel3 = vendorsBottomSheet.model;
                    if (itemModel3 != null) {
                        if (itemModel3.isLegIntApplicable(vendorItem) && num != null) {
                            vendorsBottomSheet.updateLegitimateInterest(vendorItem, num.intValue());
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
    }

    /**
     * Redraws one vendor's row without changing the model; the vendor must not be null.
     */
    public final void refreshVendor(VendorItem vendorItem) {
        Intrinsics.checkNotNullParameter(vendorItem, "vendor");
        RecyclerView recyclerView = this.recyclerView;
        AdapterCallbacks adapterCallbacks = null;
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter instanceof AdapterCallbacks) {
            adapterCallbacks = (AdapterCallbacks) adapter;
        }
        if (adapterCallbacks != null) {
            adapterCallbacks.refreshVendor(vendorItem);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // A parent that does not implement OnCloseListener leaves listener null, so closing only
        // dismisses.
        this.listener = parentFragment instanceof OnCloseListener ? (OnCloseListener) parentFragment : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The model and the shown-vendors event both depend on the Didomi instance; if it is not
        // ready, model stays unset and the sheet asks to be dismissed instead.
        try {
            Didomi didomi = Didomi.A();
            // The factory receives four values read from the Didomi instance and builds the model
            // for this fragment through getModel(this).
            BaseViewModel viewModel = ViewModelFactoryProvider.createVendorsViewModelFactory(didomi.t(), didomi.z(), didomi.p(), didomi.B()).getModel(this);
            Intrinsics.checkNotNullExpressionValue(viewModel, "createVendorsViewModelFactory(\n                didomi.configurationRepository,\n                didomi.eventsRepository,\n                didomi.vendorRepository,\n                didomi.languagesHelper\n            ).getModel(this)");
            this.model = (ItemModel) viewModel;
            didomi.s().triggerUIActionShownVendorsEvent();
        } catch (DidomiNotReadyException unused) {
            SdkLog.warn$default("Trying to create fragment when SDK is not ready; abort.", null, 2, null);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates vendors_fragment without a parent and ignores the container passed in.
        return View.inflate(getContext(), Layouts.vendors_fragment, null);
    }

    @Override
    public void onDestroyView() {
        // Removes the two observers added in onViewCreated, then detaches the adapter and layout
        // manager before clearing recyclerView. If model was never set, this throws before
        // super.onDestroyView runs.
        ItemModel itemModel = this.model;
        if (itemModel != null) {
            itemModel.getConsentStateLiveData().removeObservers(getViewLifecycleOwner());
            itemModel.getLegIntStateLiveData().removeObservers(getViewLifecycleOwner());
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                recyclerView.setLayoutManager(null);
            }
            this.recyclerView = null;
            super.onDestroyView();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    @Override
    public void onDetach() {
        // Clearing listener stops the sheet from calling a parent it is no longer attached to.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies three settings to the BottomSheetBehavior of the bottom_sheet view each time the
        // sheet starts.
        BottomSheetBehavior behavior = BottomSheetBehavior.B(F3().findViewById(ViewIds.bottom_sheet));
        behavior.f0(3);
        behavior.Y(false);
        behavior.b0(5000);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextFormatter textFormatter = TextFormatter.INSTANCE;
        ItemModel itemModel = this.model;
        if (itemModel != null) {
            String learnMoreText = itemModel.getLearnMoreText();
            // A null learn-more text is formatted as an empty string.
            if (learnMoreText == null) {
                learnMoreText = "";
            }
            textFormatter.format(view, learnMoreText);
            TextView textView = (TextView) view.findViewById(ViewIds.vendors_description);
            ItemModel itemModel2 = this.model;
            if (itemModel2 != null) {
                // The description shows the model's privacy policy as a Spanned.
                textView.setText(itemModel2.getPrivacyPolicyHtml());
                ItemModel itemModel3 = this.model;
                if (itemModel3 != null) {
                    Spanned privacyPolicyHtml = itemModel3.getPrivacyPolicyHtml();
                    // 8 is View.GONE and 0 is View.VISIBLE, so a null or empty policy text removes
                    // the description from the layout.
                    textView.setVisibility(privacyPolicyHtml == null || Strings.isEmpty(privacyPolicyHtml) ? 8 : 0);
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.vendors_list);
                    this.recyclerView = recyclerView;
                    // The list is set up only if the layout has a vendors_list view; otherwise
                    // recyclerView stays null and row redraws are skipped.
                    if (recyclerView != null) {
                        RecyclerView recyclerView2 = recyclerView;
                        ItemModel itemModel4 = this.model;
                        if (itemModel4 != null) {
                            recyclerView2.h(new BulkActionDecoration(recyclerView2, itemModel4, this.adapterCallback));
                            // The decoration and the adapter share the model and adapterCallback;
                            // the item animator is removed and the layout is vertical (orientation
                            // 1, not reversed).
                            recyclerView2.setHasFixedSize(true);
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "view.context");
                            ItemModel itemModel5 = this.model;
                            if (itemModel5 != null) {
                                recyclerView2.setAdapter(new AdapterCallbacks(context, itemModel5, this.adapterCallback));
                                recyclerView2.setItemAnimator(null);
                                Context context2 = recyclerView2.getContext();
                                recyclerView2.setLayoutManager(new LinearLayoutManager(context2, 1, false));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("model");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                    }
                    ((ImageButton) view.findViewById(ViewIds.button_close)).setOnClickListener(this.onCloseClickListener);
                    Button button = (Button) view.findViewById(ViewIds.button_save);
                    ItemModel itemModel6 = this.model;
                    if (itemModel6 != null) {
                        // Save button styling comes from the model: background, label and text
                        // color.
                        button.setBackground(itemModel6.getButtonBackground());
                        ItemModel itemModel7 = this.model;
                        if (itemModel7 != null) {
                            button.setText(itemModel7.getSaveLabel());
                            button.setOnClickListener(this.onSubmitClickListener);
                            ItemModel itemModel8 = this.model;
                            if (itemModel8 != null) {
                                button.setTextColor(itemModel8.getTextColor());
                                ImageView imageView = (ImageView) view.findViewById(ViewIds.vendors_image);
                                ItemModel itemModel9 = this.model;
                                if (itemModel9 != null) {
                                    // 4 is View.INVISIBLE, so the image keeps its space but is
                                    // hidden while data processing is active.
                                    imageView.setVisibility(itemModel9.isDataProcessingActive() ? 4 : 0);
                                    ItemModel itemModel10 = this.model;
                                    if (itemModel10 != null) {
                                        // Both observers are tied to the view lifecycle owner and
                                        // removed again in onDestroyView; each value goes to the
                                        // static handlers along with this sheet.
                                        itemModel10.getConsentStateLiveData().observe(getViewLifecycleOwner(), num -> onConsentChanged(this, num));
                                        ItemModel itemModel11 = this.model;
                                        if (itemModel11 != null) {
                                            itemModel11.getLegIntStateLiveData().observe(getViewLifecycleOwner(), num -> onObjectionChanged(this, num));
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("model");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("model");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("model");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("model");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    /**
     * Creates and adds VendorsBottomSheet instances under the fixed tag io.didomi.dialog.VENDORS.
     */
    public static final class Launcher {
        public Launcher(DefaultArgs defaultArgs) {
            this();
        }

        public final int showDialog(FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            // Each call adds another sheet; no check is made for one already shown under this tag.
            return fragmentManager.beginTransaction().add(new VendorsBottomSheet(), "io.didomi.dialog.VENDORS").k();
        }

        public Launcher() {
        }
    }

    /**
     * Implemented by a parent fragment that wants to know when the sheet closes; this sheet calls
     * onClose from its close and save buttons.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
