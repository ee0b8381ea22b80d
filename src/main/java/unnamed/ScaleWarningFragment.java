/*
 * Shows the scale warning screen and forwards each of its three button taps to the hosting
 * activity. onCreateView inflates the layout without attaching it. onViewCreated binds that view
 * and installs the click listeners. Each listener looks up the activity only when clicked, and
 * calls the matching action if that activity implements ScaleWarningHost. A tap does nothing when
 * the fragment has no activity or its activity is of another type.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.torrodex.decathlonconnect.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleWarningFragment extends BaseFragment {

    /**
     * Asks the host to open the pairing tutorial. The activity is fetched and type-checked on
     * every click, so a null or non-host activity is skipped without error.
     */
    public static final void onFirstButtonClick(ScaleWarningFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity fragmentActivity = fragment.getActivity();
        ScaleWarningHost scaleWarningHost = null;
        if (fragmentActivity instanceof ScaleWarningHost) {
            scaleWarningHost = (ScaleWarningHost)fragmentActivity;
        }
        if (scaleWarningHost != null) {
            scaleWarningHost.openPairingTutorial();
        }
    }

    /**
     * Uses the same host lookup as the first button but asks the host to show the warning details.
     */
    public static final void onSecondButtonClick(ScaleWarningFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity fragmentActivity = fragment.getActivity();
        ScaleWarningHost scaleWarningHost = null;
        if (fragmentActivity instanceof ScaleWarningHost) {
            scaleWarningHost = (ScaleWarningHost)fragmentActivity;
        }
        if (scaleWarningHost != null) {
            scaleWarningHost.showWarningDetails();
        }
    }

    /**
     * Uses the same host lookup and tells the host to cancel.
     */
    public static final void onCancelClick(ScaleWarningFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity fragmentActivity = fragment.getActivity();
        ScaleWarningHost scaleWarningHost = null;
        if (fragmentActivity instanceof ScaleWarningHost) {
            scaleWarningHost = (ScaleWarningHost)fragmentActivity;
        }
        if (scaleWarningHost != null) {
            scaleWarningHost.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_scale_warning_screen,
            container,
            false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding wraps the view that was already inflated, so its button fields point at
        // views in this layout.
        ScaleWarningBinding binding = ScaleWarningBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        binding.firstButton.setOnClickListener(button -> ScaleWarningFragment.onFirstButtonClick(this, button));
        binding.secondButton.setOnClickListener(button -> ScaleWarningFragment.onSecondButtonClick(this, button));
        binding.cancelButton.setOnClickListener(button -> ScaleWarningFragment.onCancelClick(this, button));
    }

}
