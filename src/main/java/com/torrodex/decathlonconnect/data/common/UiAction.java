/*
 * Enum of UI actions, holding just the no-action value.
 */
package com.torrodex.decathlonconnect.data.common;

public enum UiAction {
    UI_NO_ACTION
}
