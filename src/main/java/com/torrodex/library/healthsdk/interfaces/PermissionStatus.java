/*
 * Two-valued enum, GRANTED or DENIED, holding no data or methods.
 */
package com.torrodex.library.healthsdk.interfaces;

public enum PermissionStatus { GRANTED, DENIED }
