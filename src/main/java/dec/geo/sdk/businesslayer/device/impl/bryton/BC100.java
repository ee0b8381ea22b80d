package dec.geo.sdk.businesslayer.device.impl.bryton;

import android.os.Bundle;

import com.garmin.fit.Decode;
import com.garmin.fit.FitRuntimeException;

import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.config.validator.IBusinessResponseFrameValidatorListener;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.ResponseFrameFactory;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.bryton.DataFragmentPackage;
import dec.geo.sdk.businesslayer.data.bryton.RequestDataResponse;
import dec.geo.sdk.businesslayer.data.bryton.StartFragmentPackage;
import dec.geo.sdk.businesslayer.data.bryton.WorkoutData;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.fwupdate.BackgroundOTA;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityBC100;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.database.GeonauteSdkDataBase;
import dec.geo.sdk.database.models.ActivityBC100;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import com.garmin.fit.Mesg;
import com.garmin.fit.MesgBroadcaster;
import com.garmin.fit.MesgListener;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.RecordMesgListener;
import io.reactivex.schedulers.Schedulers;
import unnamed.SdkConfig;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.SessionMesgListener;
import io.reactivex.Single;

public class BC100 extends BuisinessDevice {
    private final static String TAG = "BC100";

    private String deviceInfo = null;

    private final List<Integer> cacheActivityIds = new ArrayList<>();

    public BC100(SdkDeviceType sdkDeviceType) {
        super(sdkDeviceType);
    }

    /**
     * Adds the pending response frame, if any, to the command frame flow
     */
    private void doForEachValidatedFrame(){
        SdkLog.d(TAG, "LOG : doforeachvalidatedframe");
        ResponseFrame responseFrameInstance = ResponseFrame.getResponseFrameInstance();
        if (responseFrameInstance != null) {
            commandFrameFlow.add(responseFrameInstance);
            ResponseFrame.resetResponseFrame();
        }
    }

    private Single<String> getFile(SdkGenericDevice sdkDevice, WorkoutData wd){

        HashMap<String, Object> subPayload = new HashMap<>();
        subPayload.put(ConfigPayloadIdentifier.FILE_NAME.name(), wd.getFileID());
        subPayload.put(ConfigPayloadIdentifier.FILE_TYPE.name(), FileType.ACTIVITY_FILE.type);
        return requestDataCommand(sdkDevice, Command.GET_LOG_FILE, subPayload)
                .flatMap(response -> sendDataAction(sdkDevice, response))
                .map(listFile -> {
                    StringBuilder sbFile = new StringBuilder();
                    for(String payload : listFile){
                        SdkLog.d(TAG, "Payload: " + payload);
                        sbFile.append(payload);
                    }
                    return sbFile.toString();
                });
    }

    private Single<RequestDataResponse> requestDataCommand(SdkGenericDevice sdkDevice, Command command,
                                                           HashMap<String, Object> subPayload) {
        ConfigCommand configCommand = sdkDevice.bDevice.getConfigDevice()
                .getProtocolCommandById(ConfigCommandIdentifier.REQUEST_DATA_COMMAND);
        HashMap<String, Object> payload = subPayload == null ? new HashMap<>() : subPayload;
        payload.put(ConfigPayloadIdentifier.COMMAND_ID.name(), command.id);
        payload.put(ConfigPayloadIdentifier.COMMAND_CONFIGURATION.name(), 0);
        return sendCommand(configCommand, sdkDevice, payload, false)
                .firstOrError()
                .flatMapCompletable(response -> validatePayloads())
                .andThen(Single.<RequestDataResponse>create(emitter -> {
                    try {
                        ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                        commandFrameFlow.add(responseFrame);
                        ResponseFrame.resetResponseFrame();

                        RequestDataResponse dataResponse = (RequestDataResponse) responseFrame.getDataObjects().get(0);
                        if (dataResponse.getStatusCode() == StatusCode.OK.code) {
                            emitter.onSuccess(dataResponse);
                        } else if (dataResponse.getStatusCode() == StatusCode.NO_NEED_SYNC.code) {
                            emitter.onError(new CommandFailedException(SdkError.SDKERROR_DEVICE_NO_NEED_SYNC, DeviceType.BC100));
                        } else {
                            emitter.onError(new CommandFailedException(SdkError.SDKERROR_BAD_STATUS_CODE, DeviceType.BC100));
                        }
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }));
    }

    /**
     * Returns the cached device info string unless a refresh is forced or nothing is cached yet
     */
    private Single<String> requestDeviceInfo(SdkGenericDevice sdkDevice, boolean forceRefresh) {
        if (!forceRefresh) {
            String cachedDeviceInfo = this.deviceInfo;
            if (cachedDeviceInfo != null) {
                return Single.just(cachedDeviceInfo);
            }
        }
        return requestDataCommand(sdkDevice, Command.REQUEST_DEVICE_INFO, null)
                .flatMap(response -> sendDataAction(sdkDevice, response))
                .map(listInfo -> {
                    StringBuilder sbInfo = new StringBuilder();
                    for (String payload : listInfo) {
                        sbInfo.append(payload);
                    }
                    return sbInfo.toString();
                })
                .map(BytesStringUtils::hexStringtoAscii)
                .doOnSuccess(info -> this.deviceInfo = info);
    }

    private Single<List<String>> sendDataAction(SdkGenericDevice sdkDevice, RequestDataResponse response) {
        ConfigCommand configCommand = sdkDevice.bDevice.getConfigDevice()
                .getProtocolCommandById(ConfigCommandIdentifier.SEND_DATA_ACTION);
        HashMap<String, Object> payload = new HashMap<>();
        payload.put(ConfigPayloadIdentifier.COMMAND_ID.name(), response.getCommandID());
        payload.put(ConfigPayloadIdentifier.COMMAND_CONFIGURATION.name(), response.getConfigurationWithType(2));
        payload.put(ConfigPayloadIdentifier.ACTION_CODE.name(), ActionCode.SUCCESSFUL.code);
        payload.put(ConfigPayloadIdentifier.NB_OF_PACKETS.name(), 0);
        return sendCommand(configCommand, sdkDevice, payload, false)
                .concatMap(frame -> validatePayloads().andThen(Observable.<ResponseFrame>create(emitter -> {
                    try {
                        ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                        commandFrameFlow.add(responseFrame);
                        ResponseFrame.resetResponseFrame();
                        emitter.onNext(responseFrame);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })))
                .toList()
                .flatMap(frames -> {
                    // rebuild the transferred data from the start fragment and the data fragments of the flow
                    final List<DataFragmentPackage> fragments = new ArrayList<>();
                    StartFragmentPackage startFragment = null;
                    for (ResponseFrame responseFrame : commandFrameFlow) {
                        Object dataObject = responseFrame.getDataObjects().get(0);
                        if (dataObject instanceof StartFragmentPackage) {
                            SdkLog.d(TAG, dataObject.toString());
                            startFragment = (StartFragmentPackage) dataObject;
                        } else if (dataObject instanceof DataFragmentPackage) {
                            SdkLog.d(TAG, dataObject.toString());
                            fragments.add((DataFragmentPackage) dataObject);
                        }
                    }
                    if (startFragment == null) {
                        return Single.<List<String>>error(new CommandFailedException(SdkError.SDKERROR_START_FRAGMENT_NOT_FOUND, DeviceType.BC100));
                    }
                    int fragmentNumber = startFragment.getFragmentNumber();
                    int lastFragmentSize = startFragment.getLastFragmentSize();
                    if (fragmentNumber != fragments.size() - 1) {
                        return Single.<List<String>>error(new CommandFailedException(SdkError.SDKERROR_END_FRAGMENT_NOT_FOUND, DeviceType.BC100));
                    }
                    Collections.sort(fragments, (first, second) -> Integer.compare(first.getIndex(), second.getIndex()));
                    // the fragment with the highest index closes the transfer and carries no data
                    if (fragments.remove(fragments.size() - 1).getIndex() != fragmentNumber + 1) {
                        return Single.<List<String>>error(new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, DeviceType.BC100));
                    }
                    final List<String> packets = new ArrayList<>();
                    for (int i = 0; i < fragments.size(); i++) {
                        if (i < fragments.size() - 1) {
                            packets.add(fragments.get(i).getPacket());
                        } else {
                            // the last data fragment is only partially filled (size in bytes, packet in hex)
                            packets.add(fragments.get(i).getPacket().substring(0, lastFragmentSize * 2));
                        }
                    }
                    return Single.just(packets);
                });
    }

    private Completable validatePayloads() {
        SdkLog.d(TAG, "LOG : validatePayloads");
        return Completable.create(subscriber -> ConfigManager.getInstance().validatePayloads(new IBusinessDataValidatorListener() {
            @Override
            public void onError(CustomException customException) {
                SdkLog.e(TAG, "LOG : validatePayloads : onerror");
                ResponseFrame.resetResponseFrame();
                subscriber.onError(new CommandFailedException(customException.getErrorType(), DeviceType.BC100));
            }

            @Override
            public void onValidatedPayloads(ConfigPayloadIdentifier identifier, Object value) {
                SdkLog.d(TAG, "LOG : validatePayloads : onValidatedPayloads");
                ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                if (responseFrame != null && responseFrame.getResponseFrameID() != 0) {
                    responseFrame.setValue(value, identifier);
                    SdkLog.d(TAG, identifier.name() + " set." + value);
                }
            }

            @Override
            public void onValidationFinished() {
                SdkLog.d(TAG, "LOG : validatePayloads : onValidationFinished");
                subscriber.onComplete();
            }

            @Override
            public void onDeviceBusyFrame() {
            }

            @Override
            public void onEndFrame() {
            }

            @Override
            public void onValidatedFrame() {
            }
        }));
    }

    @Override
    public Completable deleteAllActivities(SdkGenericDevice sdkDevice) {
        // the cached activity ids are stored in the database so that these activities are skipped next time
        return Completable.create(rp -> {
            try {
                synchronized (cacheActivityIds) {
                    if (!cacheActivityIds.isEmpty()) {
                        final List<ActivityBC100> lstBc100 = new ArrayList<>();
                        for (int id : cacheActivityIds) {
                            ActivityBC100 activityBC100 = new ActivityBC100(id);
                            lstBc100.add(activityBC100);
                        }
                        GeonauteSdkDataBase
                                .getInstance(SdkConfig.getContext())
                                .activityBC100Dao().insertActivities(lstBc100);
                        cacheActivityIds.clear();
                    }
                }
            rp.onComplete();
            } catch (Exception e) {
            rp.onError(new CustomException(SdkError.SDK_DB_NOT_INIT, DeviceType.BC100,
                    " deleteAllActivities : " + e.getMessage(), e.getStackTrace()));
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SdkActivity> getAllActivities(SdkGenericDevice sdkDevice, Date beginCheckDate,
                                                    ActivityFactory.OnProgressListener onProgressListener) {
        final ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.DECODE_WORKOUT_FILE);
        final ConfigManager configManager = ConfigManager.getInstance();
        final int[] indexSdkActivity = new int[1];
        final int[] totalActivities = new int[1];

        cacheActivityIds.clear();

        return isDeviceRecording(sdkDevice)
                .flatMap(isRecording -> {
                    if (!isRecording) {
                        //OK - Request the file list
                        return requestDataCommand(sdkDevice, Command.GET_FILE_LIST, null);
                    }
                    //Error; device is recording
                    return Single.error(new CustomException(SdkError.SDKERROR_DEVICE_IS_RECORDING,
                            DeviceType.BC100, "getAllActivities refused because device is recorgind", null));
                })
                .flatMap(response -> sendDataAction(sdkDevice, response))
                .flatMapObservable(list -> {
                    // join the payloads two by two
                    final ArrayList<String> listString = new ArrayList<>();
                    for (int i=0;i<list.size() -1;i=i+2){
                        String payload = list.get(i) + list.get(i+1);
                        listString.add(BytesStringUtils.separateBytes(payload));
                    }
                    return Observable.fromIterable(listString);
                })
                .concatMap(payload ->{
                    ResponseFrameFactory.createResponseFrame(payload, command);
                    //validate each activity
                    return Completable.create(emitter ->{
                        IBusinessResponseFrameValidatorListener validatorListener = new IBusinessResponseFrameValidatorListener() {
                                    @Override
                                    public void onDeviceBusyFrame() {
                                        emitter.onError(new CustomException(SdkError.SDKERROR_INVALID_ARGUMENTS,
                                                DeviceType.BC100, " getAllActivities onDeviceBusyFrame ", null));
                                    }

                                    @Override
                                    public void onEndFrame() {
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(CustomException customException) {
                                        emitter.onError(new CustomException(customException.getErrorType(),
                                                DeviceType.BC100, " getAllActivities onError " + customException.getDescription(), null));
                                    }

                                    @Override
                                    public void onValidatedFrame() {
                                        emitter.onComplete();
                                    }
                                };
                        configManager.validateDataFrame(payload, command.getResponse(), validatorListener);
                    })
                            .andThen(validatePayloads())
                            .andThen(Observable.<WorkoutData>create(wd ->{
                                try {
                                    ResponseFrame workOutResponse = ResponseFrame.getResponseFrameInstance();
                                    //end of frame add entire response frame to the flow
                                    commandFrameFlow.add(workOutResponse);
                                    ResponseFrame.resetResponseFrame();

                                    final WorkoutData workoutData = (WorkoutData) workOutResponse.getDataObjects().get(0);
                                    //we check that the workout wasn't downloaded before
                                    final boolean hasStoredSyncFileId = GeonauteSdkDataBase.getInstance(SdkConfig.getContext())
                                            .activityBC100Dao().countById(workoutData.getFileID()) != 0 ;
                                    if (!hasStoredSyncFileId) {
                                        wd.onNext(workoutData);
                                    } else {
                                        SdkLog.d(TAG, "Activity previously stored database for id=" + workoutData.getFileID());
                                    }
                                    wd.onComplete();
                                } catch (Exception ex) {
                                    wd.onError(new CustomException(SdkError.SDKERROR_GENERATE_ACTIVITIES_ERROR, DeviceType.BC100,
                                            "getAllActivities onError", null));
                                }
                            }));
                })
                .toList()
                .flatMapObservable(list -> {
                    totalActivities[0] = list.size();
                    return Observable.fromIterable(list);
                })
                .onErrorResumeNext(error -> {
                    if (error instanceof CustomException
                            && ( ((CustomException) error).getErrorType() == SdkError.SDKERROR_DEVICE_NO_NEED_SYNC)){
                        //no activity
                        return Observable.empty();
                    }
                    return Observable.error(error);
                })
                .concatMap(wd -> {
                    SdkLog.d(TAG, wd.toString());
                    return  getFile(sdkDevice, wd)
                            .flatMapObservable(data -> {

                                ++indexSdkActivity[0];
                                Decode decode = new Decode();
                                MesgBroadcaster mesgBroadcaster = new MesgBroadcaster(decode);
                                SdkActivityBC100 sdkActivity = SdkActivityBC100.create((int) wd.getFileID());
                                Disposable sdkActivityDataDisposable;
                                PublishSubject<SdkActivityMeasure> observable = PublishSubject
                                        .<SdkActivityMeasure>create();
                                sdkActivityDataDisposable = observable
                                        .subscribe(
                                                (sdkActivityData -> sdkActivity.addData(sdkActivityData)),
                                                (error -> {
                                                    SdkLog.e(TAG, "Processing:", new Exception(error));
                                                }));
                                Listener stringListener = new Listener(observable);

                                mesgBroadcaster.addListener((MesgListener) stringListener);
                                mesgBroadcaster.addListener((RecordMesgListener) stringListener);
                                mesgBroadcaster.addListener((SessionMesgListener) stringListener);

                                SdkLog.d(TAG, "Processing: Beginning of processing...");
                                ByteArrayInputStream inputData = null;
                                try {
                                    inputData = new ByteArrayInputStream(BytesStringUtils.hexStringToByteArray(data));
                                    decode.read(inputData, mesgBroadcaster, mesgBroadcaster);
                                } catch (FitRuntimeException e) {
                                    if (decode.getInvalidFileDataSize()) {
                                        // try to keep processing the file
                                        decode.nextFile();
                                        decode.read(inputData, mesgBroadcaster, mesgBroadcaster);
                                    } else {
                                        System.err.print("Processing: Exception decoding file: ");
                                        System.err.println(e.getMessage());
                                        return Observable.<SdkActivity>error(new CustomException(SdkError.SDKERROR_GENERATE_ACTIVITIES_ERROR,
                                                DeviceType.BC100,
                                                "getAllActivities  FitRuntimeException  Exception decoding file Invalid File Data Size : ", e.getStackTrace()));
                                    }
                                } finally {
                                    if (inputData != null) {
                                        inputData.close();
                                    }
                                }
                                sdkActivityDataDisposable.dispose();
                                return sdkActivity.parse()
                                        .doOnComplete(() -> {
                                            if (onProgressListener != null) {
                                                onProgressListener.onActivityFound(indexSdkActivity[0], totalActivities[0]);
                                            }
                                        })
                                        .andThen(Observable.<SdkActivity>create(emitter -> {
                                            //add the workout fileID to save it to the db after
                                            synchronized (cacheActivityIds) {
                                                cacheActivityIds.add(sdkActivity.getActivityID());
                                            }
                                            emitter.onNext(sdkActivity);
                                            emitter.onComplete();
                                        }));
                            });
                });
    }

    @Override
    public Single<String> getFirmwareVersion(SdkGenericDevice sdkDevice) {
        return requestDeviceInfo(sdkDevice, false)
                .map(deviceInfo -> {
                    final String[] deviceInfoArray = deviceInfo.replace('\u0000', ' ').split(" ");
                    return deviceInfoArray[1].substring(2);
                });
    }

    @Override
    public Single<String> getModelNumber(SdkGenericDevice sdkDevice) {
        return Single.just("122");
    }

    @Override
    public Single<String> getSerialNumber(SdkGenericDevice sdkDevice) {
        return requestDeviceInfo(sdkDevice, false)
                .map(deviceInfo -> {
                    final String[] deviceInfoArray = deviceInfo.replace('\u0000', ' ').split(" ");
                    return deviceInfoArray[0].substring(2);
                });
    }

    public enum ActionCode {
        UNKNOWN_ERROR(0),
        CRC_ERROR(1),
        PACKAGE_LOSE(2),
        SUCCESSFUL(3),
        ABORT(4),
        SET_NB_PACKETS_TRANSMITTED(5),
        CONTINUE(6);

        private final int code;

        ActionCode(int code) {
            this.code = code;
        }
    }

    public enum StatusCode {
        UNKNOWN_ERROR(0),
        BUSY(1),
        OK(2),
        FACTORY_STATUS(3),
        ADDRESS_ERROR(4),
        NEED_SYNC_TIME(5),
        NO_NEED_SYNC(6);

        private final int code;

        StatusCode(int code) {
            this.code = code;
        }
    }

    public enum Command {
        REQUEST_DEVICE_INFO(6),
        GET_FILE_LIST(11),
        GET_LOG_FILE(12);

        private final int id;

        Command(int id) {
            this.id = id;
        }
    }

    public enum FileType {
        WORKOUT_FILE(0),
        ACTIVITY_FILE(1);

        private final int type;

        FileType(int type) {
            this.type = type;
        }
    }

    public enum Status {
        RECORDING("S=RECORD"),
        OTHER("");

        private String status;

        Status(String status) {
            this.status = status;
        }

        public static Status getFromString(String status){
            if(status.equals(RECORDING.status)){
                return RECORDING;
            }
            return OTHER;
        }
    }

    public static class Listener implements RecordMesgListener, MesgListener, SessionMesgListener {
        private final PublishSubject<SdkActivityMeasure> subject;

        public Listener(PublishSubject<SdkActivityMeasure> subject) {
            this.subject = subject;
        }

        @Override
        public void onMesg(Mesg mesg) {
        }

        @Override
        public void onMesg(RecordMesg mesg) {
            SdkActivityBC100.extract(mesg, subject);
        }

        @Override
        public void onMesg(SessionMesg mesg) {
            SdkActivityBC100.extract(mesg, subject);
        }
    }

    private Single<Boolean> isDeviceRecording(SdkGenericDevice sdkDevice) {
        return requestDeviceInfo(sdkDevice, true)
                .map(deviceInfo -> {
                    final String[] deviceInfoArray = deviceInfo.replace('\u0000', ' ').split(" ");
                    return deviceInfoArray[2].substring(2);
                })
                .map(status -> Status.getFromString(status) == Status.RECORDING);
    }

    /**
     * Update firmware
     */
    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice sdkDevice, File file, int updateTypeId, Bundle bundle) throws NoSuchMethodForThisDeviceException {

        final UpgradeType type = UpgradeType.getUpgradeTypeByID(updateTypeId);
        if (type != null) {
            switch (type) {
                case FIRMWARE:
                case INI:
                    return new BackgroundOTA(
                            getConfigDevice(),
                            (command, additionalPayload) -> sendCommand(command, sdkDevice, additionalPayload, false),
                            () -> validatePayloads().andThen(Observable.just("empty")),
                            new BackgroundOTA.ResponseFrameOperator() {
                                @Override
                                public ResponseFrame getLast() {
                                    return commandFrameFlow.getLast();
                                }

                                @Override
                                public void validated(ConfigCommand command) {
                                    doForEachValidatedFrame();
                                }
                            }).updateFirmware(
                                    sdkDevice,
                                    file,
                                    updateTypeId,
                                    bundle);
            }
        }
        return super.updateFirmware(sdkDevice, file, updateTypeId, bundle);
    }
}
