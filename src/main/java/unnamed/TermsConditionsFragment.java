package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Completable;

/**
 * Setup step of the terms of use (CGU) and the privacy notice: "next" goes on only once both are
 * accepted, and stores the acceptance in the account preferences.
 */
public final class TermsConditionsFragment extends BaseSetupFragment {

    public TermsConditionsBinding binding;
    public AccountProvider accountProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TermsConditionsBinding.inflate(inflater, container, false);
        accountProvider = new AccountProvider(requireActivity().getApplication());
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
            binding.error.setVisibility(accepted ? View.GONE : View.VISIBLE);
            if (!accepted) {
                return Completable.error(new IllegalStateException("Terms of use and privacy notice not accepted"));
            }
            accountProvider.setCguValidated(true);
            accountProvider.setPrivacyNoticeValidated(true);
            return Completable.complete();
        });
    }

    @Override
    public Completable discardChanges() {
        return Completable.complete();
    }
}
