/*
 * Acts as TCFv2 consent storage that keeps nothing: the constructor logs that support is off,
 * getVersion still reports 2, getConsentString returns null and the setters store nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import java.util.List;

/**
 * No-op TCFv2 support, used when TCFv2 support is not enabled.
 */
public final class DisabledTcfV2Support implements TcfSupport {

    public DisabledTcfV2Support() {
        ConsentLog.log("Not enabling support for TCFv2", null, 2, null);
    }

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public String getConsentString(SharedPreferences sharedPreferences) {
        // The preferences argument is never read, but it must still be non-null or
        // checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return null;
    }

    @Override
    public void setEnabled(SharedPreferences sharedPreferences, boolean isEnabled) {
    }

    @Override
    public void clear(SharedPreferences sharedPreferences) {
    }

    @Override
    public void storeConsent(SharedPreferences sharedPreferences, int userDecision, int affectedPartnerCount, ConsentStatus consent, ConsentConfig appConfiguration, final CacheSettings vendorList, List<PublisherRestriction> publisherRestrictions, String languageCode) {
        // Only these four arguments are checked for null; sharedPreferences and consent are not,
        // and nothing is written.
        Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
        Intrinsics.checkNotNullParameter(vendorList, "vendorList");
        Intrinsics.checkNotNullParameter(publisherRestrictions, "publisherRestrictions");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
    }
}
