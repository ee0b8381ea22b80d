/*
 * Checks text frames of space-separated hex bytes from a device and turns the bytes at configured
 * positions into typed values, reporting each outcome through listener callbacks. A validateFrame
 * overload runs first. It rejects empty or oversized frames and routes the end and busy frames to
 * their own callbacks. Otherwise it stores the frame, its split parts and its format in static
 * fields before deciding whether to accept it. The one-argument validatePayloads reads those
 * stored fields, so it must follow a validateFrame call that got past the end and busy checks;
 * each payload is cut out by byte range and read direction, parsed by its data type, range-checked
 * and reported one at a time before onValidationFinished.
 */
package dec.geo.sdk.businesslayer.config.validator;

import android.text.TextUtils;

import dec.geo.sdk.businesslayer.config.data.ConfigCommandResponse;
import dec.geo.sdk.businesslayer.config.data.ConfigDataType;
import dec.geo.sdk.businesslayer.config.data.ConfigPayload;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadReadDirection;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrame;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.sdklayer.SdkDeviceManager;
import dec.geo.sdk.utils.logger.SdkLog;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static dec.geo.sdk.generic.devices.DeviceType.GEN;
import static dec.geo.sdk.generic.errors.SdkError.SDKERROR_INVALID_ARGUMENTS;
import static dec.geo.sdk.generic.errors.SdkError.SDKERROR_INVALID_RESPONSE_FRAME_LENGTH;
import static dec.geo.sdk.generic.errors.SdkError.SDKERROR_PAYLOAD_NOT_VALID_LONG;
import static dec.geo.sdk.generic.errors.SdkError.SDKERROR_PAYLOAD_OUT_OF_BOUNDARIES;
import static dec.geo.sdk.generic.errors.SdkError.SDKERROR_UNKNOWN_TARGET_DATA_TYPE;
import static dec.geo.sdk.generic.errors.SdkError.SDKERROR_VALIDATOR_DATA;
import static dec.geo.sdk.utils.bytes.BytesStringUtils.hexStringToInteger;

public class BusinessDataValidator {

    /**
     * Log tag shared by every message in this class.
     */
    private static String TAG = "BusinessDataValidator";

    /**
     * A frame equal to this exact text goes to onEndFrame; the comparison is on the whole string,
     * so different spacing or letter case will not match.
     */
    public static final String END_FRAME = "ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff";

    /**
     * Same rule as END_FRAME, but routes to onDeviceBusyFrame; neither frame is stored for payload
     * validation.
     */
    private static final String DEVICE_IS_BUSY_FRAME = "ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ee";

    /**
     * Looked for with contains, so it matches wherever it appears in the frame text; a hit sends
     * INTEGER payloads down the empty-measure branch in checkPayload.
     */
    private static final String EMPTY_MEASURE = "ff ff ff ff ff ff ff ff 00 00 00 f3";
    
    /**
     * Split parts of the last accepted frame, written by validateFrame and read by the
     * one-argument validatePayloads; being static, every caller shares and overwrites it.
     */
    private static String[] payloads;

    /**
     * Format of the last accepted frame; checkPayload also reads it for its empty-measure text, so
     * when the four-argument validatePayloads is called directly it can belong to an earlier
     * frame.
     */
    private static ConfigCommandResponse frameFormat;

    /**
     * Part count a frame may reach whatever its format allows; see the length check in
     * validateFrame.
     */
    private static int MTU = 20;

    /**
     * Text of the last frame that passed the null and empty check; it is set before the length
     * check, so rejected, end and busy frames also overwrite it.
     */
    public static String currentFrame;


    /**
     * Makes at most one of the error, end or busy callbacks and then returns, but onValidatedFrame
     * can run zero, one or several times, as traced below.
     */
    public static void validateFrame(String dataFrame, ConfigCommandResponse frameFormat, IBusinessDataValidatorListener businessDataValidatorListener) {

        // A null or empty frame or a null format ends here with SDKERROR_INVALID_ARGUMENTS; the
        // listener itself is called without a null check.
        if (dataFrame == null || dataFrame.equals("") || frameFormat == null) {
            String errorMessage = "validateFrame : dataFrame or frameFormat are empty \n dataFrame = " + dataFrame + " \n frameFormat = " + frameFormat;
            businessDataValidatorListener.onError(new CustomException(SDKERROR_INVALID_ARGUMENTS, GEN, errorMessage, null));
            return;
        }

        SdkLog.d(TAG, "0. NEW FRAME =======================================");

        //4) Check the length of received Frame
        currentFrame = dataFrame;
        // One part per byte, so a frame with doubled spaces yields empty parts and a larger count.
        String didParts[] = dataFrame.split(" ");
        int frameLength = didParts.length;
        // Both limits must be exceeded to reject: with a max size of 16, a 19-part frame passes
        // because 19 is not above 20, while a 25-part frame fails.
        if ((frameLength) > MTU && frameLength > frameFormat.getDataFrameMaxSize()) {
            String errorMessage = "validateFrame : invalid response frame length : " + frameLength + " frame : " + dataFrame;
            businessDataValidatorListener.onError(new CustomException(SDKERROR_INVALID_RESPONSE_FRAME_LENGTH, GEN, errorMessage, null));
            return;
        }

        //5 check if it is endFrame
        if (dataFrame.equals(END_FRAME)){
            businessDataValidatorListener.onEndFrame();
            return;
        }

        //6 - check that Device is not Busy
        if(dataFrame.equals(DEVICE_IS_BUSY_FRAME)){
            businessDataValidatorListener.onDeviceBusyFrame();
            return;
        }

        //keep the frame parts for the payload validation
        payloads = didParts;
        BusinessDataValidator.frameFormat = frameFormat;

        //the last byte of the frame holds the frame id
        Integer cmdPart = hexStringToInteger(didParts[(didParts.length - 1)]);

        // Only the two listed device types get the id and filler-frame checks; every other type
        // accepts any frame that got past the checks above.
        switch (SdkDeviceManager.currentDeviceType) {
            case ONCOACH500:
            case ONCOACH500HR:
                // With a response-frame map, onValidatedFrame runs once for each entry whose id
                // equals the last byte or is 256, so no match means no callback and several
                // matches mean several calls.
                if (frameFormat.getHmResponseFrames() != null) {
                    for (ConfigResponseFrame configResponseFrame : frameFormat.getHmResponseFrames().values()) {
                        if (configResponseFrame.getFrameId().intValue() == cmdPart.intValue() || configResponseFrame.getFrameId()==256) {
                            // Matches a 20-part frame that starts 01, 02 or 03, then has eighteen
                            // 00 parts and ends in fc; such a frame is only logged. Example: 02
                            // followed by eighteen 00 and fc is dropped, while the same frame
                            // ending in 10 is accepted on this path.
                            if (dataFrame.matches("0[1-3]\\s(00\\s){18}(fc)")) {
                                SdkLog.d(TAG, "ignoring frame \n" + dataFrame);
                            } else {
                                SdkLog.d(TAG, "LOG : same ID found" + configResponseFrame.getFrameId());
                                businessDataValidatorListener.onValidatedFrame();
                            }

                        }
                    }
                } else {
                    // Without a map, the pattern also drops frames ending in 10; any other frame
                    // is accepted exactly once.
                    if (dataFrame.matches("0[1-3]\\s(00\\s){18}((fc)|(10))")) {
                        SdkLog.d(TAG, "ignoring frame \n" + dataFrame);
                    } else {
                        SdkLog.d(TAG, "frame is not a dumb frame\n" + dataFrame);
                        businessDataValidatorListener.onValidatedFrame();
                    }
                }
                break;
            default:
                businessDataValidatorListener.onValidatedFrame();
        }
    }

    /**
     * Returns the text stored by the last validateFrame call, which is null before any call.
     */
    public static String getCurrentFrame() {
        return currentFrame;
    }

    /**
     * Returns the stored array itself, so changes made by the caller affect later payload
     * validation.
     */
    public static String[] getPayloads() {
        return payloads;
    }

    /**
     * Picks the payload formats to check: the ResponseFrame instance's map when one exists,
     * otherwise the configured payloads of the format stored by validateFrame.
     */
    public static void validatePayloads(IBusinessDataValidatorListener businessDataValidatorListener) {
        SdkLog.d(TAG, "l.159 - validatePayloads.");
        HashMap<ConfigPayloadIdentifier, ? extends ConfigPayload> payloadsToValidate;
        if (ResponseFrame.getResponseFrameInstance() != null) {
            SdkLog.d(TAG, "l.163 : ResponseFrame.getResponseFrameInstance() not null");
            payloadsToValidate = ResponseFrame.getResponseFrameInstance().getHmResponsePayloads();
        } else {
            payloadsToValidate = frameFormat.getConfigResponsePayloads();
        }
        try {
            // The HashMap copy constructor throws NullPointerException on a null map; that and any
            // exception raised while validating, including from listener callbacks, are caught and
            // sent to onError with SDKERROR_INVALID_ARGUMENTS.
            HashMap<ConfigPayloadIdentifier, ConfigPayload> map = new HashMap<ConfigPayloadIdentifier, ConfigPayload>(payloadsToValidate);
            validatePayloads(currentFrame, getPayloads(), map, businessDataValidatorListener);
        } catch (Exception e) {
            businessDataValidatorListener.onError(new CustomException(SDKERROR_INVALID_ARGUMENTS, GEN, "validatePayloads :" + e.getMessage(), e.getStackTrace()));
        }
    }

    /**
     * Validates a request frame rather than a received one, and does not change the stored frame
     * fields.
     */
    public static void validateRequestPayloads(String detailedCommand, String frameString, HashMap<ConfigPayloadIdentifier, ConfigPayload> payloadsToValidate, IBusinessDataValidatorListener businessDataValidatorListener) {
        //strip the request prefix when the frame starts with it (prefix has no spaces, the frame has one per byte)
        if (!TextUtils.isEmpty(detailedCommand) && frameString.replace(" ", "").toLowerCase().startsWith(detailedCommand.toLowerCase())) {
            // Each prefix byte is two characters in detailedCommand but three in the spaced frame,
            // so n + n/2 characters are cut. Example: prefix "a1b2" (4 characters) cuts 6
            // characters from "a1 b2 03 04", leaving "03 04".
            frameString = frameString.substring(detailedCommand.length() + detailedCommand.length() / 2);
        }

        // When the prefix does not match, the whole frame is validated as it is.
        validatePayloads(frameString, frameString.split(" "), payloadsToValidate, businessDataValidatorListener);
    }


    /**
     * Look at the Business Range value of each payload to make sure that they are valid.
     *
     * @param payloadFormat specific frame payload format to use
     * @param payloads get my payload parts splits to iterate and get my current payloads
     * @param businessDataValidatorListener receives the validated payloads and errors
     */
    public static void validatePayloads(String currentDataFrame,String[] payloads , HashMap<ConfigPayloadIdentifier, ConfigPayload> payloadFormat , IBusinessDataValidatorListener businessDataValidatorListener) {
        // A null map is the only case that reports an error without calling onValidationFinished.
        if (payloadFormat != null) {
            // HashMap iteration order is unspecified, so listeners receive payloads in no fixed
            // order.
            for (Map.Entry<ConfigPayloadIdentifier, ConfigPayload> payload : payloadFormat.entrySet()) {
                // Each payload's own type is the target type; an error on one payload does not
                // stop the loop, so later payloads are still checked.
                checkPayload(currentDataFrame,payloads , payload.getValue(), payload.getValue().getType(), payload.getKey(), businessDataValidatorListener);
            }

            //called whether the payloads were valid or not
            businessDataValidatorListener.onValidationFinished();
        } else {
            businessDataValidatorListener.onError(new CustomException(SDKERROR_VALIDATOR_DATA, GEN, "validatePayloads payloads == null", null));
        }
    }



    /**
     * Look at the respected data format for each payload and convert it to its respected target enumeration data type.
     *
     * @param payloadParts frame parts to read the payload from
     * @param payload specific payload Format to use
     * @param targetDataType type the payload is converted to
     * @param payloadID identifier of the payload
     * @param businessDataValidatorListener receives the validated payload and errors
     */
    private static void checkPayload(String currentDataFrame,String[] payloadParts,ConfigPayload payload,ConfigDataType targetDataType,ConfigPayloadIdentifier payloadID, IBusinessDataValidatorListener businessDataValidatorListener)
    {

        // Every input except the listener must be non-null; currentDataFrame is not checked here
        // and is read only for INTEGER payloads.
        if (payloadParts != null && payload != null && targetDataType != null && payloadID != null) {
            int startIndex = payload.getStartByte();
            // The end byte is clamped to the last part so a short frame cannot overrun the array;
            // a start byte beyond the end gives an empty string, which every numeric parse below
            // rejects.
            int endIndex = Math.min(payload.getEndByte(), (payloadParts.length - 1));
            // A null direction defaults to RIGHT_TO_LEFT, so payloads without one are read last
            // byte first.
            ConfigPayloadReadDirection readDirection = payload.getReadDirection()!=null?payload.getReadDirection() : ConfigPayloadReadDirection.RIGHT_TO_LEFT;
            StringBuilder strPayloadPart = new StringBuilder();
            // Example: parts 01 02 0a 0b cc with bytes 2 to 3 give "0a0b" left to right and "0b0a"
            // right to left, which parse as 2571 and 2826.
            switch (readDirection) {
                case LEFT_TO_RIGHT:
                    for (int i = startIndex; i <= endIndex; i++) {
                        strPayloadPart.append(payloadParts[i]);
                    }
                    break;
                case RIGHT_TO_LEFT:
                    for (int i = endIndex; i >= startIndex; i--) {
                        strPayloadPart.append(payloadParts[i]);
                    }
                    break;
                default:
                    // For any other direction an error is sent but processing goes on with an
                    // empty payload text.
                    SdkLog.e(TAG, "Unknown read direction.");
                    businessDataValidatorListener.onError(new CustomException(SDKERROR_VALIDATOR_DATA, GEN, "checkPayload - Unknown read direction :" + readDirection, null));
                    break;
            }

            String payloadPart = strPayloadPart.toString();
            //payloadPart is now in the correct direction
            switch (targetDataType) {
                case INTEGER:

                    /******************************************************
                    *  CHECK DUMB FRAMES && detect empty measures
                    ******************************************************/
                    if (currentDataFrame.contains(EMPTY_MEASURE)
                    || ((frameFormat != null) && (currentDataFrame.contains(frameFormat.getEmptyMeasure())))) {

                        SdkLog.d(TAG, "1. empty measure present in the frame =======================================");
                        SdkLog.d(TAG, "2. response payload ID : " + payloadID + " =======================================");
                        // The listed ids fall through to one shared check; any id not listed uses
                        // the default branch.
                        switch (payloadID) {

                            /******************************************************
                             *  HR
                             ******************************************************/
                            case HR_VALUE_1:
                            case HR_VALUE_2:


                            /******************************************************
                             *  TOTAL STEPS
                             ******************************************************/
                            case TOTAL_STEPS_1:
                            case TOTAL_STEPS_2:



                            /******************************************************
                             *  STOPWATCH
                             ******************************************************/
                            case STOP_WATCH_1:
                            case STOP_WATCH_2:

                            /******************************************************
                             *  TIME IN ZONE 1 --- TIMEINZONE2
                             ******************************************************/
                            case TIME_IN_ZONE_1:
                            case TIME_IN_ZONE_2:

                            /******************************************************
                             *  STEPS_1 & STEPS_2
                             ******************************************************/
                            case STEPS_1:
                            case STEPS_2:

                            /******************************************************
                             *  SPEED_1 & SPEED_2
                             ******************************************************/
                            case SPEED_1:
                            case SPEED_2:

                            /******************************************************
                             *  TOTAL_DURATION
                             ******************************************************/
                            case TOTAL_DURATION_1:

                            /******************************************************
                             *  FLAGS payload 1 & FLAGS payload2
                             ******************************************************/
                            case FLAG_1:
                            case FLAG_2:
                            case FLAGS_2:

                            /******************************************************
                             *  POWER
                             ******************************************************/
                            case POWER_1:
                            case POWER_2:

                            /******************************************************
                             *  CADENCE
                             ******************************************************/
                            case CADENCE_1:
                            case CADENCE_2:
                                // Builds a run of f characters as long as the payload, so a
                                // two-byte payload "ffff" counts as empty and is reported as
                                // DUMB_EMPTY_VALUE instead of 65535.
                                StringBuilder comparator = new StringBuilder();
                                for (int i = 0; i < payloadPart.length(); i++) {
                                    comparator.append("f");
                                }
                                SdkLog.d(TAG, "COMPARISON : " + payloadPart + " - " + comparator.toString());
                                if (payloadPart.equals(comparator.toString())) {
                                    SdkLog.d(TAG, "3. is empty measure =======================================");
                                    businessDataValidatorListener.onValidatedPayloads(payloadID, SdkActivity.DUMB_EMPTY_VALUE);
                                    SdkLog.d(TAG, "4. case treated ===============================================");
                                } else {
                                    SdkLog.d(TAG, "5. not an empty measure =======================================");
                                    //values stay 0 when they can't be read
                                    int intValue = 0;
                                    int minValue = 0;
                                    int maxValue = 0;
                                    try {
                                        // Any hex above 7fffffff throws here; all three values
                                        // then stay 0, the range check passes and 0 is reported.
                                        intValue = Integer.parseInt(payloadPart, 16);
                                        maxValue = payload.getMaxValue().intValue();
                                        minValue = payload.getMinValue().intValue();
                                    } catch (Exception e) {
                                        SdkLog.e(TAG, payloadPart + ", " + payloadID.name() + " - is not a valid integer\n", e);
                                    }
                                    if (intValue >= minValue && intValue <= maxValue) {
                                        businessDataValidatorListener.onValidatedPayloads(payloadID, intValue);
                                    } else {
                                        SdkLog.e(TAG, payloadPart + "\nPayload's value is out of boundaries (integer) - value : " + intValue + " - payload id : " + payloadID.name());
                                    }
                                }
                                break;

                            /**
                             * FOR ALL OTHER PAYLOADS
                             */
                            default:
                                try {
                                    // In this branch a parse failure is only logged and nothing is
                                    // reported for the payload.
                                    int  intValue = Integer.parseInt(payloadPart, 16);

                                    // Bounds are inclusive at both ends; a null bound throws and
                                    // lands in the same catch.
                                    if (intValue >= payload.getMinValue().intValue() && intValue <= payload.getMaxValue().intValue() ) {
                                        businessDataValidatorListener.onValidatedPayloads(payloadID, Integer.valueOf(intValue));
                                    } else {
                                        String errorMessage = payloadPart + "\nPayload's value is out of boundaries (integer) - value : " + intValue + " - payload id : " + payloadID.name();
                                        SdkLog.e(TAG,errorMessage);
                                        businessDataValidatorListener.onError(new CustomException(SDKERROR_PAYLOAD_OUT_OF_BOUNDARIES, GEN, errorMessage, null));
                                    }
                                } catch (Exception e) {
                                    SdkLog.e(TAG, " 4 .=======================================");
                                    SdkLog.e(TAG, payloadPart + ", " + payloadID.name() + "+ - is not a valid integer", e);

                                }
                        }
                    }

                    else {
                        // Frames without an empty-measure marker: the value is parsed and
                        // range-checked, and an out-of-range value goes to onError.
                        SdkLog.d(TAG, "5 . not an empty measure =======================================");
                        //values stay 0 when they can't be read
                        int intValue = 0;
                        int minValue = 0;
                        int maxValue = 0;
                        try {
                            // If parsing fails the three values stay 0, so the check below passes
                            // and 0 is reported; a missing bound leaves that bound at 0.
                            intValue = Integer.parseInt(payloadPart, 16);
                            minValue = payload.getMinValue().intValue();
                            maxValue = payload.getMaxValue().intValue();
                        } catch (Exception e) {
                            SdkLog.e(TAG, payloadPart + ", " + payloadID.name() + " - is not a valid integer\n", e);
                        }

                        if ((intValue >= minValue && intValue <= maxValue)) {
                            businessDataValidatorListener.onValidatedPayloads(payloadID, Integer.valueOf(intValue));
                        } else {
                            String errorMessage = payloadPart + "\nPayload's value is out of boundaries (integer) - value : " + intValue + " - payload id : " + payloadID.name();
                            SdkLog.e(TAG, errorMessage);
                            businessDataValidatorListener.onError(new CustomException(SDKERROR_PAYLOAD_OUT_OF_BOUNDARIES, GEN, errorMessage, null));
                        }
                    }
                    break;

                case LONG:
                    SdkLog.d(TAG, "5 . not an empty measure =======================================");
                    //values stay 0 when they can't be read
                    long longValue = 0L;
                    long minValue = 0L;
                    long maxValue = 0L;
                    try {
                        // Hex above 7fffffffffffffff, or longer than sixteen digits, throws here.
                        longValue = Long.parseLong(payloadPart, 16);
                        minValue = payload.getMinValue();
                        maxValue = payload.getMaxValue();
                    } catch (Exception e) {
                        String errorMessage = payloadPart + ", " + payloadID.name() + " - is not a valid long\n";
                        SdkLog.e(TAG, errorMessage, e);
                        // The range check below still runs after this error, on whatever values
                        // were set before the failure.
                        businessDataValidatorListener.onError(new CustomException(SDKERROR_PAYLOAD_NOT_VALID_LONG, GEN, errorMessage+e.getMessage() , e.getStackTrace()));
                    }

                    // Bounds are inclusive; the value reaches the listener boxed as a Long.
                    if (longValue >= minValue && longValue <= maxValue) {
                        businessDataValidatorListener.onValidatedPayloads(payloadID, longValue);
                    } else {
                        String errorMessage = payloadPart + "\nPayload's value is out of boundaries (long) - value : " + longValue + " - payload id : " + payloadID.name();
                        SdkLog.e(TAG, errorMessage);
                        businessDataValidatorListener.onError(new CustomException(SDKERROR_PAYLOAD_OUT_OF_BOUNDARIES, GEN, errorMessage, null));
                    }
                    break;

                case DOUBLE:
                    SdkLog.d(TAG, "5 . not an empty measure =======================================");
                    try {
                        // The hex is taken as raw IEEE 754 bits, not a number. Example:
                        // "3ff0000000000000" gives 1.0. Sixteen hex digits with the top bit set
                        // give negative doubles.
                        long doubleValue = new BigInteger(payloadPart, 16).longValue();

                        // Reported as a Double; a parse failure is only logged, with no error
                        // callback.
                        businessDataValidatorListener.onValidatedPayloads(payloadID, Double.longBitsToDouble(doubleValue));

                    } catch (Exception e) {
                        SdkLog.e(TAG, payloadPart + ", " + payloadID.name() + " - is not a valid double\n", e);
                    }
                    break;

                case SIGNED_SHORT:
                    SdkLog.d(TAG, "5 . not an empty measure =======================================");
                    try {
                        //Signed short is a 16 bits number ranging from -32768 to 32767
                        short shortValue = (short) Integer.parseInt(payloadPart, 16);

                        // Widened back to int, so the listener gets an Integer, not a Short.
                        businessDataValidatorListener.onValidatedPayloads(payloadID, (int) shortValue);

                    } catch (Exception e) {
                        SdkLog.e(TAG, payloadPart + ", " + payloadID.name() + " - is not a valid double\n", e);
                    }
                    break;

                case SIGNED_INT32:
                    SdkLog.d(TAG, "5 . not an empty measure =======================================");
                    try {
                        // Parsed as a long first so values up to ffffffff fit before the cast:
                        // "ffffff85" gives 4294967173, which casts to -123.
                        int intValue = (int) Long.parseLong(payloadPart, 16);

                        businessDataValidatorListener.onValidatedPayloads(payloadID, intValue);


                    } catch (Exception e) {
                        SdkLog.e(TAG, payloadPart + ", " + payloadID.name() + " - is not a valid double\n", e);
                    }
                    break;

                case BYTE_ARRAY:
                    SdkLog.d(TAG, "Type BYTE_ARRAY, it's alright, just skip validation");
                    // The joined hex text is passed as a String, not converted to bytes.
                    businessDataValidatorListener.onValidatedPayloads(payloadID, payloadPart);

                    break;

                case HEXA_STRING:
                    SdkLog.d(TAG, "hexaString  " + payloadPart);
                    // As with BYTE_ARRAY, the joined hex String is passed on with no range check.
                    businessDataValidatorListener.onValidatedPayloads(payloadID, payloadPart);
                    break;

                default:
                    SdkLog.e(TAG, "Unknown target data type.");
                    // Reached for types this switch does not handle; the payload is skipped and
                    // the loop in validatePayloads goes on.
                    businessDataValidatorListener.onError(new CustomException(SDKERROR_UNKNOWN_TARGET_DATA_TYPE, GEN, "checkPayload : Unknown target data type.", null));
                    break;
            }
      } else if (businessDataValidatorListener != null) {
          String errorMessage = "invalid arguments for BusinessDataValidator#checkPayload. payloads , payloadFormat , targetDataType or payloadID are null \n payloads = " + Arrays.toString(payloadParts) + "\n payloadFormat = " + payload + "\n targetDataType = " + targetDataType + "\n payloadID = " + payloadID;
          SdkLog.e(TAG, errorMessage);
          businessDataValidatorListener.onError(new CustomException(SDKERROR_INVALID_ARGUMENTS, GEN, errorMessage, null));
          return;
        } else {
          SdkLog.e(TAG, "invalid arguments for BusinessDataValidator#checkPayload.");
        }

    }


    /**
     * ----- CALL THE CALLBACK METHODS BASED ON VALIDATION STATUS ------>
     * Validate a received data frame and report its status.
     *
     * @param frameFormat  format the frame is checked against
     * @param businessResponseFrameValidatorListener will manage the result
     */
    public static void validateFrame(String dataFrame, ConfigCommandResponse frameFormat, IBusinessResponseFrameValidatorListener businessResponseFrameValidatorListener) {

        // Same checks, order and shared-field updates as the other validateFrame overload; only
        // the listener type differs, so a change to one belongs in both.
        if (dataFrame == null || dataFrame.equals("") || frameFormat == null) {
            String errorMessage = "validateFrame : dataFrame or frameFormat are empty \n dataFrame = " + dataFrame + " \n frameFormat = " + frameFormat;
            businessResponseFrameValidatorListener.onError(new CustomException(SDKERROR_INVALID_ARGUMENTS, GEN, errorMessage, null));
            return;
        }

        SdkLog.d(TAG, "0. NEW FRAME =======================================");

        //4) Check the length of received Frame
        currentFrame = dataFrame;
        String didParts[] = dataFrame.split(" ");
        int frameLength = didParts.length;
        // Rejects only when the part count is above both 20 and the format's max size.
        if ((frameLength) > MTU && frameLength > frameFormat.getDataFrameMaxSize()) {
            String errorMessage = "validateFrame : invalid response frame length : " + frameLength + " frame : " + dataFrame;
            businessResponseFrameValidatorListener.onError(new CustomException(SDKERROR_INVALID_RESPONSE_FRAME_LENGTH, GEN, errorMessage, null));
            return;
        }

        //5 check if it is endFrame
        if (dataFrame.equals(END_FRAME)){
            businessResponseFrameValidatorListener.onEndFrame();
            return;
        }

        //6 - check that Device is not Busy
        if(dataFrame.equals(DEVICE_IS_BUSY_FRAME)){
            businessResponseFrameValidatorListener.onDeviceBusyFrame();
            return;
        }

        //keep the frame parts for the payload validation
        payloads = didParts;
        BusinessDataValidator.frameFormat = frameFormat;

        //the last byte of the frame holds the frame id
        Integer cmdPart = hexStringToInteger(didParts[(didParts.length - 1)]);

        switch (SdkDeviceManager.currentDeviceType) {
            case ONCOACH500:
            case ONCOACH500HR:
                // One onValidatedFrame call per entry whose id matches the last byte or is 256, so
                // zero or several calls can follow one frame.
                if (frameFormat.getHmResponseFrames() != null) {
                    for (ConfigResponseFrame configResponseFrame : frameFormat.getHmResponseFrames().values()) {
                        if (configResponseFrame.getFrameId().intValue() == cmdPart.intValue() || configResponseFrame.getFrameId()==256) {
                            if (dataFrame.matches("0[1-3]\\s(00\\s){18}(fc)")) {
                                SdkLog.d(TAG, "ignoring frame \n" + dataFrame);
                            } else {
                                SdkLog.d(TAG, "LOG : same ID found" + configResponseFrame.getFrameId());
                                businessResponseFrameValidatorListener.onValidatedFrame();

                            }

                        }
                    }
                } else {
                    // Without a map, frames ending in fc or 10 after the 01 to 03 start and
                    // eighteen 00 parts are dropped with no callback.
                    if (dataFrame.matches("0[1-3]\\s(00\\s){18}((fc)|(10))")) {
                        SdkLog.d(TAG, "ignoring frame \n" + dataFrame);
                    } else {
                        SdkLog.d(TAG, "frame is not a dumb frame\n" + dataFrame);
                        businessResponseFrameValidatorListener.onValidatedFrame();
                    }
                }
                break;
            default:
                businessResponseFrameValidatorListener.onValidatedFrame();
        }
    }
}
