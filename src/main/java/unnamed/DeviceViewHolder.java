/*
 * Fills a device-update list row from a UserDeviceSdk: its image, its upper-cased full name inside
 * the update-available string, whether the row is enabled, and a click handler that passes the
 * device to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.util.Locale;

public final class DeviceViewHolder extends DashboardWidgetAdapter.DefaultViewHolder {
    public final DeviceUpdateItemBinding binding;
    public DeviceViewHolder(DeviceUpdateItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Forwards the clicked device to the listener and ignores the view argument.
     */
    public static final void handleClick(DeviceUpdateListener listener, UserDeviceSdk userDeviceSdk, View view) {
        listener.onDeviceUpdateClicked(userDeviceSdk);
    }
    public final void bind(Context context, UserDeviceSdk userDeviceSdk, DeviceUpdateListener listener, boolean enabled) {
        DeviceUpdateItemBinding binding = this.binding;
        // A disabled row is also made unfocusable, but the click listener is still attached
        // further down.
        binding.getRoot().setEnabled(enabled);
        binding.getRoot().setFocusable(enabled);
        binding.deviceImage.setImageResource(userDeviceSdk.getAppModel().getImageRes());
        TextView label = binding.deviceLabel;

        String fullName = userDeviceSdk.getAppModel().getFullName(context);
        String name;
        // Upper-casing uses the device's default locale, so the label can differ by language, for
        // example the Turkish dotted i.
        name = fullName.toUpperCase(Locale.getDefault());
        label.setText(context.getString(R.string.generic_update_device_available, new Object[]{name}));

        // Each bind replaces the previous listener, so a reused holder reports only the device it
        // was last bound to.
        binding.getRoot().setOnClickListener(view -> handleClick(listener, userDeviceSdk, view));
    }
}
