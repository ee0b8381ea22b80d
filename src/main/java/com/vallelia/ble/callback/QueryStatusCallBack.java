/*
 * Declares an ICallBack without methods for listeners to implement.
 */
package com.vallelia.ble.callback;

/**
 * Answers to status queries. Registered with CallBackManager.
 */
public final class QueryStatusCallBack {
    public interface ICallBack {
    }
}
