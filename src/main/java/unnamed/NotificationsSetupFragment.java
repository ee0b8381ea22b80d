/*
 * A setup step that, when attached, embeds a NotificationsFragment in a holder container. It
 * passes along the user device from its own arguments and sets the quick-settings flag to true.
 * Its view is a plain inflated layout. Both discardChanges and applyChanges complete at once
 * without doing anything, so the step has nothing of its own to save or roll back.
 */
package unnamed;

import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

public final class NotificationsSetupFragment extends BaseSetupFragment {
    @Override
    public void onAttach(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // requireArguments throws if no arguments were set. A missing key yields null, and that
        // null is passed on to the child unchanged.
        UserDeviceSdk userDevice = (UserDeviceSdk) requireArguments().getSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE");
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

        Fragment notifsF2 = new NotificationsFragment();
        Bundle bundF2 = new Bundle();
        bundF2.putSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDevice);
        bundF2.putBoolean("com.torrodex.decathlonconnect.extra.EXTRA_QUICKSETTINGS", true);
        notifsF2.setArguments(bundF2);

        // Failures while replacing or committing are logged rather than rethrown, so attaching
        // still succeeds even if the embedded fragment is not shown.
        try {
          transaction.replace(R.id.fragment_notifications_holder, notifsF2, "NotificationsFragment");
            transaction.commit();
        } catch (Exception e) {
            Intrinsics.checkNotNull(transaction);
            AppLogger.logError(transaction, "onAttach() transaction failed", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_setup_notifications, viewGroup, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Completable discardChanges() {
        Completable k = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(k, "complete(...)");
        return k;
    }

    @Override
    public Completable applyChanges() {
        Completable k = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(k, "complete(...)");
        return k;
    }
}
