/*
 * Holds two public strings, a track name and a singer name, both null until set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Track shown on the watch music screen.
 */
public class MusicControlInfo {
    public String musicName;
    public String singerName;
}
