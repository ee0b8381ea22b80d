package com.torrodex.decathlonconnect.utils.realm;

/**
 * Class that defines an exception for a realm model not found occurrence
 */
public final class RealmModelNotFoundException extends Exception {
}
