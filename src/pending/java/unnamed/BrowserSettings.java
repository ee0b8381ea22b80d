/*
 * Immutable browser settings: a browser matcher, a fallback launcher and an enabled flag, made
 * through Builder. DEFAULT is what an untouched builder produces. Only the matcher has a checked
 * setter; the other builder fields are public and keep their defaults unless assigned directly.
 */
package unnamed;

public class BrowserSettings {
    public static final BrowserSettings DEFAULT = new Builder().build();
    public final BrowserSelector browserMatcher;
    public final FallbackLauncher fallbackLauncher;
    public final boolean enabled;

    public static class Builder {
        public BrowserSelector browserMatcher = BrowserMatchers.DEFAULT;
        public FallbackLauncher fallbackLauncher = HttpsUrlConnectionOpener.INSTANCE;
        public boolean enabled = false;

        public Builder setBrowserMatcher(BrowserSelector browserMatcher) {
            // Rejects null here, so a matcher set through this method is never null at build time.
            AppAuthPreconditions.checkNotNull(browserMatcher, "browserMatcher cannot be null");
            this.browserMatcher = browserMatcher;
            return this;
        }

        public BrowserSettings build() {
            // Boxes enabled to a Boolean to match the constructor, which unboxes it again.
            return new BrowserSettings(this.browserMatcher, this.fallbackLauncher, Boolean.valueOf(this.enabled));
        }
    }

    public BrowserSelector getBrowserMatcher() {
        return this.browserMatcher;
    }

    public FallbackLauncher getFallbackLauncher() {
        return this.fallbackLauncher;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Unboxes enabled, so a null Boolean throws NullPointerException.
     */
    public BrowserSettings(BrowserSelector browserMatcher, FallbackLauncher fallbackLauncher, Boolean enabled) {
        this.browserMatcher = browserMatcher;
        this.fallbackLauncher = fallbackLauncher;
        this.enabled = enabled.booleanValue();
    }
}
