package unnamed;

import com.instabug.library.Feature;

public abstract class InstabugUrls {

    public static boolean isSigningDisabled() {
        // True only when the flag is available and its state is not DISABLED.
        return FeaturesManager.getInstance().isFeatureAvailable("BE_DISABLE_SIGNING")
                && !(FeaturesManager.getInstance().getFeatureState("BE_DISABLE_SIGNING") == Feature.State.DISABLED);
    }

    /**
     * @param url The url to check
     * @return true if url is an Instabug url other than the features endpoint
     */
    public static boolean isTrackableUrl(final String url) {
        // Plain substring checks, so "/features" anywhere in the URL excludes it; a null URL
        // throws.
        return isInstabugUrl(url) && !isFeaturesUrl(url);
    }

    public static boolean isFeaturesUrl(final String url) {
        return url.contains("/features");
    }

    public static boolean isInstabugUrl(final String url) {
        return url.contains(ApiUrls.primaryBaseUrl)
                || url.contains(ApiUrls.secondaryBaseUrl)
                || url.contains("monitoring.instabug.com");
    }
}
