/*
 * Checked exception with only the implicit default constructor, so it carries no message or cause.
 */
package com.torrodex.decathlonconnect.data.utils;

public final class RealmModelNotFoundException extends Exception {
}
