/*
 * Holds a public int type and three strings for name, number and text, all unset by default.
 */
package com.vallelia.ble.protocol.model;

/**
 * Notification sent to the watch: message type, sender name and number, text.
 */
public class NewMessageInfo {
    public int type;
    public String name;
    public String number;
    public String content;
}
