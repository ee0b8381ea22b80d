/* Stand-in for the Zendesk Support SDK 5.x (com.zendesk:support, not served by Maven Central): only the members the app calls. It reaches no network; the ticket list it opens is empty. */
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public void setIdentity(Identity identity) {
    }
}
