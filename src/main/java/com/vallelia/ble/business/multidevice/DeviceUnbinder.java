/*
 * Unbinds a device by address and reports the result to the listener, passing back the address.
 * With no last connected device it fails at once. Any other device only has its config,
 * preferences and store entry cleared, then succeeds. The last connected device is unbound over
 * BLE: a registered unbind callback and a main-thread timeout race, and each side cancels the
 * other.
 */
package com.vallelia.ble.business.multidevice;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.store.DeviceSpStore;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.UnbindCallBack;
import com.vallelia.ble.data.storage.device.DeviceConfigStore;
import com.vallelia.ble.data.storage.device.DeviceStoreManager;
import com.vallelia.ble.BLEManager;

public class DeviceUnbinder {
    private static void clearDeviceData(String deviceAddress) {
        DeviceConfigStore.forDevice(deviceAddress).clear();
        DeviceSpStore.getInstance(deviceAddress).clear();
        DeviceStoreManager.getInstance().removeDevice(deviceAddress);
    }

    public static void unbindDevice(String deviceAddress, ICommonListener listener) {
        // Only the last connected device needs a BLE unbind, so this decides the branch.
        BLEDevice connectedDevice = LocalDataManager.getLastConnectedDeviceInfo();
        if (connectedDevice == null) {
            listener.onFailed(deviceAddress);
            return;
        }

        if (deviceAddress.equals(connectedDevice.mDeviceAddress)) {
            unbindConnectedDevice(deviceAddress, listener);
        } else {
            clearDeviceData(deviceAddress);
            listener.onSuccess(deviceAddress);
        }
    }

    private static void unbindConnectedDevice(String deviceAddress, ICommonListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());

        UnbindCallBack.ICallBack callback = new UnbindCallBack.ICallBack() {
            @Override
            public void onSuccess() {
                // On a confirmed unbind the stored current address is cleared.
                DeviceSpStore.getInstance().setCurrentAddress("");
                CallBackManager.getInstance().removeUnbindCallBack(this);
                listener.onSuccess(deviceAddress);
                // Removing pending handler work cancels the timeout, so no failure follows the
                // success.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onFailed() {
                CallBackManager.getInstance().removeUnbindCallBack(this);
                listener.onFailed(deviceAddress);
                handler.removeCallbacksAndMessages(null);
            }
        };
        // Registered before the unbind starts, so an early reply is not missed.
        CallBackManager.getInstance().addUnbindCallBack(callback);
        BLEManager.unbind();

        // Report failure if the device does not answer within 10 seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback is unregistered first, so a late reply cannot report a second
                // result.
                CallBackManager.getInstance().removeUnbindCallBack(callback);
                listener.onFailed(deviceAddress);
            }
        }, 10000);
    }
}
