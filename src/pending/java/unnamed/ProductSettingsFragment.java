/*
 * Fragment showing the details of one selected disclosure, taken from a view model looked up for
 * its grandparent fragment. onCreate gets that model through Didomi SDK objects and a factory. If
 * there is no grandparent, or the SDK is not ready, the model stays null. onCreateView inflates
 * the layout and, only when the model has a selected disclosure, fills in the title and five
 * label/value rows. Each row is hidden when its value is missing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public final class ProductSettingsFragment extends Fragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Stays null until onCreate succeeds. The row binders dereference it without a check, so they
     * rely on onCreateView's null test.
     */
    public DisclosureFormatterBase model;

    /**
     * Called only after onCreateView has found a selected disclosure, which implies model is not
     * null.
     */
    private final void bindHeader(View view) {
        ((TextView) view.findViewById(ViewIds.title)).setText(model.getTitle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Fragment parentFragment = getParentFragment();
            Fragment parentParentFragment = parentFragment == null ? null : parentFragment.getParentFragment();
            // With no grandparent, no model is looked up and the view later shows the bare layout.
            if (parentParentFragment == null) {
                return;
            }
            Didomi didomi = Didomi.A();
            BaseViewModel baseViewModel = ConsentViewModelFactory.create(didomi.t(),
                    didomi.p(), didomi.B())
                    .getModel(parentParentFragment);
            // The factory's result is cast to DisclosureFormatterBase; a model of another type
            // would throw here, outside the catch.
            Intrinsics.checkNotNullExpressionValue(baseViewModel, "viewModelsFactory.getModel(rootFragment)");
            model = (DisclosureFormatterBase) baseViewModel;
        } catch (DidomiNotReadyException e) {
            // Only DidomiNotReadyException is caught here. It is logged and model stays null.
            Logger4.log$default("Trying to create fragment when SDK is not ready; abort.", null, 2, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.disclosureDetails, container, false);
        // With no model or no selected disclosure, the layout is returned unfilled and the rows
        // keep their layout defaults.
        Disclosure disclosure = model == null ? null : model.getSelectedDisclosure();
        if (disclosure == null) {
            return view;
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Binds the header, then rows four, five, one, two and three.
        bindHeader(view);
        bindRowFour(view, disclosure);
        bindRowFive(view, disclosure);
        bindRowOne(view, disclosure);
        bindRowTwo(view, disclosure);
        bindRowThree(view, disclosure);
        return view;
    }

    public final void bindRowOne(View view, Disclosure disclosure) {
        TextView labelText = (TextView) view.findViewById(ViewIds.rowOneLabel);
        TextView valueText = (TextView) view.findViewById(ViewIds.rowOneValue);
        String literalValue = model.getRowOneValue(disclosure);
        if (literalValue == null) {
            // 8 is View.GONE, which hides the label and the value and frees their space.
            labelText.setVisibility(8);
            valueText.setVisibility(8);
        } else {
            // The label is set only when a value exists, so a hidden row keeps its layout text.
            labelText.setText(model.getRowOneLabel());
            valueText.setText(literalValue);
        }
    }

    public final void bindRowTwo(View view, Disclosure disclosure) {
        TextView labelText = (TextView) view.findViewById(ViewIds.rowTwoLabel);
        TextView valueText = (TextView) view.findViewById(ViewIds.rowTwoValue);
        String literalValue = model.getRowTwoValue(disclosure);
        if (literalValue == null) {
            labelText.setVisibility(8);
            valueText.setVisibility(8);
        } else {
            labelText.setText(model.getRowTwoLabel());
            valueText.setText(literalValue);
        }
    }

    public final void bindRowThree(View view, Disclosure disclosure) {
        TextView labelText = (TextView) view.findViewById(ViewIds.rowThreeLabel);
        TextView valueText = (TextView) view.findViewById(ViewIds.rowThreeValue);
        CharSequence literalValue = model.getRowThreeValue(disclosure);
        // Unlike the other rows, which hide only on null, row three also hides for empty text. An
        // empty string in another row shows its label with a blank value.
        if (literalValue == null || literalValue.length() == 0) {
            labelText.setVisibility(8);
            valueText.setVisibility(8);
        } else {
            labelText.setText(model.getRowThreeLabel());
            valueText.setText(literalValue);
        }
    }

    public final void bindRowFour(View view, Disclosure disclosure) {
        TextView labelText = (TextView) view.findViewById(ViewIds.rowFourLabel);
        TextView valueText = (TextView) view.findViewById(ViewIds.rowFourValue);
        String literalValue = model.getRowFourValue(disclosure);
        if (literalValue == null) {
            labelText.setVisibility(8);
            valueText.setVisibility(8);
        } else {
            labelText.setText(model.getRowFourLabel());
            valueText.setText(literalValue);
        }
    }

    public final void bindRowFive(View view, Disclosure disclosure) {
        TextView labelText = (TextView) view.findViewById(ViewIds.rowFiveLabel);
        TextView valueText = (TextView) view.findViewById(ViewIds.rowFiveValue);
        String literalValue = model.getRowFiveValue(disclosure);
        if (literalValue == null) {
            labelText.setVisibility(8);
            valueText.setVisibility(8);
        } else {
            labelText.setText(model.getRowFiveLabel());
            valueText.setText(literalValue);
        }
    }

    /**
     * Empty companion with no members besides its constructors.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
