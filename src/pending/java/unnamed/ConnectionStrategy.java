/*
 * Combines zone settings, string index lookup and token holding with a token setter; the nested
 * singleton Factory creates a SessionReplayConfig as the implementation.
 */
package unnamed;

public interface ConnectionStrategy extends ZoneSettings, StringIndexLookup, TokenHolder {
    public static final Factory FACTORY = Factory.INSTANCE;
    void setToken(String token);

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final ConnectionStrategy create() {
            return new SessionReplayConfig();
        }
    }
}
