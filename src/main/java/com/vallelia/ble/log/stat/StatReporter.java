/*
 * Public entry points that each pair one scan or connection outcome with its StatLogFactory item
 * and pass that item to StatEventSender.send. Each report makes one call. reportNothing has an
 * empty body and sends nothing.
 */
package com.vallelia.ble.log.stat;

import com.vallelia.ble.event.stat.one.StatEventSender;

public class StatReporter {


    //============================ 自动连接的各种情况 ======================
    //成功
    public static void reportAutoConnectSuccess(){
        StatEventSender.send(StatLogFactory.createAutoSuccessLog());
    }

    //什么都不上传
    public static void reportNothing(){

    }

    //创建时上报自动连接超时
    public StatReporter(){
        // Constructing a StatReporter sends an auto-connect timeout log as a side effect, so every
        // new instance produces one report. No static method in this class sends that timeout log.
        StatEventSender.send(StatLogFactory.createAutoTimeoutLog());
    }

    //失败
    public static void reportAutoConnectFailed(String failedCause){
        StatEventSender.send(StatLogFactory.createAutoFailedLog(failedCause));
    }

    //失败 且 马上断线
    public static void reportAutoDisconnect(String disconnectCause){
        // The cause text is passed through unchanged; the factory appends the
        // AlarmSettingsViewModel.getTimeText() value.
        StatEventSender.send(StatLogFactory.createAutoDisconnectLog(disconnectCause));


    }

//============================ 用户连接的各种情况 ======================

    //成功
    public static void reportUserConnectSuccess(){
        StatEventSender.send(StatLogFactory.createUserSuccessLog());
    }

    //超时
    public static void reportUserConnectTimeout(){
        StatEventSender.send(StatLogFactory.createUserTimeoutLog());
    }

    //失败
    public static void reportUserConnectFailed(String failedCause){
        StatEventSender.send(StatLogFactory.createUserFailedLog(failedCause));
    }

    //失败 且 马上断线
    public static void reportUserDisconnect(String disconnectCause){
        StatEventSender.send(StatLogFactory.createUserDisconnectLog(disconnectCause));

    }

    //============================ 扫描的各种情况 ======================

    //未扫描到任何设备
    public static void reportScanNoDevice(){
        StatEventSender.send(StatLogFactory.createScanNoDeviceLog());
    }

    //未扫描到目标设备
    public static void reportScanNoTarget(){
        StatEventSender.send(StatLogFactory.createScanNoTargetLog());
    }

    //扫描成功
    public static void reportScanSuccess(){
        StatEventSender.send(StatLogFactory.createScanSuccessLog());
    }

}
