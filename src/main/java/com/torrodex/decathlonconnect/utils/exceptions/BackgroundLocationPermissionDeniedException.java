/*
 * Checked exception that records whether background location permission was refused for good.
 * equals and hashCode depend only on that flag, so two instances with the same flag compare equal
 * regardless of message or stack trace.
 */
package com.torrodex.decathlonconnect.utils.exceptions;

public final class BackgroundLocationPermissionDeniedException extends Exception {
  public final boolean isPermanentlyDenied;

  public BackgroundLocationPermissionDeniedException(boolean isPermanentlyDenied) {
    this.isPermanentlyDenied = isPermanentlyDenied;
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof BackgroundLocationPermissionDeniedException) && this.isPermanentlyDenied == ((BackgroundLocationPermissionDeniedException) obj).isPermanentlyDenied;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Maps true to 1 and false to 0, which keeps the hash consistent with equals on the single
    // flag.
    boolean denied = this.isPermanentlyDenied;
    if (denied) {
      return 1;
    }
    return denied ? 1 : 0;
  }

  @Override
  public String toString() {
    return "BackgroundLocationPermissionDeniedException(isPermanentlyDenied=" + this.isPermanentlyDenied + ")";
  }
}
