/*
 * Four plain result constants, STATUS_SUCCESSFUL first and STATUS_UNKNOWN last.
 */
package com.torrodex.library.healthsdk.interfaces;

public enum ResultStatusCode { STATUS_SUCCESSFUL, STATUS_FAILED, STATUS_INVALID_INPUT_DATA, STATUS_UNKNOWN }
