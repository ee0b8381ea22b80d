/*
 * Its ICallBack has no methods, so implementers override nothing.
 */
package com.vallelia.ble.callback;

/**
 * Phone message notices forwarded to the watch. Registered with CallBackManager.
 */
public final class PhoneMsgNoticeCallBack {
    public interface ICallBack {
    }
}
