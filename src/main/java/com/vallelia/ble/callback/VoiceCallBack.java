/*
 * Declares an empty ICallBack; a listener implements nothing.
 */
package com.vallelia.ble.callback;

/**
 * Voice data the watch sends. Registered with CallBackManager.
 */
public final class VoiceCallBack {
    public interface ICallBack {
    }
}
