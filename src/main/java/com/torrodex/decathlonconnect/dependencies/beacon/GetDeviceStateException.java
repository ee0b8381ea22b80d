/*
 * Checked exception carrying no message or cause; callers must declare or catch it.
 */
package com.torrodex.decathlonconnect.dependencies.beacon;

public final class GetDeviceStateException extends Exception {

    public GetDeviceStateException() {
    }
}
