/*
 * The fragment injects itself from the application's component in onCreate, so its account
 * provider and repository are set before onCreateView uses them. The binding exists only between
 * onCreateView and onDestroyView. applyChanges is deferred, so the check boxes are read and the
 * error shown only when the setup flow subscribes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;

import java.util.Date;

import io.reactivex.Completable;

/**
 * Setup step of the terms of use (CGU) and the privacy notice: "next" goes on only once both are
 * accepted, and stores the acceptance in the user's CGU storage on the server (replacing the entry
 * whose id the opening screen passes), then in the account preferences.
 */
public final class TermsConditionsFragment extends BaseSetupFragment {

    public TermsConditionsBinding binding;
    public AccountProvider accountProvider;
    public LinkdataRepository linkdataRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) requireActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TermsConditionsBinding.inflate(inflater, container, false);
        // Both boxes start from the same stored flag, so the view opens with them either both
        // checked or both clear.
        binding.termsCheck.setChecked(accountProvider.isTermsValidated());
        binding.privacyCheck.setChecked(accountProvider.isTermsValidated());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public Completable applyChanges() {
        return Completable.defer(() -> {
            boolean accepted = binding.termsCheck.isChecked() && binding.privacyCheck.isChecked();
            // Hidden again once both boxes are checked, so a later successful try clears an error
            // shown by an earlier failed one.
            binding.error.setVisibility(accepted ? View.GONE : View.VISIBLE);
            if (!accepted) {
                return Completable.error(new IllegalStateException("Terms of use and privacy notice not accepted"));
            }
            // With no arguments, or no id under this key, the storage id is 0.
            int storageId = getArguments() == null ? 0 : getArguments().getInt("com.torrodex.decathlonconnect.extra.CGU_STORAGE_ID", 0);
            // The acceptance time is the moment of subscription, not the moment the boxes were
            // ticked.
            String acceptedOn = DateFormatUtils.isoOffsetFormat().format(new Date());
            return linkdataRepository.saveStorage(new UserStorage(storageId, acceptedOn))
                    .doOnComplete(() -> {
                        // The local flags are set only after the server save completes; a failed
                        // save leaves them unchanged and fails the Completable.
                        accountProvider.setCguValidated(true);
                        accountProvider.setPrivacyNoticeValidated(true);
                    });
        });
    }

    @Override
    public Completable discardChanges() {
        return Completable.complete();
    }
}
