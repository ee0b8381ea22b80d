package dec.geo.sdk.businesslayer.device;

import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;

/**
 * Interface defined to declare methods that should be implemented by different business levels
 * interfaces.
 */

public interface IBuisinessCommandControl {
    /**
     * Gets activity.
     *
     * @param position the position
     * @return the activity
     * @throws NoSuchMethodForThisDeviceException the no such method for this device exception
     */
    SdkActivity getActivity(int position) throws NoSuchMethodForThisDeviceException;
}
