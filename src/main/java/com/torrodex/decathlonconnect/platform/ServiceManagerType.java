/*
 * Names two service manager kinds, a music controller and notifications, in fixed order.
 */
package com.torrodex.decathlonconnect.platform;

public enum ServiceManagerType {

  IDO_MUSIC_CONTROLLER, NOTIFICATION;

  public static final ServiceManagerType[] allValues() {
    return new ServiceManagerType[]{IDO_MUSIC_CONTROLLER, NOTIFICATION};
  }
}
