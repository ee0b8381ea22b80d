/*
 * Single-method listener given a DeviceChangedPara; onChanged has no default, so every implementer
 * must supply it.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.DeviceChangedPara;

/**
 * Parameter changes the watch notifies (e.g. the end of its disk defragmentation). Registered with
 * CallBackManager.
 */
public final class DeviceParaChangedCallBack {
    public interface ICallBack {
        void onChanged(DeviceChangedPara deviceChangedPara);
    }
}
