/*
 * Enumerates synchronization states, each with an integer code built by chaining from the previous
 * constant. The codes run consecutively from -1 upward in declaration order, so inserting or
 * reordering a constant shifts every later code. allValues repeats that order by hand and must be
 * kept in step.
 */
package com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SynchronizationStateType {
  SYNC_STATE_ERROR(-1),
  /**
   * Each later code is the previous constant's value plus one: ERROR is -1, IDLE 0, CONNECTING 1,
   * and so on up to DEVICE_IS_RECORDING at 14. Reading an earlier constant's field here works
   * because enum constants are built in declaration order, so that constant already exists.
   */
  SYNC_STATE_IDLE(SYNC_STATE_ERROR.value + 1),
  SYNC_STATE_CONNECTING(SYNC_STATE_IDLE.value + 1),
  SYNC_STATE_CONNECTED(SYNC_STATE_CONNECTING.value + 1),
  SYNC_STATE_SYNCHRONIZING(SYNC_STATE_CONNECTED.value + 1),
  SYNC_STATE_SUCCESS(SYNC_STATE_SYNCHRONIZING.value + 1),
  SYNC_STATE_PRE_UPGRADE(SYNC_STATE_SUCCESS.value + 1),
  SYNC_STATE_UPGRADING(SYNC_STATE_PRE_UPGRADE.value + 1),
  SYNC_STATE_SYNCHRONIZING_PROGRESS(SYNC_STATE_UPGRADING.value + 1),
  SYNC_STATE_FINALIZING(SYNC_STATE_SYNCHRONIZING_PROGRESS.value + 1),
  SYNC_STATE_OTA_MODE(SYNC_STATE_FINALIZING.value + 1),
  SYNC_STATE_DELETE_ACTIVITIES(SYNC_STATE_OTA_MODE.value + 1),
  SYNC_STATE_UPGRADING_PROGRESS(SYNC_STATE_DELETE_ACTIVITIES.value + 1),
  SYNC_STATE_PRE_SYNCHRONIZING(SYNC_STATE_UPGRADING_PROGRESS.value + 1),
  SYNC_STATE_MANUAL_CONNECT_REQUESTED(SYNC_STATE_PRE_SYNCHRONIZING.value + 1),
  SYNC_STATE_DEVICE_IS_RECORDING(SYNC_STATE_MANUAL_CONNECT_REQUESTED.value + 1);

  private final int value;

  /**
   * The companion has no state or methods of its own here; it is created once through the marker
   * overload.
   */
  public static final SynchronizationStateCompanion Companion = new SynchronizationStateCompanion(null);

  SynchronizationStateType(int value) {
    this.value = value;
  }

  public static final SynchronizationStateType[] allValues() {
    return new SynchronizationStateType[]{SYNC_STATE_ERROR, SYNC_STATE_IDLE, SYNC_STATE_CONNECTING, SYNC_STATE_CONNECTED, SYNC_STATE_SYNCHRONIZING, SYNC_STATE_SUCCESS, SYNC_STATE_PRE_UPGRADE, SYNC_STATE_UPGRADING, SYNC_STATE_SYNCHRONIZING_PROGRESS, SYNC_STATE_FINALIZING, SYNC_STATE_OTA_MODE, SYNC_STATE_DELETE_ACTIVITIES, SYNC_STATE_UPGRADING_PROGRESS, SYNC_STATE_PRE_SYNCHRONIZING, SYNC_STATE_MANUAL_CONNECT_REQUESTED, SYNC_STATE_DEVICE_IS_RECORDING};
  }

  public static final class SynchronizationStateCompanion {

    public SynchronizationStateCompanion() {
    }

    /**
     * Only delegates to the no-argument constructor; the marker argument is ignored.
     */
    public /* synthetic */ SynchronizationStateCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
