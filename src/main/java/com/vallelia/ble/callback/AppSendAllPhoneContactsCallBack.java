/*
 * Declares an empty ICallBack type; it carries no methods to implement.
 */
package com.vallelia.ble.callback;

/**
 * Result of sending the phone contacts to the watch. Registered with CallBackManager.
 */
public final class AppSendAllPhoneContactsCallBack {
    public interface ICallBack {
    }
}
