/*
 * Builds the profile tab: on attach it asks the application's screen injector to fill its fields,
 * then onCreateView sets the toolbar title, adds the account fragment once and fills a
 * RecyclerView with six fixed rows through ProductListAdapter. Row clicks come back to
 * onItemClicked, which either asks the host activity to show a settings page or starts a support
 * activity.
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
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;
import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;
import com.torrodex.decathlonconnect.screens.support.SupportGeonauteActivity;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile tab of the home screen: the account (AccountFragment) on top, then the settings rows
 * (main settings, about) and the assistance rows (help page, contact the support).
 */
public class SettingsFragment extends Fragment {
    public SettingsHomeViewModel viewModel;
    public ProductListAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection only happens when the application is a DecathlonConnectApplication; otherwise
        // viewModel stays null.
        Application application = requireActivity().getApplication();
        if (application instanceof DecathlonConnectApplication) {
            ((DecathlonConnectApplication) application).getScreenInjector().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings_home, container, false);
        ((DecathlonConnectToolbarCenterTitle) root.findViewById(R.id.toolbar)).setTitle(getString(R.string.home_products_profile_title));
        // After a configuration change the child fragment manager restores the AccountFragment by
        // itself, so adding only when the container is empty keeps a second copy out.
        if (getChildFragmentManager().findFragmentById(R.id.settings_account_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.settings_account_container, new AccountFragment()).commit();
        }
        RecyclerView list = root.findViewById(R.id.settings_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created anew on each onCreateView, replacing any earlier adapter.
        adapter = new ProductListAdapter(this::onItemClicked, null, null);
        List<ProductListData> rows = new ArrayList<>();
        // Six rows in this order, each wrapped with a null second value; the header items are rows
        // too and reach the default branch when clicked.
        for (ProductListCategoryItem item : new ProductListCategoryItem[]{ProductListCategoryItem.SETTINGS_HEADER, ProductListCategoryItem.MAIN_SETTINGS, ProductListCategoryItem.ABOUT,
                ProductListCategoryItem.ASSISTANCE_HEADER, ProductListCategoryItem.HELP, ProductListCategoryItem.CONTACT}) {
            rows.add(new ProductListData(item, null));
        }
        adapter.setItems(rows);
        list.setAdapter(adapter);
        return root;
    }

    public final void onItemClicked(ProductListCategoryItem item) {
        // The cast throws a ClassCastException if the fragment sits in any other activity, so row
        // clicks work only inside HomeTabHolderActivity.
        HomeTabHolderActivity host = (HomeTabHolderActivity) requireActivity();
        switch (item) {
            case MAIN_SETTINGS:
                host.showSettingsMain();
                break;
            case ABOUT:
                host.showAboutSettings();
                break;
            case HELP:
                // HELP passes the help URL string as an extra under the KEY_URL key for the
                // support activity to read.
                startActivity(new Intent(host, SupportGeonauteActivity.class)
                        .putExtra("com.torrodex.decathlonconnect.extra.KEY_URL", getString(R.string.support_geonaute_help_url)));
                break;
            case CONTACT:
                startActivity(new Intent(host, SupportExplanationActivity.class));
                break;
            default:
                // headers open nothing
                break;
        }
    }
}
