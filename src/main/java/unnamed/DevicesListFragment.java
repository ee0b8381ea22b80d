package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrodex.decathlonconnect.R;

/**
 * The devices tab of the home screen: its toolbar and the list of the user's devices.
 */
public class DevicesListFragment extends BaseFragment {

    public FragmentDevicesListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDevicesListBinding.inflate(inflater, container, false);
        binding.toolbar.setTitle(getString(R.string.home_products_devices_title));
        binding.devicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }
}
