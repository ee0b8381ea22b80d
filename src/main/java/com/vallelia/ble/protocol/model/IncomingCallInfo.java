/*
 * Holds two public strings, a name and a number, both null until set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Caller shown on the watch during an incoming call.
 */
public class IncomingCallInfo {
    public String name;
    public String phoneNumber;
}
