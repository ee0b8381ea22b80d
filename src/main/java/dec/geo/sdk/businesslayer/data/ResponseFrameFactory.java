/*
 * Routes one device response to a matching ResponseFrame construction. createResponseFrame first
 * rejects a null or empty response and a null command, then branches on the device type held by
 * BuisinessDevice, and within that on the command that was sent. Each branch looks up a
 * ConfigResponseFrame in the command's response map, sometimes choosing among several by reading a
 * frame ID or flag token out of the space-separated response, and passes that frame, its
 * identifier, a result class and the raw string to a new ResponseFrame whose instance is not kept
 * here. The boolean result only tells whether the input was accepted, not whether any frame was
 * built.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandResponse;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrame;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponsePayload;
import dec.geo.sdk.businesslayer.data.beacon.BeaconMinorMajor;
import dec.geo.sdk.businesslayer.data.beacon.BeaconUUID;
import dec.geo.sdk.businesslayer.data.bryton.DataFragmentPackage;
import dec.geo.sdk.businesslayer.data.bryton.RequestDataResponse;
import dec.geo.sdk.businesslayer.data.bryton.StartFragmentPackage;
import dec.geo.sdk.businesslayer.data.bryton.WorkoutData;
import dec.geo.sdk.businesslayer.data.dataframe.AltimeterData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingCadenceData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingPowerData;
import dec.geo.sdk.businesslayer.data.dataframe.BikingSpeedData;
import dec.geo.sdk.businesslayer.data.dataframe.DailyWalkingData;
import dec.geo.sdk.businesslayer.data.dataframe.GpsData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.LapData;
import dec.geo.sdk.businesslayer.data.dataframe.MultiAltimeterData;
import dec.geo.sdk.businesslayer.data.dataframe.OtherData;
import dec.geo.sdk.businesslayer.data.dataframe.PointData;
import dec.geo.sdk.businesslayer.data.dataframe.RunningData;
import dec.geo.sdk.businesslayer.data.dataframe.SleepingData;
import dec.geo.sdk.businesslayer.data.dataframe.SpeedAndDistanceData;
import dec.geo.sdk.businesslayer.data.dataframe.SwimLengthData;
import dec.geo.sdk.businesslayer.data.fwupdate.FwChunkStatus;
import dec.geo.sdk.businesslayer.data.fwupdate.FwUpdateStatus;
import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingCadenceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingPowerHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DetailsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.MultiAltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.RunningHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimmingHeader;
import dec.geo.sdk.businesslayer.data.headerframe.TrainingHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;
import dec.geo.sdk.businesslayer.data.notifications.NotificationQuery;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsBC900;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach100;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnMove200;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnMove900;
import dec.geo.sdk.businesslayer.data.training.TPSessionUpdate;
import dec.geo.sdk.businesslayer.data.training.TPTrainingInfo;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance state. All work happens in the static createResponseFrame, which acts only
 * through logging, ResponseFrame constructions, ResponseFrame.resetResponseFrame() and the static
 * setHmResponsePayloads calls on three product settings classes.
 */
public class ResponseFrameFactory {
    /**
     * Log tag passed to every SdkLog call in this class, so the factory's messages can be filtered
     * by it.
     */
    public static final String TAG = "ResponseFrameFactory";

    /**
     * Returns true whenever a non-empty response and a non-null command reach a known device type
     * branch, even if that branch builds no frame. That covers an unmatched BC900 command, a
     * beacon type other than 1 or 2, a scale weight response that matches neither offset, and a
     * 255 marker on ONMOVE. It returns false only for null arguments, an empty string or an
     * unknown device type. args is read only by the SCALE700 SEND_GET_WEIGHT case. A missing map
     * entry or too short a response surfaces as a runtime exception thrown to the caller, not as
     * false.
     */
    public static boolean createResponseFrame(String responseData, ConfigCommand command, Object... args) {
        // Both null checks come before anything else because nearly every branch below
        // dereferences command through getResponse() or getIdentifier(). A null in either argument
        // takes the final else and never reaches the device switch.
        if (responseData != null && command != null) {
            // An empty string is refused here, before any split. A string of only spaces still
            // passes: split(" ") then drops all trailing empty tokens and yields an array of
            // length zero, so any later read of index 0 throws ArrayIndexOutOfBoundsException
            // instead of returning false.
            if (responseData.isEmpty()) {
                SdkLog.e(TAG, "empty response frame error");
                return false;
            } else {
                // The device type comes from static state in BuisinessDevice, not from the
                // arguments, so it must be set for the connected device before this call. Each
                // case below is a self-contained parser for one or more device types, and the same
                // command identifier can be handled quite differently from one device case to
                // another.
                switch (BuisinessDevice.getSdkDeviceType()) {
                    // For BC100 the command identifier alone picks the response frame.
                    // SEND_DATA_ACTION is the exception: it also reads the first two tokens to
                    // choose between two fragment frames.
                    case BC100: {
                        // The map is keyed by ConfigResponseFrameIdentifier. A get for a key the
                        // command's response config does not hold returns null. In the cases that
                        // then call getFrameId(), that null becomes a NullPointerException; in the
                        // cases that pass -1, the null is handed to the ResponseFrame constructor
                        // as is.
                        HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                        // The response is split once for every BC100 command, including commands
                        // whose case never reads the tokens and the default case.
                        String[] arrayNumber = responseData.split(" ");
                        switch (command.getIdentifier()) {

                            // The firmware upgrade header and packet responses map to fixed
                            // frames. The frame ID given to ResponseFrame comes from the
                            // configuration through getFrameId(), not from the response bytes, so
                            // any response to this command is treated as UPGRADE_STATUS.
                            case SEND_UPGRADE_HEADER: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.UPGRADE_STATUS;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FwUpdateStatus.class, responseData);
                                break;
                            }
                            // Same shape as the upgrade header case, with SEND_CHUNK_RESPONSE as
                            // the frame and FwChunkStatus as the class. Again no token is
                            // inspected to select the frame.
                            case SEND_PACKET: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SEND_CHUNK_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FwChunkStatus.class, responseData);
                                break;
                            }
                            // REQUEST_DATA_COMMAND passes -1 instead of a frame ID. The looked-up
                            // frame is not dereferenced here, so a missing REQUEST_DATA_RESPONSE
                            // entry reaches the ResponseFrame constructor as null rather than
                            // throwing in this method.
                            case REQUEST_DATA_COMMAND: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.REQUEST_DATA_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                BytesStringUtils.hexStringToInteger(arrayNumber[0]).intValue();
                                new ResponseFrame(-1, configResponseFrame, responseFrameIdentifier, RequestDataResponse.class, responseData);
                                break;
                            }
                            case SEND_DATA_ACTION: {
                                // The first two tokens are concatenated before conversion, so they
                                // are read together as one code. Tokens "00" and "00" give "0000"
                                // and 0, which builds a start package. Tokens "00" and "03" give
                                // "0003" and 3, which builds a data fragment. A response with a
                                // single token throws ArrayIndexOutOfBoundsException at index 1.
                                int returnCode = BytesStringUtils.hexStringToInteger(arrayNumber[0] + arrayNumber[1]).intValue();
                                // a zero code marks the start package, anything else a data fragment
                                if (returnCode == 0) {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.START_FRAGMENT_PACKAGE;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    // Both fragment kinds pass -1 as the frame ID and hand over
                                    // the whole raw string, so the choice of class is the only
                                    // thing the return code decides.
                                    new ResponseFrame(-1, configResponseFrame, responseFrameIdentifier, StartFragmentPackage.class, responseData);
                                } else {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DATA_FRAGMENT_PACKAGE;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    new ResponseFrame(-1, configResponseFrame, responseFrameIdentifier, DataFragmentPackage.class, responseData);
                                }
                                break;
                            }
                            // Workout file decoding also passes -1 as the frame ID. It pairs the
                            // ACTIVITY_FILE_SUMMARY frame with WorkoutData, regardless of what the
                            // response contains.
                            case DECODE_WORKOUT_FILE: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.ACTIVITY_FILE_SUMMARY;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(-1, configResponseFrame, responseFrameIdentifier, WorkoutData.class, responseData);
                                break;
                            }
                            // A BC100 command without a case is logged at debug level and followed
                            // by ResponseFrame.resetResponseFrame(). The switch then breaks
                            // normally, so the method still returns true.
                            default:
                                SdkLog.d(TAG, "unknown command type. Not necessarily an error if you don't expect a response frame with info to process. : " + command.getIdentifier().name());
                                ResponseFrame.resetResponseFrame();
                        }
                        // Leaves the device switch and falls through to the final return true.
                        break;
                    }
                    // BC900 and BC900LEV share one parser; nothing below tests which of the two is
                    // connected.
                    case BC900:
                    case BC900LEV: {
                        HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                        // The response is split up front and indexed by the GET_PRODUCT_SETTINGS
                        // case. GET_ALL_ACTIVITIES splits again into its own array with the same
                        // content.
                        String[] arrayNumber = responseData.split(" ");
                        switch (command.getIdentifier()) {
                            // GET_DATE_TIME and GET_USER_SETTINGS each map to one fixed frame and
                            // use its configured frame ID, so the response bytes do not influence
                            // the selection.
                            case GET_DATE_TIME: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DATE_TIME;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                // DateTime is referenced without an import, so it resolves within
                                // this package.
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, DateTime.class, responseData);
                                break;
                            }
                            case GET_USER_SETTINGS: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.USER_SETTINGS;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, UserSettingsGeneric.class, responseData);
                                break;
                            }
                            case GET_PRODUCT_SETTINGS: {
                                // The first token chooses the settings frame: non-zero selects
                                // PAGE_CONFIGURATION, zero selects PRODUCT_SETTINGS. For example a
                                // first token of "00" builds product settings, while "02" builds a
                                // page configuration.
                                int pageCount = BytesStringUtils.hexStringToInteger(arrayNumber[0]).intValue();
                                if (pageCount != 0) {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.PAGE_CONFIGURATION;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    // The position of the frame ID in the response comes from the
                                    // start byte of the FRAME_ID payload in that frame's
                                    // configuration. The token at that index is converted and
                                    // passed on as the frame ID. With a start byte of 1 and tokens
                                    // "03 07 ...", the second token "07" gives frame ID 7. The
                                    // frame must define a FRAME_ID payload, or getStartByte() is
                                    // called on null.
                                    Integer startByteFrame = configResponseFrame.getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                    int frameID = BytesStringUtils.hexStringToInteger(arrayNumber[startByteFrame.intValue()]).intValue();
                                    new ResponseFrame(frameID, configResponseFrame, responseFrameIdentifier, PageConfiguration.class, responseData);
                                    SdkLog.d(TAG, "PAGE_CONFIGURATION Factory");
                                } else {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.PRODUCT_SETTINGS;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    // Same lookup as the page case, but against the
                                    // PRODUCT_SETTINGS frame's own FRAME_ID start byte, which may
                                    // sit at a different position from the page configuration's.
                                    Integer startByteFrame = configResponseFrame.getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                    int frameID = BytesStringUtils.hexStringToInteger(arrayNumber[startByteFrame.intValue()]).intValue();
                                    // BC900 product settings are built with ProductSettingsBC900,
                                    // and no static payload map is set beforehand, unlike the
                                    // ONCOACH and ONMOVE product settings cases.
                                    new ResponseFrame(frameID, configResponseFrame, responseFrameIdentifier, ProductSettingsBC900.class, responseData);
                                    SdkLog.d(TAG, "PRODUCT_SETTINGS Factory");
                                }
                                break;
                            }
                            // One activity response can match any of several configured frame
                            // kinds. The frame ID is therefore read once, at the COMMON_HEADER
                            // frame's FRAME_ID start byte, and then compared against every
                            // configured frame. This relies on all frames of this command keeping
                            // their frame ID at that same position.
                            case GET_ALL_ACTIVITIES: {
                                Integer startByteFrame;
                                String[] arrayNumberHeader = responseData.split(" ");
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.COMMON_HEADER;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                startByteFrame = configResponseFrame.getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                // For example, with a COMMON_HEADER start byte of 0 and a response
                                // beginning "0C ...", the token "0C" is converted and the result
                                // is the ID that every configured frame below is compared with.
                                int commonHeaderFrameID = BytesStringUtils.hexStringToInteger(arrayNumberHeader[startByteFrame.intValue()]).intValue();

                                // Every map entry is visited. A ResponseFrame is built for each
                                // entry whose key ordinal has a case and whose configured frame ID
                                // equals the one read. If two such frames share an ID, both are
                                // built, in HashMap iteration order, which Java does not define.
                                for (Map.Entry<ConfigResponseFrameIdentifier, ConfigResponseFrame> commandResponse : hmResponseFrames.entrySet()) {
                                    // Reassigns configResponseFrame to the current entry's frame.
                                    // Each case below therefore compares against, and passes, the
                                    // visited entry's own frame and key rather than a fixed
                                    // identifier.
                                    configResponseFrame = hmResponseFrames.get(commandResponse.getKey());
                                    // dispatch on the ordinal of the response frame identifier
                                    switch (commandResponse.getKey().ordinal()) {
                                        // A case label only chooses the result class. Keys whose
                                        // ordinal has no case fall to the silent default and are
                                        // skipped, even when their frame ID matches.
                                        case 0:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                // Passes the ID read from the response, which equals
                                                // the configured one because of the test just above.
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), CommonHeader.class, responseData);
                                            }
                                            break;
                                        case 54:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), GenericSportHeader.class, responseData);
                                            }
                                            break;
                                        case 13:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), AltimeterHeader.class, responseData);
                                            }
                                            break;
                                        case 14:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), AltimeterData.class, responseData);
                                            }
                                            break;
                                        case 29:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                // The data class and header class for a sensor are
                                                // separate cases with separate configured IDs. A
                                                // single response builds only the kinds whose
                                                // configured ID matches, not both.
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), GpsData.class, responseData);
                                            }
                                            break;
                                        case 28:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), GpsHeader.class, responseData);
                                            }
                                            break;
                                        case 6:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), StopWatchHeader.class, responseData);
                                            }
                                            break;
                                        case 9:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), LapData.class, responseData);
                                            }
                                            break;
                                        case 10:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), HeartRateHeader.class, responseData);
                                            }
                                            break;
                                        case 12:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), HeartRateData.class, responseData);
                                            }
                                            break;
                                        case 17:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), BikingSpeedHeader.class, responseData);
                                            }
                                            break;
                                        case 20:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), BikingSpeedData.class, responseData);
                                            }
                                            break;
                                        case 21:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), BikingPowerData.class, responseData);
                                            }
                                            break;
                                        case 18:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), BikingPowerHeader.class, responseData);
                                            }
                                            break;
                                        case 19:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), BikingCadenceHeader.class, responseData);
                                            }
                                            break;
                                        case 22:
                                            if (commonHeaderFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(commonHeaderFrameID, configResponseFrame, commandResponse.getKey(), BikingCadenceData.class, responseData);
                                            }
                                            break;
                                        // Unlisted keys are skipped without logging, unlike the
                                        // KIPRUN and ONCOACH500 loops, which log an error for each
                                        // one.
                                        default:
                                            break;
                                    }
                                }
                                break;
                            }

                            // The firmware upgrade responses are handled exactly as in the BC100
                            // branch, with fixed frames and configured frame IDs.
                            case SEND_UPGRADE_HEADER: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.UPGRADE_STATUS;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FwUpdateStatus.class, responseData);
                                break;
                            }
                            case SEND_PACKET: {
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SEND_CHUNK_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FwChunkStatus.class, responseData);
                                break;
                            }
                            // An unmatched BC900 command is neither logged nor followed by
                            // ResponseFrame.resetResponseFrame(), yet the method returns true.
                            default:
                                break;
                        }
                        break;
                    }
                    // SCALE700 fetches the response map inside each case. A command without a case
                    // therefore never calls command.getResponse() and only reads its identifier
                    // for the log.
                    case SCALE700: {
                        switch (command.getIdentifier()) {

                            // SEND_TIME_WEIGHING and SEND_XOR_PAIRING each map to one fixed scale
                            // frame with its configured frame ID. The scale classes used here
                            // resolve within this package, as no import names them.
                            case SEND_TIME_WEIGHING: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SCALE_PROFILE_DATA;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, ScaleProfileData.class, responseData);
                                break;
                            }
                            case SEND_XOR_PAIRING: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SCALE_PROFILE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, ScaleProfile.class, responseData);
                                break;
                            }
                            case SEND_GET_WEIGHT: {
                                // args[0] must be a String holding the characters to look for in
                                // the response, and it is compared below with equals. A call with
                                // no extra argument throws ArrayIndexOutOfBoundsException, and a
                                // non-String argument throws ClassCastException.
                                String startWithFrameIDinProfile = (String) args[0];
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                // Spaces are removed, so the offsets below count characters of the
                                // joined string rather than tokens. With two-character tokens,
                                // character 34 starts the eighteenth token and character 10 starts
                                // the sixth.
                                String result = responseData.replace(" ", "");
                                // The longer offset is tested first. A weight data response is
                                // recognised when characters 34 and 35 equal args[0]; otherwise an
                                // append response is recognised when characters 10 and 11 do. When
                                // neither matches, no frame is built and the method still returns
                                // true.
                                if (result.length() > 34 && result.substring(34, 36).equals(startWithFrameIDinProfile)) {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SCALE_WEIGHT_DATA;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    // Both scale weight frames are built with their configured
                                    // frame IDs. The matched characters only select which frame to
                                    // build and are not passed on separately.
                                    new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, ScaleWeightData.class, responseData);
                                } else if (result.length() > 10 && result.substring(10, 12).equals(startWithFrameIDinProfile)) {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SCALE_WEIGHT_APPEND_DATA;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, ScaleWeightAppendData.class, responseData);
                                }
                                break;
                            }
                            // An unmatched scale command is only logged;
                            // ResponseFrame.resetResponseFrame() is not called in this branch.
                            default:
                                SdkLog.d(TAG, "unknown command type. Not necessarily an error if you don't expect a response frame with info to process. : " + command.getIdentifier().name());
                        }
                        break;
                    }
                    // KIPRUN500 and KIPRUN550 share one parser.
                    case KIPRUN500:
                    case KIPRUN550: {
                        // dispatch on the ordinal of the command identifier
                        int commandOrdinal = command.getIdentifier().ordinal();
                        // Because the cases are ordinals, these numbers depend on the declaration
                        // order of the command identifier enum. Inserting or reordering constants
                        // there changes which body runs for a command, without any compile error.
                        switch (commandOrdinal) {
                            // The first token chooses PAGE_CONFIGURATION when non-zero and
                            // PRODUCT_SETTINGS when zero, as the BC900 GET_PRODUCT_SETTINGS case
                            // does. Here, however, product settings are built with
                            // ProductSettingsOnMove900.
                            case 5: {
                                String[] arrayofresp = responseData.split(" ");
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                int pageCount_Non = BytesStringUtils.hexStringToInteger(arrayofresp[0]).intValue();
                                if (pageCount_Non != 0) {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.PAGE_CONFIGURATION;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    // The frame ID is read at the FRAME_ID start byte configured
                                    // for whichever frame was chosen, so page and product
                                    // responses may place it at different positions.
                                    Integer startByteFrame_Non = configResponseFrame.getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                    int frameID_Non = BytesStringUtils.hexStringToInteger(arrayofresp[startByteFrame_Non.intValue()]).intValue();
                                    new ResponseFrame(frameID_Non, configResponseFrame, responseFrameIdentifier, PageConfiguration.class, responseData);
                                    SdkLog.d(TAG, "PAGE_CONFIGURATION Factory");
                                } else {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.PRODUCT_SETTINGS;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    Integer startByteFrame_Non = configResponseFrame.getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                    int frameID_Non = BytesStringUtils.hexStringToInteger(arrayofresp[startByteFrame_Non.intValue()]).intValue();
                                    new ResponseFrame(frameID_Non, configResponseFrame, responseFrameIdentifier, ProductSettingsOnMove900.class, responseData);
                                    SdkLog.d(TAG, "PRODUCT_SETTINGS Factory");
                                }
                                break;
                            }
                            // Ordinals 49 and 7 map to the DATE_TIME and USER_SETTINGS frames with
                            // their configured frame IDs, using the same classes as the BC900 date
                            // and user settings cases.
                            case 49: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DATE_TIME;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, DateTime.class, responseData);
                                break;
                            }
                            case 7: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.USER_SETTINGS;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, UserSettingsGeneric.class, responseData);
                                break;
                            }
                            // The frame ID is read at the COMMON_HEADER frame's FRAME_ID start
                            // byte and compared with frames selected per entry. For example, with
                            // a start byte of 2 and tokens "01 00 05 ...", the ID is 5 and only
                            // frames configured with ID 5 are built.
                            case 39: {
                                String[] arrayofresp = responseData.split(" ");
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                // COMMON_HEADER must be in this command's map with a FRAME_ID
                                // payload even if the response is not a common header, because its
                                // start byte locates the ID for every frame.
                                Integer startByteFrame_Non = hmResponseFrames.get(ConfigResponseFrameIdentifier.COMMON_HEADER).getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                int responseFrameID_Non = BytesStringUtils.hexStringToInteger(arrayofresp[startByteFrame_Non.intValue()]).intValue();

                                // Set once a stop watch match is handled. The check at the top of
                                // the next iteration then ends the loop, so entries the HashMap
                                // yields later are never compared, while entries already visited
                                // may have built frames.
                                boolean stopWatchFrameHandled = false;
                                for (Map.Entry<ConfigResponseFrameIdentifier, ConfigResponseFrame> commandResponse : hmResponseFrames.entrySet()) {
                                    if (stopWatchFrameHandled) {
                                        break;
                                    }
                                    // dispatch on the ordinal of the response frame identifier
                                    switch (commandResponse.getKey().ordinal()) {
                                        // Unlike the BC900 loop, each case ignores the entry it is
                                        // visiting and looks up a fixed identifier; the key's
                                        // ordinal only decides which fixed frame is checked. Every
                                        // case repeats the same three steps: fetch that frame,
                                        // compare its configured ID with the one read, and build
                                        // with the read ID and its class.
                                        case 29: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GPS_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, GpsData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 28: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GPS_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, GpsHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        // The common header case looks up COMMON_HEADER again, the
                                        // same frame whose start byte located the ID, and builds
                                        // it only when its configured ID also matches.
                                        case 0: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.COMMON_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, CommonHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 1: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DAILY_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, DailyHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 2: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DAILY_WALKING_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, DailyWalkingData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 52: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, SpeedAndDistanceHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 53: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, SpeedAndDistanceData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 55: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SWIMLAP_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, SwimLapHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 54: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GENERIC_SPORT_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, GenericSportHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 13: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.ALTIMETER_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, AltimeterHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 14: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.ALTIMETER_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, AltimeterData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 3: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.RUNNING_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, RunningHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 4: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.RUNNING_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, RunningData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 5: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SWIMMING_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, SwimmingHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        // The stop watch case is the only one that can build a
                                        // frame under a different identifier than the one it
                                        // checked, and the only one that stops the loop.
                                        case 6: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.STOP_WATCH_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                // a swim length flag of 1 turns the stop watch frame into swim length data
                                                ConfigResponseFrameIdentifier swimLengthIdentifier = ConfigResponseFrameIdentifier.SWIM_LENGTH_DATA;
                                                // The flag position comes from the SWIM_LENGTH
                                                // payload of the SWIM_LENGTH_DATA frame, even though
                                                // the ID matched the stop watch frame. The map must
                                                // therefore hold both frames and that payload, or a
                                                // NullPointerException follows.
                                                ConfigResponseFrame swimLengthFrame = hmResponseFrames.get(swimLengthIdentifier);
                                                ConfigResponsePayload response_SwimLength = swimLengthFrame.getHmResponsePayloads().get(ConfigPayloadIdentifier.SWIM_LENGTH);
                                                int frameID_Length = BytesStringUtils.hexStringToInteger(arrayofresp[response_SwimLength.getStartByte().intValue()]).intValue();

                                                // With a flag token of 1, the frame is built from
                                                // the swim length configuration and SwimLengthData,
                                                // still under the stop watch frame ID read earlier.
                                                // Any other value, such as 0 or 2, builds a
                                                // StopWatchHeader from the stop watch configuration.
                                                if (frameID_Length == 1) {
                                                    new ResponseFrame(responseFrameID_Non, swimLengthFrame, swimLengthIdentifier, SwimLengthData.class, responseData);
                                                } else {
                                                    new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, StopWatchHeader.class, responseData);
                                                }
                                                // Set in both branches, so the stop watch frame is
                                                // built at most once per call and the loop exits
                                                // before visiting any further entries.
                                                stopWatchFrameHandled = true;
                                            }
                                            break;
                                        }
                                        case 9: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.LAP_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, LapData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 10: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.HEART_RATE_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, HeartRateHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 12: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.HEART_RATE_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, HeartRateData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 11: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.VO2MAX_CFI_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, VO2MaxCFIHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        // The multi altimeter and VO2MAX_CFI_HEADER frames are
                                        // looked up only in this KIPRUN loop; the ONCOACH500 loop
                                        // has no case for them.
                                        case 15: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.MULTI_ALTIMETER_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, MultiAltimeterHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case 16: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.MULTI_ALTIMETER_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, MultiAltimeterData.class, responseData);
                                            }
                                            break;
                                        }
                                        case 57: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SWIM_LENGTH_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, SwimLengthHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        // SWIM_LENGTH_DATA is also reachable by its own configured
                                        // frame ID here, independently of the stop watch case,
                                        // where the flag redirects a stop watch match to
                                        // SwimLengthData.
                                        case 58: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SWIM_LENGTH_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Non == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Non, configResponseFrame, responseFrameIdentifier, SwimLengthData.class, responseData);
                                            }
                                            break;
                                        }
                                        // Reached for each visited entry whose ordinal has no
                                        // case. It logs at error level every time, and the loop
                                        // keeps going.
                                        default: {
                                            SdkLog.e(TAG, "unknown response frame type.  " + commandResponse.getKey().name());
                                        }
                                    }
                                }
                                break;
                            }
                            // Ordinal 46 builds NOTIFY_TRAINING_INFO with its configured frame ID
                            // whatever the response bytes are. Ordinal 48 below reads the ID from
                            // the bytes instead.
                            case 46: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFY_TRAINING_INFO;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, TPTrainingInfo.class, responseData);
                                break;
                            }
                            // The frame ID is read at the NOTIFY_TRAINING_INFO FRAME_ID start byte
                            // and then tested against both notify frames. NOTIFY_UPDATE must
                            // therefore keep its ID at that same position for its case to match.
                            case 48: {
                                String[] arrayofresp = responseData.split(" ");
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                Integer startByteFrame = hmResponseFrames.get(ConfigResponseFrameIdentifier.NOTIFY_TRAINING_INFO).getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                int responseFrameID_Notify = BytesStringUtils.hexStringToInteger(arrayofresp[startByteFrame.intValue()]).intValue();

                                for (Map.Entry<ConfigResponseFrameIdentifier, ConfigResponseFrame> frameResponse : hmResponseFrames.entrySet()) {
                                    // This loop switches on the enum constant itself, not its
                                    // ordinal, so it does not depend on declaration order. Map
                                    // keys other than the two notify frames log an error each time
                                    // they are visited.
                                    switch (frameResponse.getKey()) {
                                        case NOTIFY_TRAINING_INFO: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFY_TRAINING_INFO;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Notify == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Notify, configResponseFrame, responseFrameIdentifier, TPTrainingInfo.class, responseData);
                                            }
                                            break;
                                        }
                                        case NOTIFY_UPDATE: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFY_UPDATE;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Notify == configResponseFrame.getFrameId().intValue()) {
                                                // The notify update is built with the nested
                                                // TPSessionUpdate.Update class rather than
                                                // TPSessionUpdate itself.
                                                new ResponseFrame(responseFrameID_Notify, configResponseFrame, responseFrameIdentifier, TPSessionUpdate.Update.class, responseData);
                                            }
                                            break;
                                        }
                                        default:
                                            SdkLog.e(TAG, "unknown response frame type. " + frameResponse.getKey().name());
                                    }
                                }
                                break;
                            }
                            // Ordinals 50 and 51 share one body and both produce a
                            // NOTIFICATION_QUERY frame with the configured frame ID.
                            case 50:
                            case 51: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFICATION_QUERY;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, NotificationQuery.class, responseData);
                                break;
                            }
                            // Ordinals 52 and 53 map to UPGRADE_STATUS and SEND_CHUNK_RESPONSE
                            // with the same classes used by the BC100 and BC900 upgrade cases.
                            case 52: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.UPGRADE_STATUS;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FwUpdateStatus.class, responseData);
                                break;
                            }
                            case 53: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SEND_CHUNK_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FwChunkStatus.class, responseData);
                                break;
                            }
                            case 73: {
                                String[] arrayofresp = responseData.split(" ");
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                // The first token picks the beacon frame: 1 selects
                                // BEACON_MINOR_MAJOR and 2 selects BEACON_UUID. Any other value,
                                // such as 0 or 3, builds nothing, logs nothing, and the method
                                // still returns true.
                                int beaconFrameType = BytesStringUtils.hexStringToInteger(arrayofresp[0]).intValue();
                                if (beaconFrameType == 1) {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.BEACON_MINOR_MAJOR;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, BeaconMinorMajor.class, responseData);
                                } else if (beaconFrameType == 2) {
                                    ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.BEACON_UUID;
                                    ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                    new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, BeaconUUID.class, responseData);
                                }
                                break;
                            }
                            // Ordinal 74 builds the CURRENT_STATE frame with DeviceState and its
                            // configured frame ID, without reading any token.
                            case 74: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.CURRENT_STATE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, DeviceState.class, responseData);
                                break;
                            }
                            // An ordinal without a case is logged at debug level and followed by
                            // ResponseFrame.resetResponseFrame(). The break is the last statement
                            // of the switch, so the method returns true.
                            default: {
                                SdkLog.d(TAG, "unknown command type. Not necessarily an error if you don't expect a response frame with info to process. : " + command.getIdentifier().name());
                                ResponseFrame.resetResponseFrame();
                                break;
                            }
                        }
                        break;
                    }
                    // ONCOACH500 and ONCOACH500HR share a parser keyed on the command ordinal,
                    // with the same dependency on enum order as the KIPRUN branch. Ordinals 7, 46,
                    // 48, 49, 50 and 51 have matching bodies in both branches; 5 and 39 differ;
                    // 26, 27, 29 and 35 exist only here.
                    case ONCOACH500:
                    case ONCOACH500HR: {
                        // dispatch on the ordinal of the command identifier
                        int commandOrdinal = command.getIdentifier().ordinal();
                        switch (commandOrdinal) {
                            // Unlike the KIPRUN ordinal 5 case, no token is read, and the response
                            // always becomes PRODUCT_SETTINGS. The frame's payload map is passed
                            // to the static ProductSettingsOnCoach500.setHmResponsePayloads before
                            // the ResponseFrame is built, so anything in that construction reading
                            // the static payloads already sees this command's configuration.
                            case 5: {
                                ConfigCommandResponse response = command.getResponse();
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = response.getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.PRODUCT_SETTINGS;
                                ProductSettingsOnCoach500.setHmResponsePayloads(hmResponseFrames.get(responseFrameIdentifier).getHmResponsePayloads());
                                // Fetches the same PRODUCT_SETTINGS entry again from the same
                                // response map; it is the frame whose payloads were just set.
                                ConfigResponseFrame configResponseFrame = response.getHmResponseFrames().get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, ProductSettingsOnCoach500.class, responseData);
                                break;
                            }
                            case 49: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DATE_TIME;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, DateTime.class, responseData);
                                break;
                            }
                            case 7: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.USER_SETTINGS;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, UserSettingsGeneric.class, responseData);
                                break;
                            }
                            // Uses the same ID rule as the KIPRUN ordinal 39 case, reading at the
                            // COMMON_HEADER FRAME_ID start byte. Here, however, every matching
                            // frame is built: there is no stop watch early exit and no swim length
                            // redirect.
                            case 39: {
                                String[] arrayNumber = responseData.split(" ");
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                Integer startByteFrame = hmResponseFrames.get(ConfigResponseFrameIdentifier.COMMON_HEADER).getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                int responseFrameID = BytesStringUtils.hexStringToInteger(arrayNumber[startByteFrame.intValue()]).intValue();

                                for (Map.Entry<ConfigResponseFrameIdentifier, ConfigResponseFrame> commandResponse : hmResponseFrames.entrySet()) {
                                    // Switching on the constant means each case fires only for its
                                    // own key. This loop looks up OTHER_DATA and SLEEPING_DATA,
                                    // which no KIPRUN case does, and has no case for the swim
                                    // length, multi altimeter or VO2MAX_CFI_HEADER frames.
                                    switch (commandResponse.getKey()) {
                                        case COMMON_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.COMMON_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, CommonHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case DAILY_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DAILY_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, DailyHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case DAILY_WALKING_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DAILY_WALKING_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, DailyWalkingData.class, responseData);
                                            }
                                            break;
                                        }
                                        case SPEED_AND_DISTANCE_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, SpeedAndDistanceHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case SPEED_AND_DISTANCE_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SPEED_AND_DISTANCE_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, SpeedAndDistanceData.class, responseData);
                                            }
                                            break;
                                        }
                                        case SWIMLAP_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SWIMLAP_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, SwimLapHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case GENERIC_SPORT_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GENERIC_SPORT_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, GenericSportHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case ALTIMETER_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.ALTIMETER_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, AltimeterHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case ALTIMETER_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.ALTIMETER_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, AltimeterData.class, responseData);
                                            }
                                            break;
                                        }
                                        case RUNNING_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.RUNNING_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, RunningHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case RUNNING_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.RUNNING_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, RunningData.class, responseData);
                                            }
                                            break;
                                        }
                                        case SWIMMING_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SWIMMING_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, SwimmingHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        // Here a stop watch match always builds StopWatchHeader;
                                        // no swim length flag is read.
                                        case STOP_WATCH_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.STOP_WATCH_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, StopWatchHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case LAP_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.LAP_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, LapData.class, responseData);
                                            }
                                            break;
                                        }
                                        case HEART_RATE_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.HEART_RATE_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, HeartRateHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        case HEART_RATE_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.HEART_RATE_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, HeartRateData.class, responseData);
                                            }
                                            break;
                                        }
                                        // OTHER_DATA and SLEEPING_DATA follow the same compare and
                                        // build steps as every other case in this loop.
                                        case OTHER_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.OTHER_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, OtherData.class, responseData);
                                            }
                                            break;
                                        }
                                        case SLEEPING_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SLEEPING_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, SleepingData.class, responseData);
                                            }
                                            break;
                                        }
                                        case GPS_DATA: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GPS_DATA;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, GpsData.class, responseData);
                                            }
                                            break;
                                        }
                                        case GPS_HEADER: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GPS_HEADER;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, GpsHeader.class, responseData);
                                            }
                                            break;
                                        }
                                        // A key without a case logs an error on each response but
                                        // does not stop the loop.
                                        default:
                                            SdkLog.e(TAG, "unknown response frame type.  " + commandResponse.getKey().name());
                                    }
                                }
                                break;
                            }
                            // Ordinals 27 and 26 both build with SoftwareMode, each with its own
                            // response frame identifier and configured frame ID.
                            case 27: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SET_SOFTWARE_MODE_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, SoftwareMode.class, responseData);
                                break;
                            }
                            case 26: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GET_SOFTWARE_MODE_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, SoftwareMode.class, responseData);
                                break;
                            }
                            // Ordinals 29 and 35 both pass FirmwareUpdateCallback as the class,
                            // with the ERASE_FIRMWARE_RESPONSE and SEND_CRC_RESPONSE frames
                            // respectively.
                            case 29: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.ERASE_FIRMWARE_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FirmwareUpdateCallback.class, responseData);
                                break;
                            }
                            case 35: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.SEND_CRC_RESPONSE;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, FirmwareUpdateCallback.class, responseData);
                                break;
                            }
                            // Ordinal 46 mirrors the KIPRUN case: a fixed NOTIFY_TRAINING_INFO
                            // frame built with its configured ID.
                            case 46: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFY_TRAINING_INFO;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, TPTrainingInfo.class, responseData);
                                break;
                            }
                            case 48: {
                                String[] arrayNumber = responseData.split(" ");
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                Integer startByteFrame = hmResponseFrames.get(ConfigResponseFrameIdentifier.NOTIFY_TRAINING_INFO).getHmResponsePayloads().get(ConfigPayloadIdentifier.FRAME_ID).getStartByte();
                                // As in the KIPRUN branch, NOTIFY_UPDATE is matched using the
                                // NOTIFY_TRAINING_INFO frame's start byte, so both notify frames
                                // must hold their IDs at one position.
                                int responseFrameID_Notify = BytesStringUtils.hexStringToInteger(arrayNumber[startByteFrame.intValue()]).intValue();

                                for (Map.Entry<ConfigResponseFrameIdentifier, ConfigResponseFrame> frameResponse : hmResponseFrames.entrySet()) {
                                    switch (frameResponse.getKey()) {
                                        case NOTIFY_TRAINING_INFO: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFY_TRAINING_INFO;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Notify == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Notify, configResponseFrame, responseFrameIdentifier, TPTrainingInfo.class, responseData);
                                            }
                                            break;
                                        }
                                        case NOTIFY_UPDATE: {
                                            ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFY_UPDATE;
                                            ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                            if (responseFrameID_Notify == configResponseFrame.getFrameId().intValue()) {
                                                new ResponseFrame(responseFrameID_Notify, configResponseFrame, responseFrameIdentifier, TPSessionUpdate.Update.class, responseData);
                                            }
                                            break;
                                        }
                                        default:
                                            SdkLog.e(TAG, "unknown response frame type. " + frameResponse.getKey().name());
                                    }
                                }
                                break;
                            }
                            // Both ordinals produce NOTIFICATION_QUERY frames from a single body.
                            case 50:
                            case 51: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = command.getResponse().getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.NOTIFICATION_QUERY;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, NotificationQuery.class, responseData);
                                break;
                            }
                            // An unmatched ordinal is logged at debug level and followed by
                            // ResponseFrame.resetResponseFrame().
                            default:
                                SdkLog.d(TAG, "unknown command type. Not necessarily an error if you don't expect a response frame with info to process. : " + command.getIdentifier().name());
                                ResponseFrame.resetResponseFrame();
                        }
                        break;
                    }
                    // ONMOVE200, ONMOVE500 and ONMOVE220 share a parser that switches on the
                    // command constant itself. The response config is fetched once, before the
                    // switch, even for commands that fall to the default.
                    case ONMOVE200:
                    case ONMOVE500:
                    case ONMOVE220: {
                        ConfigCommandResponse response = command.getResponse();
                        switch (command.getIdentifier()) {
                            case GET_DATE_TIME: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = response.getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DATE_TIME;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, DateTime.class, responseData);
                                break;
                            }
                            // The frame's payload map is set on ProductSettingsOnMove200 before
                            // the ResponseFrame is built, in the same order as the ONCOACH product
                            // settings cases. All three ONMOVE models use
                            // ProductSettingsOnMove200.
                            case GET_PRODUCT_SETTINGS: {
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = response.getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.PRODUCT_SETTINGS;
                                ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                ProductSettingsOnMove200.setHmResponsePayloads(configResponseFrame.getHmResponsePayloads());
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, ProductSettingsOnMove200.class, responseData);
                                break;
                            }
                            // GET_ACTIVITY and GET_HEADERS share one body. Unlike the other
                            // branches, no FRAME_ID payload position is consulted.
                            case GET_ACTIVITY:
                            case GET_HEADERS: {
                                String[] arrayNumber = responseData.split(" ");
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = response.getHmResponseFrames();
                                // the last byte identifies the frame type
                                int responseFrameID = BytesStringUtils.hexStringToInteger(arrayNumber[arrayNumber.length - 1]).intValue();
                                // Values are matched in this order: 255 builds nothing; 250, 240,
                                // 241 and 242 map to fixed frames; anything else is tested as a
                                // common header. For example a last value of 241 builds GPS_DATA,
                                // 17 builds a COMMON_HEADER, and 220 is logged and dropped.
                                switch (responseFrameID) {
                                    // 255 is consumed silently: no frame, no log and no reset, and
                                    // the method returns true.
                                    case 255:
                                        break;
                                    // The special frames pass the value read from the response as
                                    // the frame ID rather than the configured one, and they are
                                    // built without a null check on the looked-up frame.
                                    case 250: {
                                        ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.DETAILS_HEADER;
                                        ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                        new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, DetailsHeader.class, responseData);
                                        break;
                                    }
                                    case 240: {
                                        ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.TRAINING_HEADER;
                                        ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                        new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, TrainingHeader.class, responseData);
                                        break;
                                    }
                                    case 241: {
                                        ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.GPS_DATA;
                                        ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                        new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, GpsData.class, responseData);
                                        break;
                                    }
                                    case 242: {
                                        ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.POINT_DATA;
                                        ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                        new ResponseFrame(responseFrameID, configResponseFrame, responseFrameIdentifier, PointData.class, responseData);
                                        break;
                                    }
                                    default: {
                                        // Only 0 through 199 are accepted as common headers. Any
                                        // other value that is not one of the special cases, such
                                        // as 200 or 254, is logged as illegal and skipped, and the
                                        // method still returns true.
                                        if (responseFrameID < 0 || responseFrameID > 199) {
                                            SdkLog.e(TAG, "Data not a special header and not a valid common header, it's an illegal frame and we don't do anything with it");
                                            break;
                                        }

                                        ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.COMMON_HEADER;
                                        ConfigResponseFrame configResponseFrame = hmResponseFrames.get(responseFrameIdentifier);
                                        // This is the one place that checks a looked-up frame for
                                        // null before using it. The common header is then built
                                        // with -1 as the frame ID rather than the value read.
                                        if (configResponseFrame != null) {
                                            new ResponseFrame(-1, configResponseFrame, responseFrameIdentifier, CommonHeader.class, responseData);
                                        } else {
                                            SdkLog.e(TAG, "No valid configResponseFrame found for identifier = " + command.getIdentifier() + " with responseFrameID = " + responseFrameID + ", skip");
                                        }
                                    }
                                }
                                break;
                            }
                            // Other ONMOVE commands are logged at debug level and followed by
                            // ResponseFrame.resetResponseFrame().
                            default:
                                SdkLog.d(TAG, "unknown command type. Not necessarily an error if you don't expect a response frame with info to process. : " + command.getIdentifier().name());
                                ResponseFrame.resetResponseFrame();
                        }
                        break;
                    }
                    // ONCOACH100 handles only GET_PRODUCT_SETTINGS; every other command takes the
                    // default.
                    case ONCOACH100: {
                        switch (command.getIdentifier()) {
                            case GET_PRODUCT_SETTINGS: {
                                ConfigCommandResponse response = command.getResponse();
                                HashMap<ConfigResponseFrameIdentifier, ConfigResponseFrame> hmResponseFrames = response.getHmResponseFrames();
                                ConfigResponseFrameIdentifier responseFrameIdentifier = ConfigResponseFrameIdentifier.PRODUCT_SETTINGS;
                                // The payload map goes to ProductSettingsOnCoach100 before the
                                // ResponseFrame is built, matching the order used for ONCOACH500.
                                // The same frame is then fetched a second time from the response
                                // map for the construction.
                                ProductSettingsOnCoach100.setHmResponsePayloads(hmResponseFrames.get(responseFrameIdentifier).getHmResponsePayloads());
                                ConfigResponseFrame configResponseFrame = response.getHmResponseFrames().get(responseFrameIdentifier);
                                new ResponseFrame(configResponseFrame.getFrameId(), configResponseFrame, responseFrameIdentifier, ProductSettingsOnCoach100.class, responseData);
                                break;
                            }
                            default:
                                SdkLog.d(TAG, "unknown command type. Not necessarily an error if you don't expect a response frame with info to process. : " + command.getIdentifier().name());
                                ResponseFrame.resetResponseFrame();
                                break;
                        }
                        break;
                    }
                    // An unknown device type is the only case that returns false after the input
                    // checks. It logs the type at debug level and calls
                    // ResponseFrame.resetResponseFrame() before returning.
                    default:
                        SdkLog.d(TAG, " unknown device type. " + BuisinessDevice.getSdkDeviceType());
                        ResponseFrame.resetResponseFrame();
                        return false;
                }
                // Reached after every known device branch, whether or not a frame was built or a
                // reset was made.
                return true;
            }
        } else {
            // A null response or command is logged at error level and reported as false, without
            // calling anything on ResponseFrame.
            SdkLog.e(TAG, "null params error.");
            return false;
        }
    }
}
