/*
 * Failure screen that reuses the parent fragment's view and then fills in generic error text: the
 * label message becomes the footnote and the retry description becomes the headline.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.generic.successfailure.fragment.FailureGenericFragment;

public final class GenericErrorFragment extends FailureGenericFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The parent builds the view first and the text setters run afterwards; the parent's view
        // is returned unchanged.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        String string = getString(R.string.generic_error_label_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setFootnote(string);
        String string2 = getString(R.string.generic_error_retry_message_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        setHeadline(string2);
        return view;
    }
}
