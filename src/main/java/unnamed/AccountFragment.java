/*
 * Shows the account rows of the profile tab in a RecyclerView and connects them to two view
 * models. onAttach injects the fields. onCreateView then builds the adapter, shows a list with no
 * name, observes the display name and the logout result, and finally asks for fresh user info. Row
 * taps reach onItemClicked, and the adapter's other two callbacks reach openAccount and logOut,
 * which return Unit to fit Kotlin function types.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;
import com.torrodex.decathlonconnect.utils.errors.GenericError;

import java.util.Arrays;

import kotlin.Unit;

/**
 * The account part of the profile tab: the user's name with the log out button, then the deletion
 * of the account. The name opens the account's web page, the deletion row its deletion page (both
 * through the login module); once logged out the login page opens, and a log out the phone can't
 * make for lack of network tells so.
 */
public class AccountFragment extends Fragment {
    /**
     * These are injected fields; of them, this class reads only accountViewModel and
     * eventRepository.
     */
    public UserAccountViewModel accountViewModel;
    public PreferencesAppManager pairingManager;
    public ZendeskSupportManager supportHelper;
    public FirebaseAnalyticsManager analytics;
    public UserConsentManager userConsentManager;
    public NotificationScheduler appNavigator;
    public LoginViewModel eventRepository;
    /**
     * Built in onCreateView rather than injected; showName writes into it, so it must exist before
     * showName runs.
     */
    public ProductListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Application application = requireActivity().getApplication();
        // Only the app's own Application class can inject here; under any other Application the
        // injected fields stay null.
        if (application instanceof DecathlonConnectApplication) {
            ((DecathlonConnectApplication) application).getScreenInjector().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_account, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductListAdapter(this::onItemClicked, this::openAccount, this::logOut);
        // Fills the three rows with a null name at once, so the list is complete before any name
        // arrives; it needs the adapter created just above.
        showName(null);
        list.setAdapter(adapter);
        // Tying both observers to the view lifecycle removes them when the view is destroyed, so a
        // recreated view does not stack a second set.
        accountViewModel.getDisplayName().observe(getViewLifecycleOwner(), this::showName);
        accountViewModel.getLogoutSuccess().observe(getViewLifecycleOwner(), success -> {
            // A null value matches neither branch and is ignored; only an explicit true or false
            // acts.
            if (Boolean.TRUE.equals(success)) {
                ((HomeTabHolderActivity) requireActivity()).openConnection();
            } else if (Boolean.FALSE.equals(success)) {
                // still signed in: the phone has no network to end the session with
                startActivity(new Intent(requireContext(), GenericErrorActivity.class)
                        .putExtra("com.torrodex.decathlonconnect.extra.GENERIC_ERROR", GenericError.NETWORK_ERROR));
            }
        });
        // Requested after both observers exist, so the refreshed name reaches showName.
        accountViewModel.refreshUserInfo();
        return list;
    }

    public final void showName(String name) {
        // Replaces the whole list each time; only the PROFILE row carries the name, which may be
        // null.
        adapter.setItems(Arrays.asList(new ProductListData(ProductListCategoryItem.PROFILE_HEADER, null),
                new ProductListData(ProductListCategoryItem.PROFILE, null, name),
                new ProductListData(ProductListCategoryItem.DELETE_PROFILE, null)));
    }

    public final void onItemClicked(ProductListCategoryItem item) {
        // Taps on any other row are ignored.
        if (item == ProductListCategoryItem.DELETE_PROFILE) {
            eventRepository.closeAccount();
        }
    }

    public final Unit openAccount() {
        eventRepository.openAccount();
        return Unit.INSTANCE;
    }

    public final Unit logOut() {
        accountViewModel.onLogoutClicked();
        return Unit.INSTANCE;
    }
}
