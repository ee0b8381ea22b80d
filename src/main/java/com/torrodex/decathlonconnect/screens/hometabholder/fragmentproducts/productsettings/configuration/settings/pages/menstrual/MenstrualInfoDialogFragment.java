/*
 * Shows a dialog with a title and up to five text lines, all given as string resource IDs.
 * newInstance stores the title ID and the text IDs in the fragment arguments. onCreateView
 * inflates the binding, resolves the IDs to strings and shows each filled line, and onViewCreated
 * makes the close button dismiss the dialog. onStart makes the window match its parent's width and
 * wrap its content's height. onDestroyView drops the binding, so getBinding only works between
 * view creation and view destruction.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.torrodex.decathlonconnect.log.Logger;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MenstrualInfoDialogBinding;

public final class MenstrualInfoDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Argument key for the int array of text resource IDs, read back in onCreateView.
     */
    private static final String TEXT_KEY = "TEXT_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    public MenstrualInfoDialogBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The Integer array is unboxed into an int array for the Bundle, so a null element throws
         * here rather than later in the dialog. Both title and textId entries must be string
         * resource IDs, since onCreateView resolves them with getString.
         */
        public final MenstrualInfoDialogFragment newInstance(int title, Integer[] textId) {
            Intrinsics.checkNotNullParameter(textId, "textId");
            MenstrualInfoDialogFragment fragment = new MenstrualInfoDialogFragment();
            Bundle args = new Bundle();
            args.putInt(MenstrualInfoDialogFragment.TITLE_KEY, title);
            args.putIntArray(MenstrualInfoDialogFragment.TEXT_KEY, ArraysKt.toIntArray(textId));
            fragment.setArguments(args);
            return fragment;
        }

        public Companion() {
        }
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView, while
     * binding is null.
     */
    public final MenstrualInfoDialogBinding getBinding() {
        MenstrualInfoDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container argument is not used, and the layout is inflated without a parent.
        this.binding = MenstrualInfoDialogBinding.inflate(LayoutInflater.from(getContext()));
        Bundle args = getArguments();
        // Without arguments nothing is filled in, and the layout's own texts and visibilities stay
        // as they are.
        if (args != null) {
            // The title ID must name a string resource; a missing key reads as 0, which getString
            // cannot resolve.
            getBinding().tvTitle.setText(requireContext().getString(args.getInt(TITLE_KEY)));
            int[] idList = args.getIntArray(TEXT_KEY);
            if (idList != null) {
                Intrinsics.checkNotNull(idList);
                int index = 0;
                // The layout holds at most five text lines
                for (int textId : idList) {
                    // index counts the IDs seen so far. For example, an array of three IDs fills
                    // tvLine1 to tvLine3 and leaves tvLine4 and tvLine5 as laid out.
                    switch (index) {
                        case 0:
                            getBinding().tvLine1.setText(requireContext().getString(textId));
                            TextView line1View = getBinding().tvLine1;
                            Intrinsics.checkNotNull(line1View);
                            // Lines that receive no ID keep their layout visibility.
                            line1View.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            getBinding().tvLine2.setText(requireContext().getString(textId));
                            TextView line2View = getBinding().tvLine2;
                            Intrinsics.checkNotNull(line2View);
                            line2View.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            getBinding().tvLine3.setText(requireContext().getString(textId));
                            TextView line3View = getBinding().tvLine3;
                            Intrinsics.checkNotNull(line3View);
                            line3View.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            getBinding().tvLine4.setText(requireContext().getString(textId));
                            TextView line4View = getBinding().tvLine4;
                            Intrinsics.checkNotNull(line4View);
                            line4View.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            getBinding().tvLine5.setText(requireContext().getString(textId));
                            TextView line5View = getBinding().tvLine5;
                            Intrinsics.checkNotNull(line5View);
                            line5View.setVisibility(View.VISIBLE);
                            break;
                        default:
                            // IDs from the sixth on are only logged and not shown, so seven IDs
                            // produce two log entries.
                            Logger.debug("MenstrualInfoDialogFragment", "MenstrualInfoDialogFragment() : Too many lines");
                            break;
                    }
                    index++;
                }
            }
        }
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding so the fragment, which can outlive its view, no longer holds
        // the old views.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. When the dialog or its window is null,
            // the size is left alone.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final MenstrualInfoDialogFragment menstrualInfoDialogFragment = this;
        // The listener calls the static dismissDialog with this fragment captured.
        getBinding().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View closeButton) {
                MenstrualInfoDialogFragment.dismissDialog(menstrualInfoDialogFragment, closeButton);
            }
        });
    }

    /**
     * Dismisses through the Dialog itself and does nothing when the fragment has no dialog. The
     * view argument is unused.
     */
    public static final void dismissDialog(MenstrualInfoDialogFragment menstrualInfoDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(menstrualInfoDialogFragment, "this$0");
        Dialog dialog = menstrualInfoDialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
