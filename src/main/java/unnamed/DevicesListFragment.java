/*
 * Injection fills the dependencies on attach, onCreateView builds the list with a
 * ProductListAdapter, and each onResume reads the account's devices, maps them to rows off the
 * main thread and hands them to the adapter; onPause disposes that read. Adapter taps come back to
 * openDevice and addDevice.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The devices tab of the home screen: its toolbar and the list of the user's devices, read from
 * the account's device store; a device opens its product page, the last row pairs a new one.
 */
public class DevicesListFragment extends BaseFragment {

    public FragmentDevicesListBinding binding;
    public DatabaseDeviceManager databaseDeviceManager;
    public AccountProvider preferencesAccountManager;
    public PreferencesAppManager preferencesAppManager;
    public FirebaseAnalyticsManager firebaseAnalyticsManager;
    public NotificationScheduler bluetoothStateCentralizer;
    public ProductListAdapter adapter;
    /**
     * The current device read; replaced on each onResume.
     */
    public Disposable loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Application application = requireActivity().getApplication();
        // Only a DecathlonConnectApplication injects; under any other Application every injected
        // field stays null.
        if (application instanceof DecathlonConnectApplication) {
            ((DecathlonConnectApplication) application).getScreenInjector().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDevicesListBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle(getString(R.string.home_products_devices_title));
        binding.devicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Method references are handed over as Kotlin callbacks, which is why openDevice and
        // addDevice return Unit.
        adapter = new ProductListAdapter(getBaseActivity(), preferencesAppManager, firebaseAnalyticsManager, bluetoothStateCentralizer, this::openDevice, this::addDevice);
        binding.devicesList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed on every resume and disposed on pause, so returning from pairing or a product
        // page reads the devices again, with the account id taken at resume time. A failed read is
        // only logged and the list keeps its previous rows.
        loading = databaseDeviceManager.getDevices(preferencesAccountManager.getAccountId())
                .map(this::toRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setItems, error -> Logger.logThrowable("DevicesListFragment", "loading devices", error));
    }

    @Override
    public void onPause() {
        if (loading != null) {
            loading.dispose();
        }
        super.onPause();
    }

    /**
     * Keeps the order of the list read, one CONNECTED_PRODUCTS row per device, then always one
     * ADD_PRODUCT row with no device last; e.g. two devices give three rows, none gives just the
     * add row.
     */
    public final List<ProductListData> toRows(List<UserDeviceSdk2> devices) {
        List<ProductListData> rows = new ArrayList<>();
        for (UserDeviceSdk2 device : devices) {
            rows.add(new ProductListData(ProductListCategoryItem.CONNECTED_PRODUCTS, DeviceEntityMapper.COMPANION.toSdk(device)));
        }
        rows.add(new ProductListData(ProductListCategoryItem.ADD_PRODUCT, null));
        return rows;
    }

    public final Unit addDevice() {
        // Opens product selection for pairing; no result is awaited, and the next onResume reloads
        // the list.
        startActivity(new Intent(getContext(), PairingSelectProductActivity.class));
        return Unit.INSTANCE;
    }

    public final Unit openDevice(UserDeviceSdk device) {
        // Outside HomeTabHolderActivity the tap does nothing.
        if (getActivity() instanceof HomeTabHolderActivity) {
            ((HomeTabHolderActivity) getActivity()).showProductSettings(device);
        }
        return Unit.INSTANCE;
    }
}
