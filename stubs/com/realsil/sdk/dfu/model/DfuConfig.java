/* Stand-in for the Realsil (Realtek) DFU SDK (com.realsil.sdk, vendor jars only, not served by Maven Central): only the members the app's copies of its classes call, under the vendor jar's own (obfuscated) names. It reaches no device and no network. */
package com.realsil.sdk.dfu.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Carries no values: the copies only pass it through a binder. */
public class DfuConfig implements Parcelable {
    public static final Creator<DfuConfig> CREATOR = new Creator<DfuConfig>() {
        @Override
        public DfuConfig createFromParcel(Parcel parcel) {
            return new DfuConfig();
        }

        @Override
        public DfuConfig[] newArray(int size) {
            return new DfuConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
