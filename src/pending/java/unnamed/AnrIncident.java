/*
 * Models an application-not-responding incident: details and events JSON, a State snapshot,
 * metadata, an id, a priority, a user email and attachments, plus a factory that builds one. The
 * nested factory creates a foreground incident from a stack trace or a background one from a
 * parsed input stream; when the incident has a State it fills it, attaches visual user steps and
 * writes it to an anr_state file in the incident directory, and in every case it finally copies
 * extra attachment files. Attachment calls are forwarded to a DefaultAttachmentsHolder created per
 * incident, and c() locates the incident directory from the type name and incident id.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.instabug.commons.models.Incident;
import com.instabug.library.Feature;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnrIncident implements Incident, AttachmentsHolder {

    /**
     * Created in the id-and-metadata constructor, which the other constructors reach through
     * chaining; every attachment method delegates to it.
     */
    public final AttachmentsHolder attachmentManager;
    public IncidentMeta metadata;
    public int priority;
    public State state;
    public String description;
    public String message;
    public String detailsJson;
    public String eventsJson;
    public String userEmail;
    /**
     * Defaults to ANR; createBackgroundAnr switches it to BG_ANR, and a() reports it.
     */
    public Incident.Type type = Incident.Type.ANR;
    /**
     * Also names the incident directory through c(), so the files written for an incident are
     * found under this id.
     */
    public final String incidentId;

    public AnrIncident(Context context, String detailsJson, String eventsJson,
                       String description, IncidentMeta metadata) {
        // The id is the current time in milliseconds as a decimal string, and the state comes from
        // State.a0(context).
        this(String.valueOf(System.currentTimeMillis()),
             detailsJson, eventsJson, description,
             State.a0(context), metadata);
    }

    public AnrIncident(String incidentId, String detailsJson, String eventsJson,
                       String description, State state, IncidentMeta metadata) {
        // Chains to the two-argument constructor first so the id, metadata and attachment holder
        // exist before the remaining fields are set.
        this(incidentId, metadata);
        this.state = state;
        this.detailsJson = detailsJson;
        this.eventsJson = eventsJson;
        this.description = description;
    }

    public AnrIncident(String incidentId, IncidentMeta metadata) {
        this.incidentId = incidentId;
        this.metadata = metadata;
        attachmentManager = new DefaultAttachmentsHolder();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public Incident.Type a() {
        return type;
    }

    @Override
    public void setAttachments(List attachments) {
        attachmentManager.setAttachments(attachments);
    }

    @Override
    public List getAttachments() {
        return attachmentManager.getAttachments();
    }

    /**
     * Shorthand that attaches a plain file with the audio flag false and returns this for
     * chaining.
     */
    public AnrIncident addAttachment(Uri attachmentUri) {
        addAttachment(attachmentUri, Attachment.Type.ATTACHMENT_FILE, false);
        return this;
    }

    @Override
    public void addAttachment(Uri attachmentUri, Attachment.Type type, boolean audioRecorded) {
        attachmentManager.addAttachment(attachmentUri, type, audioRecorded);
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getDetailsJson() {
        return detailsJson;
    }

    public void setDetailsJson(String detailsJson) {
        this.detailsJson = detailsJson;
    }

    public String getEventsJson() {
        return eventsJson;
    }

    public void setEventsJson(String eventsJson) {
        this.eventsJson = eventsJson;
    }

    public State getState() {
        return state;
    }

    public String getIncidentId() {
        return incidentId;
    }

    @Override
    public File c(Context context) {
        // Always uses the ANR type name, even when type is BG_ANR, so both kinds resolve under the
        // same type directory, told apart by incident id.
        return FileUtils.getIncidentDirectory(context, Incident.Type.ANR.name(), incidentId);
    }

    @Override
    public IncidentMeta d() {
        return metadata;
    }


    public static class AnrFactory {

        public AnrIncident createAnr(String stackTrace, String description, IncidentMeta metadata)
                throws IOException, JSONException {
            // Without an application context nothing is built: the failure is logged and null is
            // returned, so callers must handle a null incident.
            Context context = AppContextProvider.getContext();
            if (context == null) {
                Logger.log("IBG-CR", "Couldn't create a new instance of ANR due to a null context.");
                return null;
            }
            // This AnrInfo's details and threads become the incident's details and events JSON.
            AnrInfo anrInfo = new AnrInfo(AnrInfo.ThreadsScope.Default.INSTANCE,
                    new AnrInfo.Source.Message("ANRError: Application Not Responding for at least 5000 ms.",
                            stackTrace));
            AnrIncident anr =
                    new AnrIncident(
                            context,
                            anrInfo.getDetails().toString(),
                            anrInfo.getThreads().toString(),
                            description,
                            metadata);
            // Every state step is skipped when the constructor got no State; the extra log files
            // are still attached afterwards.
            if (anr.getState() != null) {
                populateUserData(anr);
                // Order matters: user data and visual steps go into the state before it is
                // processed and written, so the anr_state file carries them; IO and JSON errors
                // from the write propagate to the caller.
                attachVisualUserStepsIfEnabled(anr, context);
                clearSessionState(anr.getState());
                writeStateFile(context, anr.getState(), anr.c(context));
            }
            attachLogFiles(context, anr);
            return anr;
        }

        /**
         * Unlike createAnr, the caller supplies the context, State, user email and steps
         * directory, and the visual-user-steps setting is not checked on this path.
         */
        public AnrIncident createBackgroundAnr(Context context, InputStream inputStream,
                                               State state, IncidentMeta metadata, String userEmail,
                                               File visualUserStepsDir)
                throws IOException, JSONException {

            AnrStackParser socketAnrParser = new AnrStackParser();
            // The stream is parsed with a fixed message and background description; the parse
            // result's d() and e() become the details and events JSON.
            Pair<JSONObject, JSONArray> parsedInfo =
                    socketAnrParser.parse(inputStream,
                                          "ANRError: Application Not Responding for at least 5000 ms.",
                                          "An ANR is detected while the app is in the background.");

            String incidentId = String.valueOf(System.currentTimeMillis());
            AnrIncident anr =
                    new AnrIncident(
                            incidentId,
                            parsedInfo.d().toString(),
                            parsedInfo.e().toString(),
                            "An ANR is detected while the app is in the background.",
                            state,
                            metadata);

            // Assigned directly, since no constructor takes the user email.
            anr.userEmail = userEmail;
            anr.type = Incident.Type.BG_ANR;
            if (anr.getState() != null) {
                // Background incidents call B0() on the state in place of populateUserData and
                // clearSessionState, then copy the steps and write the state file as createAnr
                // does.
                anr.getState().B0();
                attachVisualUserSteps(anr, context, visualUserStepsDir);
                writeStateFile(context, anr.getState(), anr.c(context));
            }
            attachLogFiles(context, anr);
            return anr;
        }

        /**
         * Expects anr.getState() to be non-null; createAnr calls this only after that check.
         */
        public final void populateUserData(AnrIncident anr) {
            Context appContext = AppContextProvider.getContext();
            // User events are added only with an app context, an unconstrained device and
            // USER_EVENTS enabled; a JSONException there is logged and the remaining steps still
            // run.
            if (appContext != null && !DeviceStateUtils.isConstrained(appContext)) {
                if (CoreSettings.getFeatureState("USER_EVENTS") == Feature.State.ENABLED) {
                    try {
                        anr.getState().B1();
                    } catch (JSONException e) {
                        Logger.log("IBG-CR",
                                   "Got error while parsing user events logs", e);
                    }
                }
            }

            SessionManager.getInstance().update();
            anr.getState().h1(CoreSettings.getTags());
            anr.getState().x1();
            if (CoreSettings.getFeatureState("USER_DATA") == Feature.State.ENABLED) {
                anr.getState().p1(CoreSettings.getUserData());
            }
            if (CoreSettings.getFeatureState("INSTABUG_LOGS") == Feature.State.ENABLED) {
                anr.getState().U0(InstabugLog.i());
            }

            // With REPORT_PHONE_NUMBER enabled and C() non-null, the attributes include that value
            // under IBG_phone_number; otherwise the plain user attributes are set.
            if (CoreSettings.isFeatureEnabled("REPORT_PHONE_NUMBER") && anr.getState().C() != null) {
                anr.getState().o1(
                        UserAttributesHelper.getAttributesWith("IBG_phone_number",
                                                              anr.getState().C()));
            } else {
                anr.getState().o1(UserAttributesHelper.getAttributes());
            }
            if (CrashServiceLocator.getSettings().isExtraStateEnabled()) {
                anr.getState().C1();
            }
        }

        public final void attachVisualUserStepsIfEnabled(AnrIncident anr, Context context) {
            // The directory supplier's value is cast to File; a null directory makes
            // attachVisualUserSteps return without attaching.
            if (CrashServiceLocator.getSettings().isVisualUserStepsEnabled()) {
                attachVisualUserSteps(anr, context,
                                      (File) CrashServiceLocator.getVisualUserStepsDirectory().get());
            }
        }

        public final void attachVisualUserSteps(AnrIncident anr, Context context, File vusDir) {
            if (vusDir == null) {
                return;
            }
            // Copies the steps into this incident's directory; the result's d() is parsed into the
            // attachment Uri, so a null d() leaves nothing to attach, and e() supplies the audio
            // flag.
            Pair<String, Boolean> vusInfo =
                    FileUtils.copyVisualUserSteps(context, anr.getIncidentId(),
                                                  anr.c(context), vusDir);
            if (vusInfo.d() == null) {
                return;
            }
            anr.addAttachment(
                    Uri.parse(vusInfo.d()),
                    Attachment.Type.VISUAL_USER_STEPS,
                    vusInfo.e().booleanValue());
        }

        public final void attachLogFiles(Context context, AnrIncident anr) {
            // A null or empty extra-files map attaches nothing; each entry's Uri and String are
            // copied into the incident, and a null copy result is skipped without stopping the
            // other entries.
            if (CoreSettings.getExtraAttachmentFiles() != null && CoreSettings.getExtraAttachmentFiles().size() >= 1) {
                for (Map.Entry<Uri, String> e : CoreSettings.getExtraAttachmentFiles().entrySet()) {
                    Uri newFilePath =
                            AttachmentFiles.copyToIncident(context, e.getKey(), e.getValue());
                    if (newFilePath != null) {
                        anr.addAttachment(newFilePath);
                    }
                }
            }
        }

        public final void writeStateFile(Context context, State state, File anrDir) throws IOException,
                                                                                       JSONException {
            // Writes what state.b() returns to anr_state inside the incident directory and hands
            // the write's result back to the state through l1.
            File stateFile =
                    FileUtils.getChildFile(anrDir, "anr_state");
            state.l1(DiskUtils.with(context)
                             .writeOperation(new WriteStateToFileOperation(stateFile, state.b()))
                             .execute());
        }

        public final void clearSessionState(State state) {
            // prepareState runs before the result of StateProcessor.collect(null) is applied to
            // the state; createAnr calls this after user data and steps are added and before the
            // state is written.
            CoreSettings.prepareState();
            StateProcessor.apply(state,
                                 StateProcessor.collect(null));
        }
    }
}
