/*
 * Holds the app token, OS version, SDK version and free memory of a session. It is built either
 * directly or through the nested fluent Builder, and renders these values as a multi-line text
 * block.
 */
package unnamed;

public class SessionInfo {

    public String appToken;
    public String osVersion;
    public String sdkVersion;
    public long freeMemory;

    public SessionInfo(String appToken, String osVersion, String sdkVersion, long freeMemory) {
        this.appToken = appToken;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.freeMemory = freeMemory;
    }

    public String getAppToken() {
        return appToken;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String toString() {
        // The text starts with a newline and ends with a blank line, so consecutive entries stay
        // visually apart; null fields print as the word null.
        return "\n" + "session started" + "\n" +
                "AppToken: " + getAppToken() + "\n" +
                "OS Version: " + getOsVersion() + "\n" +
                "sdk version: " + getSdkVersion() + "\n" +
                "free memory: " + getFreeMemory() +
                "\n\n";
    }

    /**
     * Setters return the builder for chaining and can be called in any order; unset strings stay
     * null and freeMemory stays 0 in the built object.
     */
    public static class Builder {
        public String appToken;
        public String osVersion;
        public String sdkVersion;
        public long freeMemory;

        public Builder setFreeMemory(long freeMemory) {
            this.freeMemory = freeMemory;
            return this;
        }

        public Builder setAppToken(String appToken) {
            this.appToken = appToken;
            return this;
        }

        /**
         * Each call creates a new SessionInfo from the current values, so one builder can produce
         * several snapshots.
         */
        public SessionInfo build() {
            return new SessionInfo(appToken, osVersion, sdkVersion, freeMemory);
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }
    }
}
