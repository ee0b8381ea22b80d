/* Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served by Maven Central): only the members the app calls. It shows no messages; it keeps the two switches the consent listener sets. */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    /**
     * This setter and setMessagesSuppressed ignore their argument, which Firebase applies.
     */
    public void setAutomaticDataCollectionEnabled(Boolean enabled) {
    }

    public void setMessagesSuppressed(Boolean suppressed) {
    }
}
