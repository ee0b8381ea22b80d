/* Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging, not served by Maven Central): only the members the app's copy of its message model (unnamed/InAppMessage) uses. It shows no messages. */
package com.google.firebase.inappmessaging.model;

/** The kind of an in-app message; the copy only holds one, so no kind is named here. */
public enum MessageType {
}
