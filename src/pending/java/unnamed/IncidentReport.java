/*
 * Models a fatal-hang incident, in which the app's main thread stayed unresponsive, and builds it
 * through Factory.create. create names the report by the current time and writes a description
 * from the hang duration. It rewrites the error block of the main-thread JSON with a Fatal Hang
 * name, message and stack-trace header, and records the current activity. It then builds a State,
 * fills it in populateState, merges the user report and writes it to a file in the report's
 * directory, keeping only that file's Uri. Visual-step and extra files are added last as
 * attachments, held in an AttachmentStore that the interface methods delegate to.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.instabug.commons.models.Incident;
import com.instabug.library.Feature$State;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class IncidentReport implements Incident, AttachmentsHolder {
    public static final Companion Companion = new Companion((ConstructorMarker) null);
    public String activityName;
    public Uri attachmentUri;
    /**
     * Backs getAttachments, setAttachments and addAttachment.
     */
    public final AttachmentStore attachments;
    public String description;
    public String extraData;
    public final String incidentId;
    public String mainThreadData;
    public final IncidentMetadata metadata;
    /**
     * Starts at 1 in the constructor and changes only through setReportCount.
     */
    public int reportCount;
    public final Incident.Type type;
    public String threadsData;
    /**
     * Set and filled during create, then cleared once written to disk, so a report returned by
     * create has a null state.
     */
    public State state;

    /**
     * Stateless builder; create and its helpers keep nothing between calls.
     */
    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final IncidentReport create(Context context, long duration, JSONObject mainThreadData, String threadsData, IncidentMetadata metadata) throws IOException, JSONException {
            Intrinsics.checkNotNullParameter(mainThreadData, "mainThreadData");
            Intrinsics.checkNotNullParameter(threadsData, "threadsData");
            Intrinsics.checkNotNullParameter(metadata, "metadata");
            // Returns null instead of a report when no context is given; the other three object
            // arguments must be non-null.
            if (context == null) {
                CoreLogger.log("FatalHang", "Couldn't create a new instance of FatalHang due to a null context.");
                return null;
            }
            // The id is the current time in milliseconds as text; c() also uses it to name the
            // incident directory.
            IncidentReport incidentReport = new IncidentReport(String.valueOf(System.currentTimeMillis()), metadata);
            // Example: a duration of 5000 gives 'The app’s main thread was unresponsive for more
            // than 5000 milliseconds'.
            incidentReport.setDescription(StringUtils.replace("The app’s main thread was unresponsive for more than xxx milliseconds", "xxx", String.valueOf(duration), false, 4, (Object) null));
            // optJSONObject yields null when error is absent or not an object; then the
            // main-thread JSON is stored unchanged.
            JSONObject optJSONObject = mainThreadData.optJSONObject("error");
            if (optJSONObject != null) {
                // JSONObject.put returns the same object, so this chain sets name, exception and
                // message on the error object; exception and message both read 'Fatal Hang: '
                // followed by the description.
                JSONObject put = optJSONObject.put("name", "Fatal Hang");
                if (put != null) {
                    String stringBuilder = "Fatal Hang: " + incidentReport.getDescription();
                    JSONObject put2 = put.put("exception", stringBuilder);
                    if (put2 != null) {
                        put2.put("message", stringBuilder);
                    }
                }
            }
            String stackTrace;
            if (optJSONObject != null) {
                // optString never returns null, so whenever the error object exists its stackTrace
                // is rewritten as the Fatal Hang header directly followed by the old trace, with
                // no separator.
                stackTrace = optJSONObject.optString("stackTrace");
            } else {
                stackTrace = null;
            }
            if (stackTrace != null) {
                String fullStackTrace = "Fatal Hang: " + incidentReport.getDescription() + stackTrace;
                if (optJSONObject != null) {
                    optJSONObject.put("stackTrace", fullStackTrace);
                }
            }
            if (optJSONObject != null) {
                // Puts the edited error object back under the same key before the whole JSON is
                // turned into a string.
                mainThreadData.put("error", optJSONObject);
            }
            incidentReport.setMainThreadData(mainThreadData.toString());
            incidentReport.setThreadsData(threadsData);
            // When no activity is tracked, activityName keeps its default 'NA'.
            Activity activity = FatalHangServiceLocator.INSTANCE.getActivityTracker().getCurrentActivity();
            if (activity != null) {
                incidentReport.setActivityName(activity.getClass().getName());
            }
            incidentReport.setState(State.a0(context));
            // The State must be filled and merged with the user report before uploadState
            // serializes it; afterwards the field is cleared and only the file Uri stays on the
            // report.
            INSTANCE.populateState(context, incidentReport.getState());
            UserReport userReport = ReportHelper.getReport(CoreFacade.getOnReportCreatedListener());
            // Throws if getReport returned null.
            Intrinsics.checkNotNullExpressionValue(userReport, "getReport(InstabugCore.g\u2026nReportCreatedListener())");
            ReportHelper.applyReport(incidentReport.getState(), userReport);
            // c(context) is the incident directory, and the state goes into its 'fatal_hang_state'
            // file.
            incidentReport.setAttachmentUri(uploadState(context, incidentReport.getState(), incidentReport.c(context)));
            incidentReport.setState((State) null);
            // Visual steps are copied into the same incident directory that holds the state file.
            attachVisualSteps(incidentReport, context);
            attachFiles(context, incidentReport);
            return incidentReport;
        }

        /**
         * A null state is left untouched. User events are read only when memory is not low and
         * that feature is enabled, and a parse failure is logged without stopping the rest; tags
         * and the remaining parts are filled regardless of memory.
         */
        public final void populateState(Context context, State state) {
            if (state != null) {
                if (!MemoryGuard.isLowMemory(context)) {
                    if (CoreFacade.getFeatureState("USER_EVENTS") == Feature$State.ENABLED) {
                        try {
                            state.B1();
                        } catch (JSONException e) {
                            CoreLogger.logError("IBG-CR", "Got error while parsing user events logs", e);
                        }
                    }
                }
                CoreSettings.getInstance().update();
                state.h1(CoreFacade.getTags());
                state.x1();
                if (CoreFacade.getFeatureState("USER_DATA") == Feature$State.ENABLED) {
                    state.p1(CoreFacade.getUserData());
                }
                if (CoreFacade.getFeatureState("INSTABUG_LOGS") == Feature$State.ENABLED) {
                    state.U0(InstabugLog.i());
                }
                // The phone number is stored only when that feature is enabled and the state has
                // one; otherwise an empty entry is set.
                if (CoreFacade.isEnabled("REPORT_PHONE_NUMBER") && state.C() != null) {
                    String phoneNumber = state.C();
                    NullChecks.checkValue(phoneNumber);
                    state.o1(Storage.entry("IBG_phone_number", phoneNumber));
                } else {
                    state.o1(Storage.emptyEntry());
                }
                // Extended state is added only when the fatal-hang configuration enables it.
                if (FatalHangServiceLocator.INSTANCE.getConfigurations().isExtendedStateEnabled()) {
                    state.C1();
                }
            }
        }

        /**
         * Returns early when visual steps are off or no source directory is provided. The copy
         * yields a path and a flag; the flag is passed on with the attachment, and a null path
         * adds nothing.
         */
        public final void attachVisualSteps(IncidentReport incidentReport, Context context) {
            FatalHangServiceLocator serviceLocator = FatalHangServiceLocator.INSTANCE;
            if (!serviceLocator.getConfigurations().isVisualStepsEnabled()) {
                return;
            }
            File directory = (File) serviceLocator.getVisualStepsDirectoryProvider().get();
            if (directory == null) {
                return;
            }
            ValuePair<String, Boolean> result = FileUtils.copyVisualStepsFile(context, incidentReport.getIncidentId(), incidentReport.c(context), directory);
            String path = result.getFirst();
            boolean booleanValue = result.getSecond().booleanValue();
            if (path != null) {
                incidentReport.addAttachment(Uri.parse(path), Attachment.Type.VISUAL_USER_STEPS, booleanValue);
            }
        }

        /**
         * Each extra attachment, keyed by its source Uri with a name as value, is copied into the
         * attachments directory; copies that return null are skipped and the rest are added as
         * ATTACHMENT_FILE. A null or empty map adds nothing.
         */
        public final void attachFiles(Context context, IncidentReport report) {
            if (CoreFacade.getExtraAttachments() != null) {
                Map<Uri, String> files = CoreFacade.getExtraAttachments();
                NullChecks.checkValue(files);
                if (files.size() >= 1) {
                    Map<Uri, String> extraFiles = CoreFacade.getExtraAttachments();
                    NullChecks.checkValue(extraFiles);
                    for (Map.Entry next : extraFiles.entrySet()) {
                        Uri attachmentUri = AttachmentFiles.copyToAttachmentsDirectory(context, (Uri) next.getKey(), (String) next.getValue());
                        if (attachmentUri != null) {
                            AttachmentsHolder.DefaultImpls.addAttachment$default(report, attachmentUri, Attachment.Type.ATTACHMENT_FILE, false, 4, (Object) null);
                        }
                    }
                }
            }
        }

        /**
         * Writes the serialized state, or null when there is no state, to 'fatal_hang_state' in
         * the given directory and returns the Uri the write yields.
         */
        public final Uri uploadState(Context context, State state, File incidentDir) throws IOException, JSONException {
            File file = FileUtils.getChildFile(incidentDir, "fatal_hang_state");
            return DiskOperations.getInstance(context).write(new StateLoggable(file, state != null ? state.b() : null)).execute();
        }
    }

    /**
     * Empty holder; the ConstructorMarker overload only calls the plain constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public Incident.Type a() {
        return this.type;
    }

    /**
     * Starts with one report, activity name 'NA', an empty attachment store and type FatalHang;
     * both arguments must be non-null.
     */
    public IncidentReport(String incidentId, IncidentMetadata metadata2) {
        Intrinsics.checkNotNullParameter(incidentId, "id");
        Intrinsics.checkNotNullParameter(metadata2, "metadata");
        this.incidentId = incidentId;
        this.metadata = metadata2;
        this.attachments = new AttachmentStore();
        this.reportCount = 1;
        this.activityName = "NA";
        this.type = Incident.Type.FatalHang;
    }

    public final int getReportCount() {
        return this.reportCount;
    }

    @Override
    public File c(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return FileUtils.getIncidentDirectory(ctx, a().name(), this.incidentId);
    }

    @Override
    public IncidentMetadata d() {
        return this.metadata;
    }

    @Override
    public void setAttachments(List list) {
        Intrinsics.checkNotNullParameter(list, "attachments");
        this.attachments.setAttachments(list);
    }

    @Override
    public List getAttachments() {
        return this.attachments.getAttachments();
    }

    public final void setReportCount(int i) {
        this.reportCount = i;
    }

    @Override
    public void addAttachment(Uri uri, Attachment.Type type2, boolean z) {
        Intrinsics.checkNotNullParameter(type2, "type");
        this.attachments.addAttachment(uri, type2, z);
    }

    public final void setAttachmentUri(Uri uri) {
        this.attachmentUri = uri;
    }

    public final void setState(State state2) {
        this.state = state2;
    }

    public final void setActivityName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.activityName = str;
    }

    public final String getIncidentId() {
        return this.incidentId;
    }

    public final void setMainThreadData(String str) {
        this.mainThreadData = str;
    }

    public final String getActivityName() {
        return this.activityName;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getMainThreadData() {
        return this.mainThreadData;
    }

    public final void setThreadsData(String str) {
        this.threadsData = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setExtraData(String str) {
        this.extraData = str;
    }

    public final String getThreadsData() {
        return this.threadsData;
    }

    public final State getState() {
        return this.state;
    }

    public final Uri getAttachmentUri() {
        return this.attachmentUri;
    }

    public final String getExtraData() {
        return this.extraData;
    }
}
