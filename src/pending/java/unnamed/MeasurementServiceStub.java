/*
 * Serves Binder transactions for the measurement service interface. handleTransaction switches on
 * the transaction code, reads the arguments from the incoming Parcel in a fixed order and calls
 * the matching service method. It then writes to the reply Parcel. Each handled code writes
 * writeNoException before any result, so the client checks for success before reading the payload.
 * An unknown code returns false, which tells the caller the code was not handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public abstract class MeasurementServiceStub extends BinderStub implements RemoteReporter {
    public MeasurementServiceStub() {
        // Descriptor string naming the remote interface that this stub serves.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 3 and 8 have no case and fall to default like any other unknown code.
        switch (code) {
            case 1:
                // Reads must follow the order in which the client wrote the arguments: the event
                // first, then the app data; swapping them would misread the Parcel.
                SyncRequest event = ParcelReader.readTyped(data, SyncRequest.CREATOR);
                Parcelable.Creator<AppData> creator = AppData.CREATOR;
                AppData appData = ParcelReader.readTyped(data, creator);
                // A void call, so the reply carries only the no-exception marker.
                logEvent(event, appData);
                reply.writeNoException();
                return true;
            case 2:
                UserAttribute userAttribute = ParcelReader.readTyped(data, UserAttribute.CREATOR);
                AppData appData2 = ParcelReader.readTyped(data, AppData.CREATOR);
                setUserAttribute(userAttribute, appData2);
                reply.writeNoException();
                return true;
            case 4:
                AppData appData3 = ParcelReader.readTyped(data, AppData.CREATOR);
                notifyAppLaunch(appData3);
                reply.writeNoException();
                return true;
            case 5:
                // Unlike code 1, this call takes two plain strings after the event instead of app
                // data.
                SyncRequest eventParcel = ParcelReader.readTyped(data, SyncRequest.CREATOR);
                String appId = data.readString();
                String origin = data.readString();
                logEventForApp(eventParcel, appId, origin);
                reply.writeNoException();
                return true;
            case 6:
                AppData appData4 = ParcelReader.readTyped(data, AppData.CREATOR);
                notifyAppUpdate(appData4);
                reply.writeNoException();
                return true;
            case 7:
                AppData appData5 = ParcelReader.readTyped(data, AppData.CREATOR);
                // The flag comes after the app data, so it must be read in that position.
                boolean includeAllAttributes = ParcelReader.readBoolean(data);
                List attributes = getUserAttributes(appData5, includeAllAttributes);
                reply.writeNoException();
                // The list is written after the no-exception marker; Parcel.writeTypedList writes
                // a length of -1 for a null list, so the client reads null rather than an empty
                // list.
                reply.writeTypedList(attributes);
                return true;
            case 9:
                SyncRequest event2 = ParcelReader.readTyped(data, SyncRequest.CREATOR);
                String eventAppId = data.readString();
                // The event is encoded for the given app id and returned as raw bytes.
                byte[] encoded = encodeEvent(event2, eventAppId);
                reply.writeNoException();
                // writeByteArray also encodes null as length -1, so a null result reaches the
                // client as null.
                reply.writeByteArray(encoded);
                return true;
            case 10:
                // The timestamp is read first, then exactly three strings, in this order.
                long timestamp = data.readLong();
                String screenName = data.readString();
                String screenClass = data.readString();
                String screenAppId = data.readString();
                setCurrentScreen(timestamp, screenName, screenClass, screenAppId);
                reply.writeNoException();
                return true;
            case 11:
                AppData appData9 = ParcelReader.readTyped(data, AppData.CREATOR);
                String instanceId = getAppInstanceId(appData9);
                reply.writeNoException();
                // writeString accepts null, so a missing instance id is passed through as null.
                reply.writeString(instanceId);
                return true;
            case 12:
                ConditionalUserPropertyParcel conditionalUserPropertyParcel = ParcelReader.readTyped(data, ConditionalUserPropertyParcel.CREATOR);
                AppData appData10 = ParcelReader.readTyped(data, AppData.CREATOR);
                setConditionalUserProperty(conditionalUserPropertyParcel, appData10);
                reply.writeNoException();
                return true;
            case 13:
                ConditionalUserPropertyParcel conditionalUserPropertyParcel2 = ParcelReader.readTyped(data, ConditionalUserPropertyParcel.CREATOR);
                // The app-free variant: only the property is read, with no app data after it.
                setConditionalUserPropertyForApp(conditionalUserPropertyParcel2);
                reply.writeNoException();
                return true;
            case 14:
                // Two strings and a flag come before the app data here, while code 15 reads an app
                // id string and no app data at all.
                String prefix = data.readString();
                String name = data.readString();
                boolean includeAll = ParcelReader.readBoolean(data);
                Parcelable.Creator<AppData> creator2 = AppData.CREATOR;
                AppData appData6 = ParcelReader.readTyped(data, creator2);
                List matchingAttributes = queryUserAttributes(prefix, name, includeAll, appData6);
                reply.writeNoException();
                reply.writeTypedList(matchingAttributes);
                return true;
            case 15:
                String queryAppId = data.readString();
                String queryPrefix = data.readString();
                String queryName = data.readString();
                boolean includeAllForApp = ParcelReader.readBoolean(data);
                // Returns matches for the given app id instead of for a parceled app data.
                List appAttributes = queryUserAttributesForApp(queryAppId, queryPrefix, queryName, includeAllForApp);
                reply.writeNoException();
                reply.writeTypedList(appAttributes);
                return true;
            case 16:
                String propertyPrefix = data.readString();
                String propertyName = data.readString();
                AppData appData11 = ParcelReader.readTyped(data, AppData.CREATOR);
                // The two strings come before the app data, the reverse of the order in code 12.
                List properties = queryConditionalUserProperties(propertyPrefix, propertyName, appData11);
                reply.writeNoException();
                reply.writeTypedList(properties);
                return true;
            case 17:
                String propertyAppId = data.readString();
                String propertyAppPrefix = data.readString();
                String propertyAppName = data.readString();
                // Three strings and no app data, the per-app form of code 16.
                List appProperties = queryConditionalUserPropertiesForApp(propertyAppId, propertyAppPrefix, propertyAppName);
                reply.writeNoException();
                reply.writeTypedList(appProperties);
                return true;
            case 18:
                AppData appData7 = ParcelReader.readTyped(data, AppData.CREATOR);
                resetAppData(appData7);
                reply.writeNoException();
                return true;
            case 19:
                // The Bundle goes through the same typed reader as the parcelable arguments,
                // followed by the app data.
                Bundle parameters = ParcelReader.readTyped(data, Bundle.CREATOR);
                AppData appData12 = ParcelReader.readTyped(data, AppData.CREATOR);
                setDefaultEventParameters(parameters, appData12);
                reply.writeNoException();
                return true;
            case 20:
                AppData appData8 = ParcelReader.readTyped(data, AppData.CREATOR);
                updateConsent(appData8);
                reply.writeNoException();
                return true;
            default:
                // An unmatched code writes nothing to the reply.
                return false;
        }
    }
}
