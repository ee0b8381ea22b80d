/*
 * Immutable record of the app and device details of a session, where os and device are required
 * and the other five fields may be null. The companion builds one from a SessionDataProvider, and
 * toQueryMap writes the fields into a caller-owned map under short keys. Both equals and hashCode
 * cover all seven fields, so two records with the same values act as the same map key.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SessionAppData {

    public final String appToken;
    public final String os;
    public final String device;
    public final String appVersion;
    public final String sdkVersion;
    public final String locale;
    public final String screenSize;

    public static final SessionAppDataFactory Companion = new SessionAppDataFactory(null);

    /**
     * Mutates and returns the same map. The os and device entries are always written because the
     * constructor rejects null for them; each other field is written only if it is non-null, so a
     * null appVersion leaves any existing av entry in place rather than removing it. Existing
     * entries under the same keys are overwritten.
     */
    public Map toQueryMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        map.put("os", this.os);
        map.put("de", this.device);
        String value = this.appVersion;
        if (value != null) {
            map.put("av", value);
        }

        value = this.sdkVersion;
        if (value != null) {
            map.put("sv", value);
        }

        value = this.appToken;
        if (value != null) {
            map.put("at", value);
        }

        value = this.locale;
        if (value != null) {
            map.put("lc", value);
        }

        value = this.screenSize;
        if (value != null) {
            map.put("sz", value);
        }

        return map;
    }

    public final String getAppToken() {
        return this.appToken;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getDevice() {
        return this.device;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getScreenSize() {
        return this.screenSize;
    }

    public SessionAppData(String appToken, String os, String device, String appVersion, String sdkVersion, String locale, String screenSize) {
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(device, "device");
        this.appToken = appToken;
        this.os = os;
        this.device = device;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.locale = locale;
        this.screenSize = screenSize;
    }

    @Override
    public String toString() {
        return "SessionAppData(appToken=" + this.appToken + ", os=" + this.os + ", device=" + this.device + ", appVersion=" + this.appVersion + ", sdkVersion=" + this.sdkVersion + ", locale=" + this.locale + ", screenSize=" + this.screenSize + ")";
    }

    @Override
    public int hashCode() {
        // Locals are reused: first and second hold the appToken and os terms, then are reassigned
        // to the appVersion and sdkVersion hashes. The result is a base-31 fold over the fields in
        // declaration order, with null counting as 0 and int overflow wrapping; for example, os
        // hashing to 5 with every other field null gives 5 times 31 to the fifth.
        String value = this.appToken;
        int first = value != null ? value.hashCode() : 0;
        value = this.os;
        int second = (value != null ? value.hashCode() : 0) + first * 31;
        value = this.device;
        int prefix = (value != null ? value.hashCode() : 0) + second * 31;
        value = this.appVersion;
        second = value != null ? value.hashCode() : 0;
        value = this.sdkVersion;
        first = value != null ? value.hashCode() : 0;
        value = this.locale;
        int localeHash = value != null ? value.hashCode() : 0;
        value = this.screenSize;
        int screenSizeHash = value != null ? value.hashCode() : 0;
        return (((prefix * 31 + second) * 31 + first) * 31 + localeHash) * 31 + screenSizeHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SessionAppData)) {
            return false;
        } else {
            SessionAppData other = (SessionAppData)o;
            // Fields are compared in declaration order with null-aware equality, returning false
            // at the first mismatch.
            if (!Intrinsics.areEqual(this.appToken, other.appToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.os, other.os)) {
                return false;
            } else if (!Intrinsics.areEqual(this.device, other.device)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appVersion, other.appVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sdkVersion, other.sdkVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.locale, other.locale)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.screenSize, other.screenSize);
            }
        }
    }

    public static final class SessionAppDataFactory {
        public final SessionAppData fromProvider(SessionDataProvider dataProvider) {
            // The provider getters are read into locals and then passed in constructor order; a
            // null os or device makes the constructor's check fail.
            Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
            String os = dataProvider.getOs();
            String appVersion = dataProvider.getAppVersion();
            String device = dataProvider.getDevice();
            String appToken = dataProvider.getAppToken();
            String sdkVersion = dataProvider.getSdkVersion();
            String locale = dataProvider.getLocale();
            String screenSize = dataProvider.getScreenSize();
            return new SessionAppData(appToken, os, device, appVersion, sdkVersion, locale, screenSize);
        }

        public SessionAppDataFactory() {
        }

        /**
         * The marker is ignored; Companion is created through this constructor with null.
         */
        public SessionAppDataFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
