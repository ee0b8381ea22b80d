/*
 * Builds semicolon-separated debug logs of activity data taken from device frames, writes them to
 * one CSV file per activity on external storage, and offers the registered files for sending
 * through an email chooser. All state is static and shared. An init method picks the file name
 * from the current date and the activity id, opens writerActivity and registers the file's Uri in
 * mailAttachments. writeActivity, writeInActivityFile and writeActivityAlgorithm then append to
 * that writer, and sendMail hands every registered Uri to the chooser using the Context given to
 * setContext. The many header builders only return a title line, a column line and a value line as
 * a String, or an empty String when monitoring is off or the frame is the all-ff pattern; nothing
 * is written or attached while isInDebugMode is false.
 */
package dec.geo.sdk.utils.logger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import dec.geo.sdk.utils.date.SimpleDateUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.SdkConfig;

/**
 * Utils used to send from logs by mail
 */
@SuppressWarnings({"NewApi", "StringConcatenationInLoop", "squid:S2444"})
public class CSVUtils {

    private static final String TAG = CSVUtils.class.getSimpleName();
    // Column separator for rows built by string concatenation. Rows built with String.format put a
    // literal ';' in the pattern, so changing SEP alters only the concatenated rows, such as the
    // altimeter, daily activity and swim lap value rows.
    public static final String SEP = ";";
    // Read once from SdkConfig when the class loads. Only writeCommonHeaderOnMove200,
    // writeCommonHeaderOnMove900, writeDetailsHeaderOnMove200 and writeTrainingHeaderOnMove200
    // read it again. Every other method gates on the last cached value, so a change in SdkConfig
    // reaches the init, write and mail methods only after one of those four has run.
    private static boolean isInDebugMode = SdkConfig.isMonitoringEnabled();
    // Date text stamped by the latest init method and used as the file name prefix in
    // getFileActivity. It stays null until an init method runs, and getFileActivity then builds a
    // name such as null_12.csv.
    private static String activityDate;
    /**
     * Mail sending data
     */
    private static ArrayList<Uri> mailAttachments = new ArrayList<Uri>();

    // Title line shared by the common-header builders. Like every title here it ends in a newline,
    // so the column line starts on its own row.
    private static final String COMMON_HEADER = "COMMON HEADER\n";

    // Column labels reused across several header builders. They appear verbatim in the CSV output,
    // so renaming one changes the column line of every builder that uses it.
    private static final String MONTH = "MONTH";
    private static final String MINUTES = "MINUTES";
    private static final String SECONDS = "SECONDS";
    private static final String DISTANCE = "DISTANCE";
    private static final String TOTAL_DISTANCE = "TOTAL DISTANCE";
    private static final String TOTAL_DURATION = "TOTAL DURATION";
    private static final String TOTAL_KCAL = "TOTAL KCAL";
    private static final String ACTIVITY_ID = "ACTIVITY ID";

    private static final String SPEED_LIMIT_HIGH = "SPEED LIMIT HIGH";
    private static final String SPEED_LIMIT_LOW = "SPEED LIMIT LOW";

    private static final String FRAME_ID = "FRAME ID";
    private static final String RESPONSE_FRAME_ID = "RESPONSE FRAME ID";

    private static final String FRAME = "FRAME";

    /**
     * File Writer for write in activity file
     */
    private static FileWriter writerActivity;

    // Set only through setContext and read only by sendMail to start the chooser. While it is
    // null, the startActivity call in sendMail throws and the exception is logged by its catch.
    private static Context context;

    // Public switches read by sendMail. The header flag permits sends for requests where
    // isActivityMailRequest is false, and the activity flag permits sends where it is true.
    public static boolean isSendHeaderMail;
    public static boolean isSendActivityMail;

    // Frame text read by writeCommonHeaderIDO, writeHeader and the two writingBiking data methods,
    // which take no frame parameter. Nothing in this class assigns it, so callers set it before
    // calling those methods.
    public static String trame;

    // Message prefix used by the BC900 and OnCoach500 init methods; initActivity logs its own
    // inline text instead.
    private static final String CSV_CREATE_ERROR_MSG = "CSV file creation error : ";
    private static final String MESSAGE = " message=";

    private static final String SPORT_TYPE = "SPORT TYPE";
    private static final String SWIMMING_POOL_LENGTH = "SWIMMING POOL LENGTH";

    private CSVUtils() {
        // Throwing here blocks instantiation even through reflection, so the class is used only
        // through its static members.
        throw new IllegalStateException("Static class");
    }

    /**
     * Retrieve the log file path
     * @return The activity file path
     */
    public static String getFileActivity(int activityId) {

        // Builds the directory under the external storage root; mkdirs also creates the parent
        // folder if it is missing. Its boolean result is not examined, so a failure only shows up
        // later, when an init method tries to create or open the file.
        File sd = new File(Environment.getExternalStorageDirectory() + File.separator + "DKTCApi");
        File dossierMesures = new File(sd + File.separator + "Activities");
        if (!dossierMesures.exists()) {
            dossierMesures.mkdirs();
        }

        // The file name is activityDate, an underscore, the id and .csv; with activity id 12 the
        // path ends in Activities/<activityDate>_12.csv. Only directories are created here, so
        // whether the file exists is left to the caller.
        File outFile = new File(dossierMesures, activityDate + "_" + activityId + ".csv");
        return outFile.getAbsolutePath();
    }

    /**
     * Create the log file for an activity
     */
    public static void initActivity(int activityId) {

        // Returns before touching the date, the file or the attachment list. With monitoring off,
        // writerActivity keeps its previous value, which is null if no init has ever run.
        if (!isInDebugMode) {
            return;
        }

        // Must be set before getFileActivity so the name carries this session's stamp. This
        // variant uses getCurrentDateTime, while the BC900 and OnCoach500 variants use
        // getCurrentDate.
        activityDate = SimpleDateUtils.getCurrentDateTime();

        File outFile = new File(getFileActivity(activityId));
        // A file from an earlier session with the same name is removed so the log starts empty. A
        // failed delete is only logged at debug level, and the later FileWriter truncates the file
        // anyway.
        if (outFile.exists()) {

            final boolean resultDelete = outFile.delete();
            if (!resultDelete) {
                SdkLog.d(TAG, "Activity file not deleted");
            }
        }

        try {

            // createNewFile returns false when the file already exists, for example after a failed
            // delete. That case and an IOException are both logged, and execution continues to
            // open the writer regardless.
            final boolean fileCreated = outFile.createNewFile();
            if (!fileCreated) {
                SdkLog.e(TAG, "erreur création fichier CSV : " + outFile.getAbsolutePath());
            }
        } catch (IOException e) {

            e.printStackTrace();
            SdkLog.e(TAG, "erreur création fichier CSV : " + outFile.getAbsolutePath());
        }

        try {

            // Opening without the append flag truncates the file. It also replaces the shared
            // writer used by every later write method.
            writerActivity = new FileWriter(outFile);

            // Five-column header written once per file; the trailing newline keeps the first data
            // row on its own line.
            final String headerAlgorithm =
                    String.format("%s;%s;%s;%s;%s\n", "Trame", "stopWatch", "numberOfSteps", "activity type", ACTIVITY_ID);

            writerActivity.write(headerAlgorithm);
            SdkLog.d(TAG, "init activity file header : \n" + headerAlgorithm);

            // Flushing right away puts the header on disk even if nothing else is ever written.
            writerActivity.flush();

        } catch (IOException e) {

            e.printStackTrace();
            SdkLog.e(TAG, "erreur écriture fichier CSV : " + outFile.getAbsolutePath() + MESSAGE + e.getMessage());
        }

        // The Uri is registered even when creating or writing failed. Each call adds another
        // entry, so two inits for the same id attach the same file twice until
        // resetMailAttachements clears the list.
        mailAttachments.add(Uri.fromFile(outFile));
    }

    /**
     * Create the log file for an BC900 activity
     */
    public static void initActivityBC900(int activityId) {

        // Follows the same steps as initActivity but writes no header row, so the first line of
        // the file is whatever the caller writes next.
        if (!isInDebugMode) {
            return;
        }

        // Uses getCurrentDate rather than getCurrentDateTime. If two sessions with the same id
        // produce the same text, they share one file name and the second session deletes the first
        // file.
        activityDate = SimpleDateUtils.getCurrentDate();
        File outFile = new File(getFileActivity(activityId));
        boolean fileCreated;
        // Unlike initActivity, a failed delete here is logged as an error.
        if (outFile.exists()) {
            boolean resultDelete = outFile.delete();
            if (!resultDelete) {
                SdkLog.e(TAG, "CSV file deletion error");
            }
        }
        try {
            fileCreated = outFile.createNewFile();
            if (!fileCreated) {
                SdkLog.e(TAG, CSV_CREATE_ERROR_MSG + outFile.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            SdkLog.e(TAG, CSV_CREATE_ERROR_MSG + outFile.getAbsolutePath());
        }
        try {
            // Replaces the shared writer with one on the truncated file; the flush has nothing to
            // write yet, and any IOException is only logged.
            writerActivity = new FileWriter(outFile);
            writerActivity.flush();
        } catch (IOException e) {
            e.printStackTrace();
            SdkLog.e(TAG, CSV_CREATE_ERROR_MSG + outFile.getAbsolutePath() + MESSAGE + e.getMessage());
        }
        // Registered regardless of the earlier failures, as in initActivity.
        mailAttachments.add(Uri.fromFile(outFile));
    }

    /**
     * Create the log file for an OnCoach500 activity
     */
    public static void initActivityOnCoach500(int activityId) {

        // Matches initActivityBC900 step for step, including the getCurrentDate prefix and the
        // missing header row.
        if (!isInDebugMode) {
            return;
        }

        activityDate = SimpleDateUtils.getCurrentDate();

        File outFile = new File(getFileActivity(activityId));
        boolean fileCreated;

        if (outFile.exists()) {

            boolean resultDelete = outFile.delete();
            if (!resultDelete) {
                SdkLog.e(TAG, "CSV File deletion error");
            }
        }

        try {

            fileCreated = outFile.createNewFile();
            if (!fileCreated) {
                SdkLog.e(TAG, CSV_CREATE_ERROR_MSG + outFile.getAbsolutePath());
            }
        } catch (IOException e) {

            e.printStackTrace();
            SdkLog.e(TAG, CSV_CREATE_ERROR_MSG + outFile.getAbsolutePath());
        }

        try {

            // Replaces the shared writer, so whichever init ran last receives all later writes.
            writerActivity = new FileWriter(outFile);
            writerActivity.flush();

        } catch (IOException e) {

            e.printStackTrace();
            SdkLog.e(TAG, CSV_CREATE_ERROR_MSG + outFile.getAbsolutePath() + MESSAGE + e.getMessage());
        }

        mailAttachments.add(Uri.fromFile(outFile));
    }

    /**
     * Clear the list of log files attached to the mail
     */
    public static void resetMailAttachements() {

        // Empties the list that sendMail attaches. It neither deletes the files nor touches
        // writerActivity, so later writes still land in the current file, which is no longer
        // attached.
        if (mailAttachments != null) {
            mailAttachments.clear();
        }
    }

    /**
     * Send log file by mail
     */
    public static void sendMail(boolean isActivityMailRequest) {

        SdkLog.d(TAG, "send mail?");
        SdkLog.d(TAG, "isIndebugmode : " + isInDebugMode);
        SdkLog.d(TAG, "isSendActivityMail : " + isSendActivityMail);

        // Continues only in debug mode and when the kind of request matches its enabled flag: an
        // activity request needs isSendActivityMail and a header request needs isSendHeaderMail.
        // For example, with isSendActivityMail true, isSendHeaderMail false and
        // isActivityMailRequest false, both sides of the inner or are false, so the method
        // returns.
        if (!isInDebugMode || !((isSendActivityMail && isActivityMailRequest) || (isSendHeaderMail && !isActivityMailRequest))) {
            return;
        }

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        // ACTION_SEND_MULTIPLE with a list of stream Uris lets one intent carry every registered
        // file.
        emailIntent.setType("vnd.android.cursor.dir/email");

        String subject = "";
        // The subject follows the flags, not the request. With both flags true, a header request
        // still gets the activity subject.
        if (isSendActivityMail) {
            subject = "Activity CSV file";
        } else if (isSendHeaderMail) {
            subject = "Headers CSV file";
        }

        // Asks that the receiving app be granted read access to the Uris carried by the intent.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The shared list itself is placed in the intent, holding every Uri registered since the
        // last reset.
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mailAttachments);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                SdkLog.e(TAG, e.getMessage());
            }
        }

        try {

            // No chooser is shown when nothing is attached, for example right after
            // resetMailAttachements or when every init was skipped because monitoring was off.
            if (mailAttachments != null && !mailAttachments.isEmpty()) {
                context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                SdkLog.d(TAG, "mail sent.");
            }
        } catch (Exception e) {
            // Any failure in the launch, including a null context, is logged and not rethrown, so
            // callers never see it.
            SdkLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Write a line in the activity file
     * @param textToWriteInFile Data to write in the activity file
     */
    public static void writeActivity(String textToWriteInFile) {

        // Writes the text as given with no added newline, so callers supply their own line
        // endings. The text is also echoed to SdkLog.
        if (isInDebugMode) {

            try {

                // writerActivity is set only by an init method. If none has run in debug mode, it
                // is null and this line throws a NullPointerException, which the IOException catch
                // does not handle.
                writerActivity.write(textToWriteInFile);
                SdkLog.d(TAG, textToWriteInFile);
                // Flushing after every write keeps the file complete on disk without any close
                // call.
                writerActivity.flush();

            } catch (IOException e) {

                e.printStackTrace();
                SdkLog.e(TAG, "erreur écriture fichier. message=" + e.getMessage());
            }
        }
    }

    /**
     * Write a line in the activity file
     */
    public static void writeActivityAlgorithm() {

        // Appends a blank line, a section title and a five-column header whose first column is
        // blank, marking a new section in the same file. Both strings go through
        // writeInActivityFile, so neither is echoed to the log.
        if (isInDebugMode) {

            final String headerAlgorithm = "\nAfter cleansing algorithm:\n";
            final String headerTrame = " ;stopWatch;numberOfSteps;activity type;activity ID\n";

            writeInActivityFile(headerAlgorithm);
            writeInActivityFile(headerTrame);
        }
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeAltimeterHeader(String trame, int activityId, int responseFrameId, int minAltitude, int maxAltitude,
                                              int heightGain, int heightLoss) {

        StringBuilder stringBuilder = new StringBuilder();

        // The output is empty when monitoring is off or the frame equals the fixed string of
        // twenty ff pairs. A null frame passes this check and prints as null. Every header builder
        // below opens with the same guard.
        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "ALTIMETER HEADER\n";
            final String param = String.format("%s;%s;%s;%s;%s;%s;%s\n", FRAME, "MIN ALTITUDE", "MAX ALTITUDE", "HEIGHT GAIN", "HEIGHT LOSS",
                    ACTIVITY_ID, RESPONSE_FRAME_ID);
            // Built by concatenation with SEP, so the order must match the seven labels above. For
            // example, frame 0a 01, altitudes 100 and 250, gain 40, loss 30, activity id 3 and
            // response 9 give the row 0a 01;100;250;40;30;3;9.
            final String values = trame + SEP + minAltitude + SEP + maxAltitude + SEP + heightGain + SEP + heightLoss + SEP + activityId + SEP
                    + responseFrameId + "\n";
            // Title, column line and value line are returned as one string, and nothing is written
            // here.
            stringBuilder.append(headerTrame + param + values);
        }

        return stringBuilder.toString();
    }

    /**
     * Save header values of SpeedAndCadence for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeBikingCadenceHeaderBC(String trame, int totalDuration, int avgCadence, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "BIKING CADENCE HEADER\n";
            // Five columns in both rows: frame, activity id, response frame id, total duration and
            // average cadence.
            final String param = String.format("%s;%s;%s;%s;%s\n", FRAME, ACTIVITY_ID, RESPONSE_FRAME_ID, TOTAL_DURATION, "AVG_CADENCE");
            final String values = trame + SEP + activityId + SEP + responseFrameId + SEP + totalDuration + SEP + avgCadence + "\n";
            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values of Biking power for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeBikingPowerHeaderBC(String trame, int totalDuration, int avgPower, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "BIKING POWER HEADER\n";
            // Same layout as the cadence header, with AVG_POWER last. The underscore in AVG_POWER
            // and AVG_CADENCE is part of the literal label, unlike the spaced constants.
            final String param = String.format("%s;%s;%s;%s;%s\n", FRAME, ACTIVITY_ID, RESPONSE_FRAME_ID, TOTAL_DURATION, "AVG_POWER");
            final String values = trame + SEP + activityId + SEP + responseFrameId + SEP + totalDuration + SEP + avgPower + "\n";
            stringBuilder.append(headerTrame + param + values);
        }

        return stringBuilder.toString();
    }

    /**
     * Save header values of SpeedAndCadence for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeBikingSpeedHeaderBC(String trame, int totalDuration, int distance, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "BIKING SPEED HEADER\n";
            // The last column uses the DISTANCE label for the distance argument.
            final String param = String.format("%s;%s;%s;%s;%s\n", FRAME, ACTIVITY_ID, RESPONSE_FRAME_ID, TOTAL_DURATION, DISTANCE);
            final String values = trame + SEP + activityId + SEP + responseFrameId + SEP + totalDuration + SEP + distance + "\n";
            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for the current frame
     * @return String populated for log in a file
     */
    public static String writeCommonHeaderIDO(int totalDistance, int totalDuration, int totalKcal, int year, int month, int day, int hours,
                                              int minutes, int seconds, int activityId) {

        StringBuilder stringBuilder = new StringBuilder();

        // There is no frame parameter, so the guard reads the static trame field. That field only
        // filters here and is not printed in the row; while it is still null, the rows are built.
        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = COMMON_HEADER;
            final String param = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", "YEAR", MONTH, "DAY", "HOUR", "MINUTES", "SECONDS", TOTAL_DISTANCE, TOTAL_DURATION,
                            TOTAL_KCAL, ACTIVITY_ID);
            // %s prints ints in plain decimal, so month 3 appears as 3 rather than 03, and the
            // date columns are not zero padded.
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", year, month, day, hours, minutes, seconds, totalDistance, totalDuration, totalKcal,
                            activityId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeCommonHeaderOnMove200(String trame, long frameCounter, int totalDistance, int totalDuration, int averageSpeed,
                                                    int maxSpeed, int totalKcal, int averageHr, int maxHr, int year, int month, int day,
                                                    int hours, int minutes, int activityId) {

        // Re-reads monitoring from SdkConfig, which also updates the cached flag that every other
        // method uses from then on.
        isInDebugMode = SdkConfig.isMonitoringEnabled();

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = COMMON_HEADER;
            // Fifteen columns: frame, the date and time down to minutes, the totals, the speeds,
            // the heart rates, the activity id, and the frame counter under FRAME ID.
            final String param = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "YEAR", MONTH, "DAY", "HOUR", "MINUTES",
                    TOTAL_DISTANCE, TOTAL_DURATION, TOTAL_KCAL, "AVG SPEED", "MAX SPEED", "AVG HR", "MAX HR", ACTIVITY_ID, FRAME_ID);
            final String values = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, year, month, day, hours, minutes,
                    totalDistance, totalDuration, totalKcal, averageSpeed, maxSpeed, averageHr, maxHr, activityId, frameCounter);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeCommonHeaderOnMove900(String trame, long frameId, int totalKcal, int totalActiveTime, int year, int month, int day,
                                                    int hour, int minutes, int seconds, int activityId) {

        // Also refreshes the cached monitoring flag before the guard.
        isInDebugMode = SdkConfig.isMonitoringEnabled();

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = COMMON_HEADER;
            // Eleven columns including seconds, with totalActiveTime under TOTAL ACTIVE TIME and
            // frameId under FRAME ID.
            final String param = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "YEAR", MONTH, "DAY", "HOUR", "MINUTES", "SECONDS", TOTAL_KCAL,
                            "TOTAL ACTIVE TIME", ACTIVITY_ID, FRAME_ID);
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, year, month, day, hour, minutes, seconds, totalKcal, totalActiveTime,
                            activityId, frameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for the common header OnTraining
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeCommonHeaderOnTraining(String trame, long trameCounter, long totalAmountOfHeaders, int totalAmountOfPoints,
                                                     int totalKcal, int year, int month, int day, int hour, int minutes, int seconds,
                                                     int activityId) {

        StringBuilder stringBuilder = new StringBuilder();

        // Unlike the OnMove builders, this one does not refresh isInDebugMode.
        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = COMMON_HEADER;
            // Twelve columns; totalAmountOfHeaders goes under TOTAL NUMBER OF HEADERS and the long
            // trameCounter under FRAME ID.
            final String param = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "YEAR", MONTH, "DAY", "HOUR", "MINUTES", "SECONDS", TOTAL_KCAL,
                            "TOTAL NUMBER OF POINTS", "TOTAL NUMBER OF HEADERS", ACTIVITY_ID, FRAME_ID);
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, year, month, day, hour, minutes, seconds, totalKcal,
                            totalAmountOfPoints, totalAmountOfHeaders, activityId, trameCounter);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeDailyActivityHeaderOnCoach500(String trame, int stepObjective, int currentTotalSteps, int currentTotalDistance,
                                                            int vo2Max, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "DAILY ACTIVITY HEADER\n";
            // The literal label TOTAL_DISTANCE here contains an underscore, while the
            // TOTAL_DISTANCE constant used elsewhere prints TOTAL DISTANCE.
            final String param = String.format("%s;%s;%s;%s;%s;%s;%s\n", FRAME, "STEP OBJECTIVE", "TOTAL STEPS", "TOTAL_DISTANCE", "VO2MAX",
                    ACTIVITY_ID, RESPONSE_FRAME_ID);
            // Concatenated with SEP into seven fields: frame, step objective, total steps,
            // distance, vo2Max, activity id and response frame id.
            final String values = trame + SEP + stepObjective + SEP + currentTotalSteps + SEP + currentTotalDistance + SEP + vo2Max + SEP
                    + activityId + SEP + responseFrameId + "\n";

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeDetailsHeaderOnMove200(String trame, long frameCounter, int totalAmountOfPoints, int indoorFlag, int hrSensor,
                                                     int amountOfPlusObj, int amountOfMinusObj, int sportType, int totalActiveDuration,
                                                     int activityId) {

        // Refreshes the cached monitoring flag, as the other OnMove200 builders do.
        isInDebugMode = SdkConfig.isMonitoringEnabled();

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "DETAILS HEADER\n";
            final String param = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "TOTAL POINTS", "INDOOR", "HR SENSOR", "CUMUL +",
                    "CUMUL -", SPORT_TYPE, "TOTAL ACTIVE DURATION", ACTIVITY_ID, RESPONSE_FRAME_ID);
            // The tenth column, labelled RESPONSE FRAME ID, is filled with frameCounter.
            final String values = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, totalAmountOfPoints, indoorFlag, hrSensor,
                    amountOfPlusObj, amountOfMinusObj, sportType, totalActiveDuration, activityId, frameCounter);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeGPSHeader(String trame, int averageSpeed, int speedLimitLow, int speedLimitHigh, int totalDistance,
                                        int minimalAltitude, int maximalAltitude, int heightGain, int heightLoss, int activityId,
                                        int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "GPS HEADER\n";
            // Eleven columns, with the values following the label order one to one.
            final String param = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "AVERAGE SPEED", SPEED_LIMIT_LOW, SPEED_LIMIT_HIGH,
                    TOTAL_DISTANCE, "MINIMAL ALTITUDE", "MAXIMAL ALTITUDE", "HEIGHT GAIN", "HEIGHT LOSS", ACTIVITY_ID, RESPONSE_FRAME_ID);
            final String values = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, averageSpeed, speedLimitLow, speedLimitHigh,
                    totalDistance, minimalAltitude, maximalAltitude, heightGain, heightLoss, activityId, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeGPSHeaderOnMove900(String trame, int totalDistance, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "GPS HEADER\n";
            // A reduced four-column variant that uses the same GPS HEADER title, so only the
            // column line tells the two GPS formats apart in the file.
            final String param = String.format("%s;%s;%s;%s\n", FRAME, TOTAL_DISTANCE, ACTIVITY_ID, RESPONSE_FRAME_ID);
            final String values = String.format("%s;%s;%s;%s\n", trame, totalDistance, activityId, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeGenericSportHeader(String trame, int sportType, int activityId, int trameCounter, long totalActiveDuration,
                                                 int swimmingPoolLength) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "GENERIC SPORT HEADER\n";
            // trameCounter goes under FRAME ID, and the long totalActiveDuration goes under TOTAL
            // DURATION.
            final String param = String.format("%s;%s;%s;%s;%s;%s\n", FRAME, SPORT_TYPE, ACTIVITY_ID, FRAME_ID, TOTAL_DURATION,
                    SWIMMING_POOL_LENGTH);
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s\n", trame, sportType, activityId, trameCounter, totalActiveDuration, swimmingPoolLength);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for the current frame
     * @return String populated for log in a file
     */
    public static String writeHeader(long totalAmountOfPoints, long totalActiveTime, int year, int month, int day, int hour, int minutes,
                                     int totalKCal, int totalActiveDuration, int sportType) {

        StringBuilder stringBuilder = new StringBuilder();

        // Emits only a value row, with no title or column line, so it carries no labels of its
        // own. The static trame leads the eleven values.
        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String values = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, totalAmountOfPoints, totalActiveTime, year, month,
                    day, hour, minutes, totalKCal, totalActiveDuration, sportType);
            stringBuilder.append(values);
        }

        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeHeartRateHeaderOnCoach500(String trame, int averageHr, int maximumHr, int TimeInZone1, int TimeInZone2,
                                                        int TimeInZone3, int hrLimitLow, int hrLimitHigh, int restHr, int activityId,
                                                        int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "HEART RATE HEADER\n";
            // Eleven columns; the three TimeInZone arguments fill the zone columns in order.
            final String param = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "AVERAGE HR", "MAXIMUM HR", "TIME IN ZONE 1",
                    "TIME IN ZONE 2", "TIME IN ZONE 3", "HEART RATE LIMIT LOW", "HEART RATE LIMIT HIGH", "REST HEART RATE", ACTIVITY_ID,
                    RESPONSE_FRAME_ID);
            final String values = String.format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, averageHr, maximumHr, TimeInZone1, TimeInZone2,
                    TimeInZone3, hrLimitLow, hrLimitHigh, restHr, activityId, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeHeartRateHeaderOnMove900(String trame, int maximumHr, int restingHr, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "HEART RATE HEADER\n";
            // Five columns, using the same HEART RATE HEADER title as the OnCoach500 variant.
            final String param = String.format("%s;%s;%s;%s;%s\n", FRAME, "MAXIMUM HR", "REST HEART RATE", ACTIVITY_ID, RESPONSE_FRAME_ID);
            final String values = String.format("%s;%s;%s;%s;%s\n", trame, maximumHr, restingHr, activityId, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save data for this frame
     * @param trame Text to write in the activity file
     */
    public static void writeInActivityFile(String trame) {

        // Same as writeActivity but without echoing the text to SdkLog, and with the same
        // requirement that an init method has already set writerActivity.
        if (isInDebugMode) {

            try {

                writerActivity.write(trame);
                // Flushed after each write, so each call reaches disk before the method returns.
                writerActivity.flush();

            } catch (IOException e) {

                e.printStackTrace();
                SdkLog.e(TAG, "erreur écriture fichier. message=" + e.getMessage());
            }
        }
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeMultiAltimeterHeader(String trame, int activityId, int responseFrameId, int minAltitude, int maxAltitude,
                                                   int totalAscent, int totalDescent, int verticalSpeed) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            // Shares the ALTIMETER HEADER title with writeAltimeterHeader but has eight columns,
            // adding AVG VERTICAL SPEED before the ids; a reader has to use the column line to
            // tell the two apart.
            final String headerTrame = "ALTIMETER HEADER\n";
            final String param = String.format("%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "MIN ALTITUDE", "MAX ALTITUDE", "TOTAL ASCENT",
                    "TOTAL DESCENT", "AVG VERTICAL SPEED", ACTIVITY_ID, RESPONSE_FRAME_ID);
            // Concatenated in the order frame, min, max, ascent, descent, vertical speed, activity
            // id and response frame id.
            final String values = trame + SEP + minAltitude + SEP + maxAltitude + SEP + totalAscent + SEP + totalDescent + SEP + verticalSpeed
                    + SEP + activityId + SEP + responseFrameId + "\n";

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeRunningHeaderOnTraining(String trame, int sportType, int cadence, int totalDuration, int frequency,
                                                      int speedLimitLow, int speedLimitHigh, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "RUNNING HEADER\n";
            // Both rows are built with String.format and have ten slots each.
            final String param = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, SPORT_TYPE, "AVERAGE SPEED", "TOTAL DURATION", DISTANCE, SPEED_LIMIT_LOW,
                            SPEED_LIMIT_HIGH, DISTANCE, ACTIVITY_ID, RESPONSE_FRAME_ID);
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, sportType, cadence, totalDuration, frequency, speedLimitLow, speedLimitHigh,
                            frequency, activityId, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeSpeedAndDistanceHeaderOnCoach500(String trame, int sportType, int totalDuration, int totalDistance, int activityId,
                                                               int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "SPEED AND DISTANCE HEADER\n";
            // Six columns: frame, sport type, duration, distance, activity id and response frame
            // id.
            final String param = String
                    .format("%s;%s;%s;%s;%s;%s\n", FRAME, SPORT_TYPE, TOTAL_DURATION, DISTANCE, ACTIVITY_ID, RESPONSE_FRAME_ID);
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s\n", trame, sportType, totalDuration, totalDistance, activityId, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeStopWatchHeader(String trame, int stopwatchTime, int sportType, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "STOPWATCH HEADER\n";
            // For example, frame 01 02, stopwatch 125, sport 3, activity 7 and response 4 return
            // STOPWATCH HEADER, then the five labels, then 01 02;125;3;7;4, each line ending in a
            // newline.
            final String param = String.format("%s;%s;%s;%s;%s\n", FRAME, TOTAL_DURATION, SPORT_TYPE, ACTIVITY_ID, RESPONSE_FRAME_ID);
            final String values = String.format("%s;%s;%s;%s;%s\n", trame, stopwatchTime, sportType, activityId, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeSwimLapHeaderOnCoach500(String trame, int totalDuration, int swimmingPoolLength, int activityId, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "SWIMLAP HEADER\n";
            final String param = String.format("%s;%s;%s;%s;;%s\n", FRAME, TOTAL_DURATION, SWIMMING_POOL_LENGTH, ACTIVITY_ID, RESPONSE_FRAME_ID);
            // Concatenated with SEP: frame, duration, pool length, activity id and response frame
            // id.
            final String values = trame + SEP + totalDuration + SEP + swimmingPoolLength + SEP + activityId + SEP + responseFrameId + "\n";

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeSwimLapHeaderOnMove900(String trame, int totalDuration, int numberOfLaps, int swimmingPoolLength, int activityId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "SWIMLAP HEADER\n";
            final String param = String.format("%s;%s;%s;%s;%s;;%s\n", FRAME, TOTAL_DURATION, "NUMBER OF LAPS", SWIMMING_POOL_LENGTH, ACTIVITY_ID,
                    RESPONSE_FRAME_ID);
            // Concatenated value row of five fields: frame, duration, laps, pool length and
            // activity id.
            final String values = trame + SEP + totalDuration + SEP + numberOfLaps + SEP + swimmingPoolLength + SEP + activityId + "\n";

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeSwimmingHeaderOnTraining(String trame, int trameCounter, int totalDuration, int numberOfLaps,
                                                       int swimmingPoolLength, int activityId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "SWIMMING HEADER\n";
            // Both patterns end with ';' before the newline, so each row ends with an empty
            // trailing column.
            final String param = String.format("%s;%s;%s;%s;%s;%s;\n", FRAME, TOTAL_DURATION, "NUMBER OF LAPS", SWIMMING_POOL_LENGTH, ACTIVITY_ID,
                    FRAME_ID);
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s;\n", trame, totalDuration, numberOfLaps, swimmingPoolLength, activityId, trameCounter);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeTrainingHeaderOnMove200(String trame, long trameCounter, int timeInZone1, int timeInZone2, int timeInZone3,
                                                      int speedLimitLow, int speedLimitHigh, int hrLimitLow, int hrLimitHigh, int target,
                                                      int activityId) {

        // Refreshes the cached monitoring flag before the guard.
        isInDebugMode = SdkConfig.isMonitoringEnabled();

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "TRAINING HEADER\n";
            final String param = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", FRAME, "TIME IN ZONE 1", "TIME IN ZONE 2", "TIME IN ZONE 3", SPEED_LIMIT_LOW,
                            SPEED_LIMIT_HIGH, "HR LIMIT LOW", "HR LIMIT HIGH", "TARGET", ACTIVITY_ID, RESPONSE_FRAME_ID);
            // Eleven values, with trameCounter filling the last column.
            final String values = String
                    .format("%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s\n", trame, timeInZone1, timeInZone2, timeInZone3, speedLimitLow, speedLimitHigh,
                            hrLimitLow, hrLimitHigh, target, activityId, trameCounter);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save header values for this frame
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writeVO2MaxCFIHeader(String trame, int vo2max, int cfi, int classification, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "VO2MAX CFI HEADER\n";
            // Carries no activity id, only the response frame id after the three fitness values.
            final String param = String.format("%s;%s;%s;%s;%s\n", FRAME, "VO2MAX", "CFI", "FITNESS_CLASSIFICATION", RESPONSE_FRAME_ID);
            final String values = String.format("%s;%s;%s;%s;%s\n", trame, vo2max, cfi, classification, responseFrameId);

            stringBuilder.append(headerTrame + param + values);
        }
        return stringBuilder.toString();
    }

    /**
     * Save Cadence of Biking
     * @return String populated for log in a file
     */
    public static String writingBikingCadenceDataBC(int trameCounter, int stopWatch, int cadence) {

        StringBuilder stringBuilder = new StringBuilder();

        // The guard reads the static trame, and the same field leads the value row. Values are
        // joined with SEP in the order trame, stopWatch, trameCounter, cadence.
        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "BIKING POWER DATA\n";
            final String param = String.format("%s;%s;%s;%s\n", FRAME, RESPONSE_FRAME_ID, "STOP WATCH", "CADENCE");
            final String values = trame + SEP + stopWatch + SEP + trameCounter + SEP + cadence + "\n";

            stringBuilder.append(headerTrame + param + values);
        }

        return stringBuilder.toString();
    }

    /**
     * Save Power data of Biking
     * @return String populated for log in a file
     */
    public static String writingBikingPowerDataBC(int trameCounter, int stopWatch, int power) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "BIKING POWER DATA\n";
            final String param = String.format("%s;%s;%s;%s\n", FRAME, RESPONSE_FRAME_ID, "STOP WATCH", "POWER");
            // Joined with SEP in the order trame, trameCounter, stopWatch, power, and led by the
            // static trame like the cadence data row.
            final String values = trame + SEP + trameCounter + SEP + stopWatch + SEP + power + "\n";

            stringBuilder.append(headerTrame + param + values);
        }

        return stringBuilder.toString();
    }

    /**
     * Save Length of Swimming
     * @param trame Frame sent by the beacon
     * @return String populated for log in a file
     */
    public static String writingSwimLengthHeader(String trame, int numberOfLenght, int responseFrameId) {

        StringBuilder stringBuilder = new StringBuilder();

        if (isInDebugMode && !"ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff".equals(trame)) {

            final String headerTrame = "SWIM LENGTH HEADER\n";
            // Three columns: frame, number of lengths and response frame id.
            final String param = String.format("%s;%s;%s\n", FRAME, "NUMBER OF LENGTH", RESPONSE_FRAME_ID);
            final String values = trame + SEP + numberOfLenght + SEP + responseFrameId + "\n";

            stringBuilder.append(headerTrame + param + values);
        }

        return stringBuilder.toString();
    }

    public static void setContext(Context context) {
        // The Context is kept in a static field until replaced, and sendMail uses it to start the
        // chooser.
        CSVUtils.context = context;
    }
}
