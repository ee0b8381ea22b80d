/*
 * Parcelable request describing a client's call into a service: ids, calling uid, package,
 * account, scopes, feature lists and flags. The constructor replaces null scopes, feature arrays
 * and extras with empty values, so readers need no null checks, and it picks where the account
 * comes from by version. Writing to a parcel is delegated to ServiceCreator, and CREATOR is also a
 * ServiceCreator.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class GmsServiceRequest extends AbstractParcelable
{
	/**
	 * Every request given null for these fields shares these arrays; a zero-length array has no
	 * elements to change, so sharing them has no side effects.
	 */
	public static final Scope [] EMPTY_SCOPES = new Scope [ 0 ];
	public static final VersionInfo[]        EMPTY_FEATURES = new VersionInfo[ 0 ];
	public static final Parcelable.Creator<GmsServiceRequest>    CREATOR        = new ServiceCreator();
	public final        int                          version;
	public final        int                          serviceId;
	
	public int          callingUid;
	public String       packageName;
	public IBinder      accountAccessor;
	public Scope[]      scopes;
	public Bundle       extraArgs;
	public Account      account;
	public VersionInfo[]    features;
	public VersionInfo[]    requiredFeatures;
	public boolean      autoAuth;
	public int          flags;
	public boolean      deferred;
	public String       attributionTag;
	
	public GmsServiceRequest(int version, int serviceId, int callingUid, String packageName, IBinder accountAccessor,
	                  Scope[] scopes, Bundle extraArgs, Account account, VersionInfo[] features, VersionInfo[] requiredFeatures,
	                  boolean autoAuth, int flags, boolean deferred, String attributionTag) {
		if (scopes == null) {
			scopes = EMPTY_SCOPES;
		}
		
		if (extraArgs == null) {
			extraArgs = new Bundle();
		}
		
		if (features == null) {
			features = EMPTY_FEATURES;
		}
		
		if (requiredFeatures == null) {
			requiredFeatures = EMPTY_FEATURES;
		}
		
		this.version = version;
		this.serviceId = serviceId;
		this.callingUid = callingUid;
		// A name equal to the constant is replaced by the literal itself, so the field then refers
		// to that string constant. Any other value, null included, is kept as given.
		if ("com.google.android.gms".equals(packageName)) {
			this.packageName = "com.google.android.gms";
		} else {
			this.packageName = packageName;
		}
		
		// Requests below version 2 resolve the account through the binder.
		if (version < 2) {
			// For versions below 2 the accountAccessor field stays null and the account argument
			// is ignored; the account comes from the binder when one was passed, else it is null.
			this.account = accountAccessor != null ? BinderUtils.getAccountSafely(ServiceInterface.Stub.asInterface(accountAccessor)) : null;
		} else {
			// From version 2 on, both the binder and the account are kept as passed.
			this.accountAccessor = accountAccessor;
			this.account = account;
		}
		
		this.scopes = scopes;
		this.extraArgs = extraArgs;
		this.features = features;
		this.requiredFeatures = requiredFeatures;
		this.autoAuth = autoAuth;
		this.flags = flags;
		this.deferred = deferred;
		this.attributionTag = attributionTag;
	}
	
	public final String getAttributionTag() {
		return this.attributionTag;
	}
	
	@Override
	public final void writeToParcel(Parcel out, int flags) {
		ServiceCreator.writeToParcel(this, out, flags);
	}
}
