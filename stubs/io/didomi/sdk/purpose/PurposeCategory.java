/* Stand-in for the Didomi consent SDK 1.x (io.didomi.sdk:android, not served by Maven Central): only the members the app calls. It reaches no network and answers as when no consent notice is needed. */
package io.didomi.sdk.purpose;

/** A named group of purposes shown together in the consent notice. */
public class PurposeCategory {
}
