/*
 * Two-valued enum, READ or WRITE, holding no data or methods.
 */
package com.torrodex.library.healthsdk.interfaces;

public enum PermissionType { READ, WRITE }
