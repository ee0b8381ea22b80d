/*
 * Four toggle-button states; getAll returns them in declaration order in a new array each call.
 */
package com.torrodex.decathlonconnect.views.buttons;

/*
 * Different states for toggle buttons.
 */
public enum ToggleState {
    DISABLED,
    PENDING,
    ENABLED,
    ERROR;

    public static final ToggleState[] getAll() {
        return new ToggleState[]{ToggleState.DISABLED, ToggleState.PENDING, ToggleState.ENABLED, ToggleState.ERROR};
    }
}
