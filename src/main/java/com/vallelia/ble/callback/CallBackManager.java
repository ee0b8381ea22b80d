/*
 * Keeps one process-wide registry of listener lists, one ArrayList per event kind, reached through
 * the lazily created object returned by getInstance. Callers register and unregister through the
 * add and remove pairs, and code that raises an event fetches a snapshot through the matching get
 * method and iterates that copy. The live lists are therefore touched only by add, remove and the
 * copying getters. runOnMainThread moves work onto the Android main thread through a Handler built
 * on the main Looper, or runs it inline when the caller is already there. CallBackDispatcher
 * combines the two pieces: it requests a main-thread run and then walks the snapshot of
 * dispatchListeners.
 */
package com.vallelia.ble.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 回调管理器
 */
final public class CallBackManager {

    /**
     * Every registry list is created at construction and never reassigned, so a getter on an empty
     * registry returns an empty list rather than null. Each list keeps registration order, which
     * is the order a caller walking the snapshot notifies in.
     */
    private List<ScanCallBack.ICallBack> scanCallBacks = new ArrayList<>();
    private List<ConnectCallBack.ICallBack> connectCallBacks = new ArrayList<>();
    private List<SettingCallBack.ICallBack> settingCallBacks = new ArrayList<>();
    private List<BindCallBack.ICallBack> bindCallBacks = new ArrayList<>();
    private List<UnbindCallBack.ICallBack> unbindCallBacks = new ArrayList<>();
    private List<AppExchangeDataCallBack.ICallBack> appExchangeDataCallBacks = new ArrayList<>();
    private List<DeviceExchangeDataCallBack.ICallBack> deviceExchangeDataCallBacks = new ArrayList<>();
    private List<AppSendDataCallBack.ICallBack> appSendDataCallBacks = new ArrayList<>();
    private List<AppSendAllPhoneContactsCallBack.ICallBack> appSendAllPhoneContactsCallBacks = new ArrayList<>();
    private List<BloodPressureMeasureCallBack.ICallBack> bloodPressureMeasureCallBacks = new ArrayList<>();
    private List<AppControlDeviceCallBack.ICallBack> appControlDeviceCallBacks = new ArrayList<>();
    private List<DeviceControlAppCallBack.ICallBack> deviceControlAppCallBacks = new ArrayList<>();
    private List<GetDeviceInfoCallBack.ICallBack> getDeviceInfoCallBacks = new ArrayList<>();
    private List<PhoneMsgNoticeCallBack.ICallBack> phoneMsgNoticeCallBacks = new ArrayList<>();
    /**
     * Health, activity and config sync listeners live in three separate lists even though their
     * interfaces are nested in the same SyncCallBack type, so registering for one kind does not
     * register for the others.
     */
    private List<SyncCallBack.IHealthCallBack> syncHealthCallBacks = new ArrayList<>();
    private List<SyncCallBack.IActivityCallBack> syncActivityCallBacks = new ArrayList<>();
    private List<SyncCallBack.IConfigCallBack> syncConfigCallBacks = new ArrayList<>();
    private List<RebootCallback.ICallBack> rebootCallBacks = new ArrayList<>();
    private List<EnterDfuModeCallback.ICallBack> enterDfuModeCallBacks = new ArrayList<>();
    private List<QueryStatusCallBack.ICallBack> queryStatusCallBacks = new ArrayList<>();
    private List<DeviceGattCallBack.ICallBack> deviceGattCallBacks = new ArrayList<>();
    private List<OtherProtocolCallBack.ICallBack> otherProtocolCallBacks = new ArrayList<>();
    private List<SyncV3CallBack.ICallBack> syncV3CallBacks = new ArrayList<>();
    private List<GetDeviceParaCallBack.ICallBack> getDeviceParaCallBacks = new ArrayList<>();
    private List<DeviceParaChangedCallBack.ICallBack> deviceParaChangedCallBacks = new ArrayList<>();
    private List<DeviceResponseCommonCallBack.ICallBack> deviceResponseCommonCallBacks = new ArrayList<>();
    private List<VoiceCallBack.ICallBack> voiceCallBacks = new ArrayList<>();
    private List<DeviceLogCallBack.ICallBack> deviceLogCallBacks = new ArrayList<>();
    private List<V3AppExchangeDataCallBack.ICallBack> v3AppExchangeDataCallBacks = new ArrayList<>();
    /**
     * These two lists hold IListener types rather than ICallBack, and their getters copy through
     * the ArrayList copy constructor instead of addAll; the snapshot produced is the same.
     */
    private List<AutoConnectErrorHappenListener.IListener> autoConnectErrorListeners = new ArrayList<>();
    private List<DeviceUpgradeEventListener.IListener> deviceUpgradeEventListeners = new ArrayList<>();
    private List<OperateCallBack.ICallBack> operateCallBacks = new ArrayList<>();
    private List<SetPressCalibrationCallBack.ICallBack> setPressCalibrationCallBacks = new ArrayList<>();
    /**
     * Kept apart from operateCallBacks although both interfaces are nested in OperateCallBack, so
     * each has its own add, remove and get methods.
     */
    private List<OperateCallBack.IMusicCallBack> operateMusicCallBacks = new ArrayList<>();
    private List<DeviceVoiceChangedCallBack.ICallBack> deviceVoiceChangedCallBacks = new ArrayList<>();
    /**
     * Read only through getDispatchListeners, which CallBackDispatcher calls inside the Runnable
     * it hands to runOnMainThread, so the set seen is the one present when that Runnable runs, not
     * when dispatch was requested.
     */
    private List<CallBackDispatcher.DispatchListener> dispatchListeners = new ArrayList<>();
    private List<UserHabitCallBack.ICallBack> userHabitCallBacks = new ArrayList<>();
    private List<SportPlanCallBack.ICallBack> sportPlanCallBacks = new ArrayList<>();
    private List<NoticeSportActionToggleCallBack.ICallBack> noticeSportActionToggleCallBacks = new ArrayList<>();

    /**
     * Bound to the main Looper when the manager is constructed, whichever thread triggers that, so
     * posts from any thread land on the main thread's message queue.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so the single instance and every registration it carries live as long as the class
     * stays loaded; a callback that is never removed stays reachable from here.
     */
    private static CallBackManager instance;

    /**
     * Creates the manager on the first call and returns that same object on every later call.
     * Creation is a plain null check followed by assignment, with no locking around it.
     */
    public static CallBackManager getInstance() {
        if (null == instance) {
            instance = new CallBackManager();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain a manager; the field initializers run as
     * part of this construction, creating all the empty lists and the main-thread Handler.
     */
    private CallBackManager() {
    }

    /**
     * Returns a new ArrayList holding the callbacks registered at this moment. Because it is a
     * copy, a callback that adds or removes itself while the caller iterates the result changes
     * only the live list. The loop therefore neither throws ConcurrentModificationException nor
     * sees the change until the next get.
     */
    public List<AppControlDeviceCallBack.ICallBack> getAppControlDeviceCallBacks() {
        List<AppControlDeviceCallBack.ICallBack> callBacks = new ArrayList<>();
        // addAll copies references only; the callback objects themselves are shared with the live
        // list, so state changes inside a callback are visible through both.
        callBacks.addAll(appControlDeviceCallBacks);
        return callBacks;
    }

    public List<AppExchangeDataCallBack.ICallBack> getAppExchangeDataCallBacks() {
        List<AppExchangeDataCallBack.ICallBack> callBacks = new ArrayList<>();
        // The caller owns the returned list and may sort, clear or append to it without affecting
        // what is registered.
        callBacks.addAll(appExchangeDataCallBacks);
        return callBacks;
    }

    /**
     * Appends with no duplicate check, so adding the same callback twice makes it appear twice in
     * every later snapshot and it is notified twice per event. A null argument is stored as well,
     * since ArrayList accepts null.
     */
    public void addAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        appControlDeviceCallBacks.add(callBack);
    }

    /**
     * Removes only the first element equal to the argument by equals. For a callback added twice,
     * the sequence add, add, remove leaves one copy, which is still notified once per event.
     * Removing something never registered changes nothing, and the boolean result of remove is
     * dropped.
     */
    public void removeAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack callBack) {
        appControlDeviceCallBacks.remove(callBack);
    }

    public void addAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        appExchangeDataCallBacks.add(callBack);
    }

    public void removeAppExchangeDataCallBack(AppExchangeDataCallBack.ICallBack callBack) {
        appExchangeDataCallBacks.remove(callBack);
    }

    public void addAppSendAllPhoneContactsCallBack(AppSendAllPhoneContactsCallBack.ICallBack callBack) {
        appSendAllPhoneContactsCallBacks.add(callBack);
    }

    public void removeAppSendAllPhoneContactsCallBack(AppSendAllPhoneContactsCallBack.ICallBack callBack) {
        appSendAllPhoneContactsCallBacks.remove(callBack);
    }

    public void addAppSendDataCallBack(AppSendDataCallBack.ICallBack callBack) {
        appSendDataCallBacks.add(callBack);
    }

    public void removeAppSendDataCallBack(AppSendDataCallBack.ICallBack callBack) {
        appSendDataCallBacks.remove(callBack);
    }

    /**
     * Listener lists follow the same append-and-first-match rules as the callback lists, so
     * pairing every add with exactly one remove keeps counts balanced.
     */
    public void addAutoConnectErrorListener(AutoConnectErrorHappenListener.IListener listener) {
        autoConnectErrorListeners.add(listener);
    }

    public void removeAutoConnectErrorListener(AutoConnectErrorHappenListener.IListener listener) {
        autoConnectErrorListeners.remove(listener);
    }

    public void addBindCallBack(BindCallBack.ICallBack callBack) {
        bindCallBacks.add(callBack);
    }

    public void removeBindCallBack(BindCallBack.ICallBack callBack) {
        bindCallBacks.remove(callBack);
    }

    public void addBloodPressureMeasureCallBack(BloodPressureMeasureCallBack.ICallBack callBack) {
        bloodPressureMeasureCallBacks.add(callBack);
    }

    public void removeBloodPressureMeasureCallBack(BloodPressureMeasureCallBack.ICallBack callBack) {
        bloodPressureMeasureCallBacks.remove(callBack);
    }

    /**
     * Adding and removing run on the caller's thread; nothing in these methods moves the work to
     * the main thread, unlike dispatch through runOnMainThread.
     */
    public void addConnectCallBack(ConnectCallBack.ICallBack callBack) {
        connectCallBacks.add(callBack);
    }

    public void removeConnectCallBack(ConnectCallBack.ICallBack callBack) {
        connectCallBacks.remove(callBack);
    }

    public void addDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        deviceControlAppCallBacks.add(callBack);
    }

    public void removeDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack callBack) {
        deviceControlAppCallBacks.remove(callBack);
    }

    public void addDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack callBack) {
        deviceExchangeDataCallBacks.add(callBack);
    }

    public void removeDeviceExchangeDataCallBack(DeviceExchangeDataCallBack.ICallBack callBack) {
        deviceExchangeDataCallBacks.remove(callBack);
    }

    public void addDeviceGattCallBack(DeviceGattCallBack.ICallBack callBack) {
        deviceGattCallBacks.add(callBack);
    }

    public void removeDeviceGattCallBack(DeviceGattCallBack.ICallBack callBack) {
        deviceGattCallBacks.remove(callBack);
    }

    public void addDeviceLogCallBack(DeviceLogCallBack.ICallBack callBack) {
        deviceLogCallBacks.add(callBack);
    }

    public void removeDeviceLogCallBack(DeviceLogCallBack.ICallBack callBack) {
        deviceLogCallBacks.remove(callBack);
    }

    public void addDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack callBack) {
        deviceParaChangedCallBacks.add(callBack);
    }

    public void removeDeviceParaChangedCallBack(DeviceParaChangedCallBack.ICallBack callBack) {
        deviceParaChangedCallBacks.remove(callBack);
    }

    public void addDeviceResponseCommonCallBack(DeviceResponseCommonCallBack.ICallBack callBack) {
        deviceResponseCommonCallBacks.add(callBack);
    }

    public void removeDeviceResponseCommonCallBack(DeviceResponseCommonCallBack.ICallBack callBack) {
        deviceResponseCommonCallBacks.remove(callBack);
    }

    public void addDeviceUpgradeEventListener(DeviceUpgradeEventListener.IListener listener) {
        deviceUpgradeEventListeners.add(listener);
    }

    public void removeDeviceUpgradeEventListener(DeviceUpgradeEventListener.IListener listener) {
        deviceUpgradeEventListeners.remove(listener);
    }

    public void addDeviceVoiceChangedCallBack(DeviceVoiceChangedCallBack.ICallBack callBack) {
        deviceVoiceChangedCallBacks.add(callBack);
    }

    public void removeDeviceVoiceChangedCallBack(DeviceVoiceChangedCallBack.ICallBack callBack) {
        deviceVoiceChangedCallBacks.remove(callBack);
    }

    public void addEnterDfuModeCallBack(EnterDfuModeCallback.ICallBack callBack) {
        enterDfuModeCallBacks.add(callBack);
    }

    public void removeEnterDfuModeCallBack(EnterDfuModeCallback.ICallBack callBack) {
        enterDfuModeCallBacks.remove(callBack);
    }

    public void addGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        getDeviceInfoCallBacks.add(callBack);
    }

    public void removeGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack callBack) {
        getDeviceInfoCallBacks.remove(callBack);
    }

    public void addGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack callBack) {
        getDeviceParaCallBacks.add(callBack);
    }

    public void removeGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack callBack) {
        getDeviceParaCallBacks.remove(callBack);
    }

    public void addNoticeSportActionToggleCallBack(NoticeSportActionToggleCallBack.ICallBack callBack) {
        noticeSportActionToggleCallBacks.add(callBack);
    }

    public void removeNoticeSportActionToggleCallBack(NoticeSportActionToggleCallBack.ICallBack callBack) {
        noticeSportActionToggleCallBacks.remove(callBack);
    }

    public void addOperateCallBack(OperateCallBack.ICallBack callBack) {
        operateCallBacks.add(callBack);
    }

    public void removeOperateCallBack(OperateCallBack.ICallBack callBack) {
        operateCallBacks.remove(callBack);
    }

    /**
     * Music callbacks go to their own list, so an object implementing both OperateCallBack
     * interfaces must be added through both addOperateCallBack and this method to receive both
     * kinds of event.
     */
    public void addOperateMusicCallBack(OperateCallBack.IMusicCallBack callBack) {
        operateMusicCallBacks.add(callBack);
    }

    public void removeOperateMusicCallBack(OperateCallBack.IMusicCallBack callBack) {
        operateMusicCallBacks.remove(callBack);
    }

    public void addOtherProtocolCallBack(OtherProtocolCallBack.ICallBack callBack) {
        otherProtocolCallBacks.add(callBack);
    }

    public void removeOtherProtocolCallBack(OtherProtocolCallBack.ICallBack callBack) {
        otherProtocolCallBacks.remove(callBack);
    }

    public void addPhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        phoneMsgNoticeCallBacks.add(callBack);
    }

    public void removePhoneMsgNoticeCallBack(PhoneMsgNoticeCallBack.ICallBack callBack) {
        phoneMsgNoticeCallBacks.remove(callBack);
    }

    public void addQueryStatusCallBack(QueryStatusCallBack.ICallBack callBack) {
        queryStatusCallBacks.add(callBack);
    }

    public void removeQueryStatusCallBack(QueryStatusCallBack.ICallBack callBack) {
        queryStatusCallBacks.remove(callBack);
    }

    public void addRebootCallBack(RebootCallback.ICallBack callBack) {
        rebootCallBacks.add(callBack);
    }

    public void removeRebootCallBack(RebootCallback.ICallBack callBack) {
        rebootCallBacks.remove(callBack);
    }

    public void addScanCallBack(ScanCallBack.ICallBack callBack) {
        scanCallBacks.add(callBack);
    }

    public void removeScanCallBack(ScanCallBack.ICallBack callBack) {
        scanCallBacks.remove(callBack);
    }

    public void addSetPressCalibrationCallBack(SetPressCalibrationCallBack.ICallBack callBack) {
        setPressCalibrationCallBacks.add(callBack);
    }

    public void removeSetPressCalibrationCallBack(SetPressCalibrationCallBack.ICallBack callBack) {
        setPressCalibrationCallBacks.remove(callBack);
    }

    public void addSettingCallBack(SettingCallBack.ICallBack callBack) {
        settingCallBacks.add(callBack);
    }

    public void removeSettingCallBack(SettingCallBack.ICallBack callBack) {
        settingCallBacks.remove(callBack);
    }

    public void addSportPlanCallBack(SportPlanCallBack.ICallBack callBack) {
        sportPlanCallBacks.add(callBack);
    }

    public void removeSportPlanCallBack(SportPlanCallBack.ICallBack callBack) {
        sportPlanCallBacks.remove(callBack);
    }

    /**
     * Each of the three sync add methods writes only its own list; an object implementing several
     * sync interfaces needs one add call per interface, and one remove call per interface to
     * detach fully.
     */
    public void addSyncActivityCallBack(SyncCallBack.IActivityCallBack callBack) {
        syncActivityCallBacks.add(callBack);
    }

    public void removeSyncActivityCallBack(SyncCallBack.IActivityCallBack callBack) {
        syncActivityCallBacks.remove(callBack);
    }

    public void addSyncConfigCallBack(SyncCallBack.IConfigCallBack callBack) {
        syncConfigCallBacks.add(callBack);
    }

    public void removeSyncConfigCallBack(SyncCallBack.IConfigCallBack callBack) {
        syncConfigCallBacks.remove(callBack);
    }

    public void addSyncHealthCallBack(SyncCallBack.IHealthCallBack callBack) {
        syncHealthCallBacks.add(callBack);
    }

    public void removeSyncHealthCallBack(SyncCallBack.IHealthCallBack callBack) {
        syncHealthCallBacks.remove(callBack);
    }

    public void addSyncV3CallBack(SyncV3CallBack.ICallBack callBack) {
        syncV3CallBacks.add(callBack);
    }

    public void removeSyncV3CallBack(SyncV3CallBack.ICallBack callBack) {
        syncV3CallBacks.remove(callBack);
    }

    public void addUnbindCallBack(UnbindCallBack.ICallBack callBack) {
        unbindCallBacks.add(callBack);
    }

    public void removeUnbindCallBack(UnbindCallBack.ICallBack callBack) {
        unbindCallBacks.remove(callBack);
    }

    public void addUserHabitCallBack(UserHabitCallBack.ICallBack callBack) {
        userHabitCallBacks.add(callBack);
    }

    public void removeUserHabitCallBack(UserHabitCallBack.ICallBack callBack) {
        userHabitCallBacks.remove(callBack);
    }

    public void addV3AppExchangeDataCallBack(V3AppExchangeDataCallBack.ICallBack callBack) {
        v3AppExchangeDataCallBacks.add(callBack);
    }

    public void removeV3AppExchangeDataCallBack(V3AppExchangeDataCallBack.ICallBack callBack) {
        v3AppExchangeDataCallBacks.remove(callBack);
    }

    public void addVoiceCallBack(VoiceCallBack.ICallBack callBack) {
        voiceCallBacks.add(callBack);
    }

    public void removeVoiceCallBack(VoiceCallBack.ICallBack callBack) {
        voiceCallBacks.remove(callBack);
    }

    /**
     * A listener added here is included in the next dispatchToListeners run. If a dispatch has
     * been posted from a background thread and not yet run, the listener is included in that
     * pending run too, because the snapshot is taken when the Runnable executes.
     */
    public void addDispatchListener(CallBackDispatcher.DispatchListener listener) {
        dispatchListeners.add(listener);
    }

    /**
     * A listener removed after a dispatch has taken its snapshot still receives that dispatch,
     * because the loop iterates the copy; it is skipped from the next dispatch on.
     */
    public void removeDispatchListener(CallBackDispatcher.DispatchListener listener) {
        dispatchListeners.remove(listener);
    }

    /**
     * Runs the task synchronously when called on the main thread, so it completes before this
     * method returns and any exception it throws reaches the caller. From any other thread it is
     * posted to the main queue and runs later, after messages already queued. In that case the
     * call returns at once and the caller cannot observe completion or failure.
     */
    public void runOnMainThread(Runnable runnable) {
        // Comparing Looper objects by reference tells whether the current thread is the main
        // thread; a thread with no Looper gets null from myLooper and so takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // The main queue holds the Runnable until it runs, so anything the Runnable captures
            // stays reachable until then.
            mainHandler.post(runnable);
        }
    }

    // ===================================以下为get方法=========================================

    public List<AppSendAllPhoneContactsCallBack.ICallBack> getAppSendAllPhoneContactsCallBacks() {
        // Same snapshot pattern as the getters above the add and remove methods: a fresh list per
        // call, sized to the registrations at that moment.
        List<AppSendAllPhoneContactsCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.appSendAllPhoneContactsCallBacks);
        return callBacks;
    }

    public List<AppSendDataCallBack.ICallBack> getAppSendDataCallBacks() {
        List<AppSendDataCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.appSendDataCallBacks);
        return callBacks;
    }

    public List<AutoConnectErrorHappenListener.IListener> getAutoConnectErrorListeners() {
        // Builds the copy in one step with the copy constructor; the result is equivalent to the
        // addAll form the other getters use.
        return new ArrayList<>(this.autoConnectErrorListeners);
    }

    public List<BindCallBack.ICallBack> getBindCallBacks() {
        List<BindCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.bindCallBacks);
        return callBacks;
    }

    public List<BloodPressureMeasureCallBack.ICallBack> getBloodPressureMeasureCallBacks() {
        List<BloodPressureMeasureCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.bloodPressureMeasureCallBacks);
        return callBacks;
    }

    public List<ConnectCallBack.ICallBack> getConnectCallBacks() {
        List<ConnectCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.connectCallBacks);
        return callBacks;
    }

    public List<DeviceControlAppCallBack.ICallBack> getDeviceControlAppCallBacks() {
        List<DeviceControlAppCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.deviceControlAppCallBacks);
        return callBacks;
    }

    /**
     * With two registered callbacks A and B in that order, this returns a new two-element list [A,
     * B]; removing A afterwards leaves that returned list unchanged.
     */
    public List<DeviceExchangeDataCallBack.ICallBack> getDeviceExchangeDataCallBacks() {
        List<DeviceExchangeDataCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.deviceExchangeDataCallBacks);
        return callBacks;
    }

    public List<DeviceGattCallBack.ICallBack> getDeviceGattCallBacks() {
        List<DeviceGattCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.deviceGattCallBacks);
        return callBacks;
    }

    public List<DeviceLogCallBack.ICallBack> getDeviceLogCallBacks() {
        List<DeviceLogCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.deviceLogCallBacks);
        return callBacks;
    }

    public List<DeviceParaChangedCallBack.ICallBack> getDeviceParaChangedCallBacks() {
        List<DeviceParaChangedCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.deviceParaChangedCallBacks);
        return callBacks;
    }

    public List<DeviceResponseCommonCallBack.ICallBack> getDeviceResponseCommonCallBacks() {
        List<DeviceResponseCommonCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.deviceResponseCommonCallBacks);
        return callBacks;
    }

    public List<DeviceUpgradeEventListener.IListener> getDeviceUpgradeEventListeners() {
        // Uses the copy constructor like getAutoConnectErrorListeners; later add or remove calls
        // for upgrade listeners do not alter a list already returned.
        return new ArrayList<>(this.deviceUpgradeEventListeners);
    }

    public List<DeviceVoiceChangedCallBack.ICallBack> getDeviceVoiceChangedCallBacks() {
        List<DeviceVoiceChangedCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.deviceVoiceChangedCallBacks);
        return callBacks;
    }

    public List<EnterDfuModeCallback.ICallBack> getEnterDfuModeCallBacks() {
        List<EnterDfuModeCallback.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.enterDfuModeCallBacks);
        return callBacks;
    }

    /**
     * Returns the snapshot of getDeviceInfoCallBacks, the list filled by addGetDeviceInfoCallBack;
     * an EmptyGetDeviceInfoCallBack subclass registered there shows up here.
     */
    public List<GetDeviceInfoCallBack.ICallBack> getGetDeviceInfoCallBacks() {
        List<GetDeviceInfoCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.getDeviceInfoCallBacks);
        return callBacks;
    }

    public List<GetDeviceParaCallBack.ICallBack> getGetDeviceParaCallBacks() {
        List<GetDeviceParaCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.getDeviceParaCallBacks);
        return callBacks;
    }

    public List<NoticeSportActionToggleCallBack.ICallBack> getNoticeSportActionToggleCallBacks() {
        List<NoticeSportActionToggleCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.noticeSportActionToggleCallBacks);
        return callBacks;
    }

    public List<OperateCallBack.ICallBack> getOperateCallBacks() {
        List<OperateCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.operateCallBacks);
        return callBacks;
    }

    public List<OperateCallBack.IMusicCallBack> getOperateMusicCallBacks() {
        List<OperateCallBack.IMusicCallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.operateMusicCallBacks);
        return callBacks;
    }

    public List<OtherProtocolCallBack.ICallBack> getOtherProtocolCallBacks() {
        List<OtherProtocolCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.otherProtocolCallBacks);
        return callBacks;
    }

    public List<PhoneMsgNoticeCallBack.ICallBack> getPhoneMsgNoticeCallBacks() {
        List<PhoneMsgNoticeCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.phoneMsgNoticeCallBacks);
        return callBacks;
    }

    public List<QueryStatusCallBack.ICallBack> getQueryStatusCallBacks() {
        List<QueryStatusCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.queryStatusCallBacks);
        return callBacks;
    }

    /**
     * Duplicates registered through addRebootCallBack are copied as they are, so a callback added
     * twice appears twice in this result.
     */
    public List<RebootCallback.ICallBack> getRebootCallBacks() {
        List<RebootCallback.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.rebootCallBacks);
        return callBacks;
    }

    public List<ScanCallBack.ICallBack> getScanCallBacks() {
        List<ScanCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.scanCallBacks);
        return callBacks;
    }

    public List<SetPressCalibrationCallBack.ICallBack> getSetPressCalibrationCallBacks() {
        List<SetPressCalibrationCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.setPressCalibrationCallBacks);
        return callBacks;
    }

    public List<SettingCallBack.ICallBack> getSettingCallBacks() {
        List<SettingCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.settingCallBacks);
        return callBacks;
    }

    public List<SportPlanCallBack.ICallBack> getSportPlanCallBacks() {
        List<SportPlanCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.sportPlanCallBacks);
        return callBacks;
    }

    public List<SyncCallBack.IActivityCallBack> getSyncActivityCallBacks() {
        List<SyncCallBack.IActivityCallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.syncActivityCallBacks);
        return callBacks;
    }

    public List<SyncCallBack.IConfigCallBack> getSyncConfigCallBacks() {
        List<SyncCallBack.IConfigCallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.syncConfigCallBacks);
        return callBacks;
    }

    public List<SyncCallBack.IHealthCallBack> getSyncHealthCallBacks() {
        List<SyncCallBack.IHealthCallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.syncHealthCallBacks);
        return callBacks;
    }

    public List<SyncV3CallBack.ICallBack> getSyncV3CallBacks() {
        List<SyncV3CallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.syncV3CallBacks);
        return callBacks;
    }

    public List<UnbindCallBack.ICallBack> getUnbindCallBacks() {
        List<UnbindCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.unbindCallBacks);
        return callBacks;
    }

    /**
     * Called by CallBackDispatcher once per dispatch, so each dispatch allocates one new list;
     * three registered listeners mean a three-element ArrayList per dispatch.
     */
    public List<CallBackDispatcher.DispatchListener> getDispatchListeners() {
        List<CallBackDispatcher.DispatchListener> listeners = new ArrayList<>();
        listeners.addAll(this.dispatchListeners);
        return listeners;
    }

    public List<UserHabitCallBack.ICallBack> getUserHabitCallBacks() {
        List<UserHabitCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.userHabitCallBacks);
        return callBacks;
    }

    public List<V3AppExchangeDataCallBack.ICallBack> getV3AppExchangeDataCallBacks() {
        List<V3AppExchangeDataCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.v3AppExchangeDataCallBacks);
        return callBacks;
    }

    /**
     * Like every getter here, an empty registry yields an empty list that can still be modified,
     * so callers can loop over the result without a null check.
     */
    public List<VoiceCallBack.ICallBack> getVoiceCallBacks() {
        List<VoiceCallBack.ICallBack> callBacks = new ArrayList<>();
        callBacks.addAll(this.voiceCallBacks);
        return callBacks;
    }
}
