/*
 * Marker checked exception with no message, cause or fields of its own.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

public final class LowBatteryException extends Exception {
}
