/*
 * Checked exception carrying a required message and an Error category, no connection or not
 * authorized, kept in a public final field so handlers can branch on the cause.
 */
package com.torrodex.decathlonconnect.dependencies.synchronisationModule.throwables;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizationException extends Exception {

  public final Error error;

  public SynchronizationException(Error error, String message) {
    super(message);
    Intrinsics.checkNotNullParameter(error, "error");
    Intrinsics.checkNotNullParameter(message, "message");
    this.error = error;
  }

  public enum Error {
    NO_CONNECTION, NOT_AUTHORIZED;

    public static final Error[] allValues() {
      return new Error[]{NO_CONNECTION, NOT_AUTHORIZED};
    }
  }
}
