/*
 * Declares two empty interfaces, ICallBack and IMusicCallBack, with no methods.
 */
package com.vallelia.ble.callback;

/**
 * Operations on the watch's files and music. Registered with CallBackManager.
 */
public final class OperateCallBack {
    public interface ICallBack {
    }

    public interface IMusicCallBack {
    }
}
