/*
 * Routes SDK log messages by level to up to four sinks, each switched on by its own SdkConfig
 * flag: Android Log, InstabugLog, the RxLogBus event stream and a dated file under the app's
 * external files folder. Each level method first drops the message when SdkConfig.getLogLevel() is
 * above that level's LogType value, then feeds each enabled sink in the same order. Error calls
 * also report to ExceptionReporter while a session is active. Two further methods return
 * Completables that append a timestamped line to dated console files, and nothing is written until
 * the Completable is subscribed.
 */
package dec.geo.sdk.utils.logger;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.instabug.library.logging.InstabugLog;

import dec.geo.sdk.sdklayer.SdkDeviceManager;
import dec.geo.sdk.utils.date.SimpleDateUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.core.content.ContextCompat;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import unnamed.ExceptionReporter;
import unnamed.SdkConfig;

/**
 * Holds only static members and is abstract, so it is used without creating instances.
 */
public abstract class SdkLog {
    private static final String LOG_PREFIX = "SdkLogger - ";
    private static final String LOG_COLON = " : ";

    public static final String TAG = "SdkLog";

    /**
     * Messages with these tags are never published to RxLogBus by publishLogEvent. The list is
     * wrapped as unmodifiable, so it is fixed once the class loads.
     */
    private static final List<String> exceptTag;

    static {
        List<String> except = new ArrayList<>();
        except.add("CSVUtils");
        exceptTag = Collections.unmodifiableList(except);
    }

    public static void d(String tag, String msg) {
        // Levels follow LogType order, VERBOSE 0 up to ERROR 4. With a configured level of 2 this
        // test is true here and in v, so only i, w and e messages pass.
        if (SdkConfig.getLogLevel() > LogEvent.LogType.TYPE_DEBUG) {
            // Do nothing
        } else {
            // The sinks below are independent, so a message can reach none, some or all of them
            // depending on which flags are set.
            if (SdkConfig.isAnalyticsEnabled()) {
                Log.d(tag, msg);
            }
            // InstabugLog gets a single string, 'SdkLogger - ' + tag + ' : ' + msg. For example,
            // tag Gps and msg fix give 'SdkLogger - Gps : fix'.
            if (SdkConfig.isDebugMode()) {

                InstabugLog.d(LOG_PREFIX + tag + LOG_COLON + msg);
            }
            // Publishing goes through publishLogEvent, which skips excepted tags and sends the
            // event both to the current command's subject and to ALL.
            if (SdkConfig.isCrashHandlingEnabled()) {
                publishLogEvent(LogEvent.LogType.TYPE_DEBUG, tag, msg);
            }
            // The file sink writes synchronously on the calling thread.
            if (SdkConfig.isInterceptorEnabled()) {
                writeFile("DEBUG", tag, msg);
            }
        }
    }

    /**
     * Follows the same pipeline as d at ERROR level, and additionally sends a report to
     * ExceptionReporter while a session is active.
     */
    public static void e(String tag, String msg) {
        if (SdkConfig.getLogLevel() > LogEvent.LogType.TYPE_ERROR) {
            // Do nothing
        } else {
            if (SdkConfig.isAnalyticsEnabled()) {
                Log.e(tag, msg);
            }
            if (SdkConfig.isDebugMode()) {
                InstabugLog.e(
                        LOG_PREFIX + tag + LOG_COLON + msg);
            }
            if (SdkConfig.isCrashHandlingEnabled()) {
                publishLogEvent(LogEvent.LogType.TYPE_ERROR, tag, msg);
            }
            if (SdkConfig.isInterceptorEnabled()) {
                writeFile("ERROR", tag, msg);
            }
            if (SdkConfig.isSessionActive()) {

                try {
                    // The report text joins tag and msg with no separator, so 'Net' and 'timeout'
                    // become 'Nettimeout'. Any exception from the reporter is logged, then
                    // rethrown to the caller.
                    ExceptionReporter.getInstance().report(tag + msg);
                } catch (Exception e) {
                    SdkLog.e(TAG, "SDKLog Exception : " + e.getMessage(), e);
                    throw e;
                }

            }
        }

    }

    /**
     * These constants match the literal level names that d, e, i, v and w pass to writeFile.
     * STORAGE_TAG_FOLDER names the subfolder that getPathLogFolder appends.
     */
    public static final String STORAGE_TAG_FOLDER = "logs";
    public static final String FILE_TAG_ERROR = "ERROR";
    public static final String FILE_TAG_DEBUG = "DEBUG";
    public static final String FILE_TAG_VERBOSE = "VERBOSE";
    public static final String FILE_TAG_INFO = "INFO";
    public static final String FILE_TAG_WARNING = "WARNING";

    /**
     * Builds the path of a DKTCApi folder at the root of external storage. It needs no Context and
     * is used only by writeConsoleBufferFile.
     */
    private static String getPathDKTCFolder() {
        File dir_file =
                new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "DKTCApi");
        return dir_file.getPath();
    }

    /**
     * Get the path of the sdk logs.
     *
     * @return the path of the sdk logs, or null without a context
     */
    private static String getPathLogFolder() {
        String sdPath = null;
        Context context = SdkConfig.getContext();
        if (context != null) {
            // The path is the app-specific external files folder plus the logs subfolder. A null
            // Context leaves sdPath null, which every caller treats as 'cannot get path'.
            File dirs = context.getExternalFilesDir(null);
            sdPath = dirs.getPath() + File.separator + STORAGE_TAG_FOLDER;
        }
        return sdPath;
    }

    /**
     * INFO-level entry point, using the same sink order as d.
     */
    public static void i(String tag, String msg) {
        if (SdkConfig.getLogLevel() > LogEvent.LogType.TYPE_INFO) {
            // Do nothing
        } else {
            if (SdkConfig.isAnalyticsEnabled()) {
                Log.i(tag, msg);
            }
            if (SdkConfig.isDebugMode()) {
                InstabugLog.i(
                        LOG_PREFIX + tag + LOG_COLON + msg);
            }
            if (SdkConfig.isCrashHandlingEnabled()) {
                publishLogEvent(LogEvent.LogType.TYPE_INFO, tag, msg);
            }
            if (SdkConfig.isInterceptorEnabled()) {
                writeFile("INFO", tag, msg);
            }
        }
    }

    /**
     * One-shot flags that let each writeFile failure warning reach Android Log only once instead
     * of on every message. The missing-path case and the IOException case share
     * LOG_IOEXCEPTION_WRITEFILE.
     */
    private static boolean LOG_PERMISSION_WRITEFILE = false;
    private static boolean LOG_IOEXCEPTION_WRITEFILE = false;

    /**
     * Requires both a non-null Context and a granted WRITE_EXTERNAL_STORAGE permission. writeFile
     * and both Completable writers check this before touching the file system.
     */
    private static boolean isPermissionAvailable() {
        return SdkConfig.getContext() != null && ContextCompat.checkSelfPermission(SdkConfig.getContext(), permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Append content received to the dated console buffer file, creating it if needed
     *
     * @param file_content to write in the file
     */
    public static Completable writeConsoleBufferFile(String file_content) {
        // The body runs again on each subscription, so subscribing twice appends the line twice.
        return Completable.create(e -> {
            if (isPermissionAvailable()) {
                String filePath = getPathDKTCFolder();

                Writer stream = null;
                try {
                    File folder = new File(filePath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    String formattedDate = SimpleDateUtils.getNewDateStringYearMonthDate(new Date());
                    String nameFileProcessed = formattedDate + "_console_buffer.log";
                    File fileLogDate = new File(folder, nameFileProcessed);
                    // isNewCreatedFile starts true, so an existing file for today is simply
                    // appended to. It becomes false only when createNewFile cannot create a
                    // missing file, and that ends the Completable with an error.
                    boolean isNewCreatedFile = true;
                    if (!fileLogDate.exists()) {
                        isNewCreatedFile = fileLogDate.createNewFile();
                    }
                    if (isNewCreatedFile) {
                        String formattedTime = SimpleDateUtils.getNewDateStringHoursMinutesSeconds(new Date());
                        String contentWithTime = "[" + formattedTime
                                + "] " + file_content
                                + "\n";
                        // FileWriter is opened in append mode, which keeps the earlier lines of
                        // the same day's file.
                        stream = new FileWriter(fileLogDate, true);
                        stream.write(contentWithTime);
                        stream.flush();
                        e.onComplete();
                    } else {
                        e.onError(new Exception("Impossible to create the file " + nameFileProcessed));
                    }
                } catch (IOException ex) {
                    // An IOException is both logged through e and passed to onError. The finally
                    // block closes the writer on every path once it has been opened.
                    e("ERROR", "writeFile issue : ", ex);
                    e.onError(ex);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ex) {
                            e("ERROR", "writeFile issue : ", ex);
                        }
                    }
                }


            } else {
                // Reached only when the permission or the Context is missing, since this method
                // never checks the path for null.
                Log.e(TAG, "LOGGER -> Write file exception cannot get path");
                e.onError(new Exception("Write file exception cannot get path"));
            }
        });
    }

    /**
     * Follows the same flow as writeConsoleBufferFile but writes to the logs folder under a name
     * ending in _console.log. It also fails with an error when getPathLogFolder returns null.
     */
    public static Completable writeConsoleFile(String file_content) {
        return Completable.create(e -> {
            if (isPermissionAvailable()) {
                String filePath = getPathLogFolder();
                if (filePath != null) {
                    Writer stream = null;
                    try {
                        File folder = new File(filePath);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }


                        String formattedDate = SimpleDateUtils.getNewDateStringYearMonthDate(new Date());
                        String nameFileProcessed = formattedDate + "_console.log";
                        File fileLogDate = new File(folder, nameFileProcessed);
                        boolean isNewCreatedFile = true;
                        if (!fileLogDate.exists()) {
                            isNewCreatedFile = fileLogDate.createNewFile();
                        }
                        if (isNewCreatedFile) {
                            String formattedTime = SimpleDateUtils.getNewDateStringHoursMinutesSeconds(new Date());
                            String contentWithTime = "[" + formattedTime + "] " + file_content
                                    + "\n";
                            stream = new FileWriter(fileLogDate, true);
                            stream.write(contentWithTime);
                            stream.flush();
                            e.onComplete();
                        } else {
                            e.onError(new Exception("Impossible to create the file " + nameFileProcessed));
                        }
                    } catch (IOException ex) {
                        e("ERROR", "writeFile issue : ", ex);
                        e.onError(ex);
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ex) {
                                e("ERROR", "writeFile issue : ", ex);
                            }
                        }
                    }

                } else {
                    Log.e(TAG, "LOGGER -> Write file exception cannot get path");
                    e.onError(new Exception("Write file exception cannot get path"));
                }

            } else {
                // A missing permission or Context reaches this branch and also ends the
                // Completable with an error.
                Log.e(TAG, "LOGGER -> Write file requires WRITE_PERMISSION into your app, if you want to log files");
                e.onError(new Exception("Write file requires WRITE_PERMISSION into your app, if you want to log files"));
            }
        });
    }


    /**
     * Builds a LogEvent whose text gets a trailing newline from setTextToLog. It is published to
     * the subject of the device manager's current command, and RxLogBus.publish also copies it to
     * the ALL subject.
     */
    private static void publishLogEvent(int type, String tag, String msg) {
        if (!SdkLog.exceptTag.contains(tag)) {
            LogEvent logEvent = new LogEvent();
            logEvent.setLogType(type);
            logEvent.setTextToLog(tag, msg);
            RxLogBus.publish(SdkDeviceManager.getInstance().getCurrentCommand(), logEvent);
        }
    }

    /**
     * VERBOSE is level 0, so v passes only when the configured level is 0 or lower.
     */
    public static void v(String tag, String msg) {
        if (SdkConfig.getLogLevel() > LogEvent.LogType.TYPE_VERBOSE) {
            // Do nothing
        } else {
            if (SdkConfig.isAnalyticsEnabled()) {
                Log.v(tag, msg);
            }
            if (SdkConfig.isDebugMode()) {
                InstabugLog.v(
                        LOG_PREFIX + tag + LOG_COLON + msg);
            }
            if (SdkConfig.isCrashHandlingEnabled()) {
                publishLogEvent(LogEvent.LogType.TYPE_VERBOSE, tag, msg);
            }
            if (SdkConfig.isInterceptorEnabled()) {
                writeFile("VERBOSE", tag, msg);
            }
        }
    }

    /**
     * The WARN level writes file tag WARNING rather than WARN.
     */
    public static void w(String tag, String msg) {
        if (SdkConfig.getLogLevel() > LogEvent.LogType.TYPE_WARN) {
            // Do nothing
        } else {
            if (SdkConfig.isAnalyticsEnabled()) {
                Log.w(tag, msg);
            }
            if (SdkConfig.isDebugMode()) {
                InstabugLog.w(
                        LOG_PREFIX + tag + LOG_COLON + msg);
            }
            if (SdkConfig.isCrashHandlingEnabled()) {
                publishLogEvent(LogEvent.LogType.TYPE_WARN, tag, msg);
            }
            if (SdkConfig.isInterceptorEnabled()) {
                writeFile("WARNING", tag, msg);
            }
        }
    }

    /**
     * Appends one line per message to a file named after today's date plus .log. Unlike the
     * Completable writers, it only logs failures and never reports them to the caller.
     */
    private static void writeFile(String logType, String tag, String msg) {
        if (isPermissionAvailable()) {
            String filePath = getPathLogFolder();
            if (filePath != null) {
                Writer stream = null;
                try {
                    File folder = new File(filePath);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    String formattedDate = SimpleDateUtils.getNewDateStringYearMonthDate(new Date());
                    String nameFileProcessed = formattedDate + ".log";
                    File fileLogDate = new File(folder, nameFileProcessed);

                    // If createNewFile fails, the error is logged but writing still goes ahead.
                    // FileWriter then throws an IOException if the file cannot be opened, and the
                    // catch below handles it.
                    if (!fileLogDate.exists()) {
                        boolean isNewCreatedFile = fileLogDate.createNewFile();
                        if (!isNewCreatedFile) {
                            SdkLog.e(TAG, "fileLogDate.createNewFile() error");
                        }
                    }

                    String formattedTime = SimpleDateUtils.getNewDateStringHoursMinutesSeconds(new Date());
                    // Line layout example: logType INFO, tag Gps, time T and msg fix give '[INFO]
                    // [Gps] [T]-> fix' followed by a newline.
                    String file_content = "[" + logType + "] [" + tag + "] [" + formattedTime + "]-> " + msg
                            + "\n";
                    stream = new FileWriter(fileLogDate, true);
                    stream.write(file_content);
                    stream.flush();
                } catch (IOException ex) {
                    // Only the first IOException also warns to Android Log. Every IOException is
                    // then logged through e.
                    if (!LOG_IOEXCEPTION_WRITEFILE) {
                        LOG_IOEXCEPTION_WRITEFILE = true;
                        Log.w(TAG, "LOGGER -> Write file exception : " + ex);
                    }
                    e("ERROR", "writeFile issue : ", ex);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ex) {
                            e("ERROR", "writeFile issue : ", ex);
                        }
                    }
                }

            } else {
                // A null path warns once, then later messages are dropped silently.
                if (!LOG_IOEXCEPTION_WRITEFILE) {
                    LOG_IOEXCEPTION_WRITEFILE = true;
                    Log.w(TAG, "LOGGER -> Write file exception cannot get path");
                }
            }

        } else {
            // A missing permission or Context warns once, then later messages are dropped
            // silently.
            if (!LOG_PERMISSION_WRITEFILE) {
                LOG_PERMISSION_WRITEFILE = true;
                Log.w(TAG, "LOGGER -> Write file requires WRITE_PERMISSION into your app, if you want to log files");
            }
        }
    }

    /**
     * Exception variant of e. Android Log gets the exception message appended after ' : ', and
     * InstabugLog gets it after ' => ' at debug level. The bus and the file sinks receive msg
     * alone.
     */
    public static void e(String tag, String msg, Exception e) {
        if (SdkConfig.getLogLevel() > LogEvent.LogType.TYPE_ERROR) {
            // Do nothing
        } else {
            if (SdkConfig.isAnalyticsEnabled()) {
                Log.e(tag, msg + " : " + e.getMessage());
            }
            if (SdkConfig.isDebugMode()) {

                InstabugLog.d(
                        LOG_PREFIX + tag + LOG_COLON + msg + " => " + e.getMessage());
            }
            if (SdkConfig.isCrashHandlingEnabled()) {
                publishLogEvent(LogEvent.LogType.TYPE_ERROR, tag, msg);
            }
            if (SdkConfig.isInterceptorEnabled()) {
                writeFile("ERROR", tag, msg);
            }
            if (SdkConfig.isSessionActive()) {

                try {
                    ExceptionReporter.getInstance().report(tag + msg);
                } catch (Exception exception) {
                    // A reporter failure here is logged and swallowed, whereas the two-argument e
                    // rethrows it.
                    SdkLog.e(TAG, "SDKLog Exception : " + e.getMessage(), exception);
                }

            }

            // Finally logs the exception's message again through the two-argument e under TAG,
            // which runs that method's full sink pipeline a second time.
            SdkLog.e(TAG, e.getMessage());
        }
    }
}
