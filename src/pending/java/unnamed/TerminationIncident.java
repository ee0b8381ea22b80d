/*
 * Models an app-termination incident that is identified by its metadata and a numeric id. It
 * carries a list of attachments, and optionally a URI pointing to a saved state file. The nested
 * `Factory` builds incidents. `createWithState` writes the given state into a timestamped file
 * inside the incident's report directory, stores that file's URI, and optionally attaches a visual
 * user-steps file. `loadState` reads the state back from `stateUri` into memory, and `clearState`
 * drops it again, so the in-memory state is held only between those two calls.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public final class TerminationIncident implements Incident, AttachmentsHolder {
    public final TrackingId metadata;
    public final Incident.Type type;
    public final long id;
    public final AttachmentStore attachments;
    /**
     * Null until `loadState` is called, and set back to null by `clearState`.
     */
    public State state;
    public Uri stateUri;
    public String sessionId;
    public int version;
    public String logName;

    public TerminationIncident(TrackingId metadata, long id) {
        super();
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.metadata = metadata;
        this.id = id;
        this.attachments = new AttachmentStore();
        // Every new incident starts at version 1. Only `setVersion` changes it.
        this.version = 1;
        this.type = Incident.Type.Termination;
    }

    @Override
    public Incident.Type a() {
        return this.type;
    }

    public final void loadState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses whatever `stateUri` is currently set, so `setStateUri` or the factory must have run
        // first for this to find a state file.
        this.state = State.c0(context, this.stateUri);
    }

    public final void clearState() {
        this.state = null;
    }

    @Override
    public File c(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The report location is built from the type name ("Termination") and the id. Two
        // incidents with the same id therefore share a directory.
        return CrashReportFiles.getReportFile(ctx, this.a().name(), String.valueOf(this.getId()));
    }

    @Override
    public TrackingId d() {
        return this.metadata;
    }

    @Override
    public void addAttachment(Uri uri, com.instabug.library.model.Attachment.Type type, boolean includeToMainScreenShots) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.attachments.addAttachment(uri, type, includeToMainScreenShots);
    }

    @Override
    public void addAttachments(List attachments) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.attachments.setAttachments(attachments);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TerminationIncident)) {
            return false;
        } else {
            TerminationIncident other = (TerminationIncident)obj;
            // Equal when both metadata and id match. Attachments, state, session id and version
            // are ignored.
            return !Intrinsics.areEqual(this.d(), other.d())?false:this.id == ((TerminationIncident)obj).id;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that `equals` compares, so equal incidents always hash
        // alike.
        return this.d().hashCode() * 31 + Long.hashCode(this.id);
    }

    @Override
    public List getAttachments() {
        return this.attachments.getAttachments();
    }

    public final long getId() {
        return this.id;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final State getState() {
        return this.state;
    }

    public final Uri getStateUri() {
        return this.stateUri;
    }

    public final void setStateUri(Uri stateUri) {
        this.stateUri = stateUri;
    }

    public final String getLogName() {
        return this.logName;
    }

    public final void setLogName(String logName) {
        this.logName = logName;
    }

    @Override
    public String toString() {
        return "Termination(metadata=" + this.d() + ", id=" + this.id + ")";
    }

    public static final class Factory {
        public static final TerminationIncident.Factory INSTANCE = new TerminationIncident.Factory();

        /**
         * Builds the incident first, then passes it to `creator` so the caller can fill in
         * optional fields before it is returned.
         */
        public final TerminationIncident create(long id, TrackingId metadata, Function1 creator) {
            Intrinsics.checkNotNullParameter(metadata, "metadata");
            Intrinsics.checkNotNullParameter(creator, "creator");
            TerminationIncident incident = new TerminationIncident(metadata, id);
            creator.invoke(incident);
            return incident;
        }

        public final TerminationIncident createWithState(Context context, long id, String sessionId, State state, File attachmentPath, TrackingId metadata) throws IOException, JSONException {
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            Intrinsics.checkNotNullParameter(metadata, "metadata");
            TerminationIncident incident = new TerminationIncident(metadata, id);
            // A state file is written only when both `context` and `state` are present. Otherwise
            // `stateUri` stays null.
            Uri stateUri = context != null && state != null?INSTANCE.saveStateFile(state, context, incident.c(context)):null;
            incident.setStateUri(stateUri);
            // Runs after the state is saved, and only when both a path and a context are given.
            if(attachmentPath != null && context != null) {
                INSTANCE.attachStateFile(incident, context, attachmentPath);
            }

            incident.setSessionId(sessionId);
            return incident;
        }

        public final void attachStateFile(TerminationIncident incident, Context context, File attachmentPath) {
            // The pair holds an optional attachment path and a flag. The flag becomes the
            // `includeToMainScreenShots` argument of the attachment.
            Pair<String, Boolean> result = CrashReportFiles.buildAttachments(context, String.valueOf(incident.getId()), incident.c(context), attachmentPath);
            String attachmentPathResult = result.getFirst();
            boolean appendLogs = result.getSecond().booleanValue();
            // A null path means there is nothing to attach, and the incident is left unchanged.
            if(attachmentPathResult != null) {
                incident.addAttachment(Uri.parse(attachmentPathResult), Attachment.Type.VISUAL_USER_STEPS, appendLogs);
            }
        }

        public final Uri saveStateFile(State state, Context context, File file) throws IOException, JSONException {
            // Creates the state file inside the incident's report directory under an
            // "app_termination_state" name, which is made distinct by a timestamp.
            File stateFile = CrashReportFiles.createTimestampedFile(file, "app_termination_state");
            // Runs a copy request that writes the serialized state from `state.b()` into that file
            // and returns its URI.
            Uri uri = RequestExecutor.getInstance(context).enqueue(new FileCopyRequest(stateFile, state.b())).execute();
            // Throws if the request returned a null URI, so callers always receive a non-null
            // value.
            Intrinsics.checkNotNullExpressionValue(uri, "getIncidentStateFile(sav\u2026 .execute()\n            }");
            return uri;
        }
    }
}
