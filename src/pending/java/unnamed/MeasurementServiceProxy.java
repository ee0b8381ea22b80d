/*
 * Client-side Binder proxy for a remote measurement service, identified by the interface
 * descriptor passed to the base class. Each method obtains a data parcel, writes its arguments in
 * a fixed order and sends it under a fixed transaction code. Calls with no result use transact.
 * Calls with a result use transactWithReply, read the reply and recycle it before returning. The
 * remote side reads arguments in the same order, so reordering the writes or changing a code
 * breaks the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseRemoteProxy implements RemoteReporter {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        // Sends the metadata alone under code 4, and no reply is read.
        ParcelHelper.writeParcelable(data, appMetadata);
        transact(4, data);
    }

    @Override
    public final List<UserAttribute> getUserProperties(String str, String str2, boolean z, AppMetadata appMetadata) throws RemoteException {
        // Writes both strings, the flag and the metadata, in that order, then builds a typed
        // UserAttribute list from the code 14 reply.
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelHelper.writeBoolean(data, z);
        ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactWithReply(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        // The reply is recycled only after the list has been read out of it, and it must not be
        // used afterwards.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logAppUninstall(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        transact(18, data);
    }

    @Override
    public final void setConsent(Bundle bundle, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        // The bundle is written before the metadata; code 19.
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, appMetadata);
        transact(19, data);
    }

    @Override
    public final void onAppOpen(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        transact(20, data);
    }

    @Override
    public final byte[] batchEvents(SyncRequest syncRequest, String str) throws RemoteException {
        Parcel data = obtainData();
        // Request first, then the string; the result is the raw byte array read from the code 9
        // reply.
        ParcelHelper.writeParcelable(data, syncRequest);
        data.writeString(str);
        Parcel reply = transactWithReply(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        // Reads a single string back from the code 11 reply.
        Parcel reply = transactWithReply(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void logEvent(SyncRequest syncRequest, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, syncRequest);
        ParcelHelper.writeParcelable(data, appMetadata);
        // Request before metadata under code 1, with no reply.
        transact(1, data);
    }

    @Override
    public final void onDeviceStart(AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appMetadata);
        transact(6, data);
    }

    @Override
    public final void logEventOnTime(long j, String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        // The long goes first, then the three strings, each written directly on the parcel; code
        // 10.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        transact(10, data);
    }

    @Override
    public final void setUserAttribute(UserAttribute userAttribute, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, userAttribute);
        ParcelHelper.writeParcelable(data, appMetadata);
        transact(2, data);
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalUserProperties(String str, String str2, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        data.writeString(str);
        data.writeString(str2);
        ParcelHelper.writeParcelable(data, appMetadata);
        Parcel reply = transactWithReply(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ConditionalUserProperty> getUserPropertiesAcrossApps(String str, String str2, String str3) throws RemoteException {
        Parcel data = obtainData();
        // The first string slot is written as null rather than str, so only str2 and str3 carry
        // values. The code 17 reply becomes a list of ConditionalUserProperty.
        data.writeString((String) null);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = transactWithReply(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<UserAttribute> getUserPropertiesByOrigin(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel data = obtainData();
        // Same null first slot, followed by str2, str3 and the flag; the code 15 reply yields
        // UserAttribute entries.
        data.writeString((String) null);
        data.writeString(str2);
        data.writeString(str3);
        ParcelHelper.writeBoolean(data, z);
        Parcel reply = transactWithReply(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException {
        Parcel data = obtainData();
        // Property before metadata under code 12, with no reply.
        ParcelHelper.writeParcelable(data, conditionalUserProperty);
        ParcelHelper.writeParcelable(data, appMetadata);
        transact(12, data);
    }
}
