/*
 * Keeps an in-memory list of attachments. The list can be replaced as a whole, read back, or
 * extended one attachment at a time from a Uri.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import com.instabug.library.model.Attachment;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentStore implements AttachmentsHolder {

    public List<Attachment> attachments = new ArrayList<>();

    public AttachmentStore() {
    }

    @Override
    public void setAttachments(List<? extends Attachment> attachments) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        // Stores a new mutable copy, so later changes to the caller's list are not seen here.
        this.attachments = CollectionsKt.toMutableList(attachments);
    }

    @Override
    public List<Attachment> getAttachments() {
        // Returns the live list, not a copy, so callers can change the stored attachments.
        return this.attachments;
    }

    @Override
    public void addAttachment(Uri uri, Attachment.Type type, boolean withAudioMuted) {
        Intrinsics.checkNotNullParameter(type, "type");
        // A null Uri is logged and dropped, and nothing is added.
        if (uri == null) {
            SdkLogger.warn("Adding attachment with a null Uri, ignored.");
            return;
        }
        Attachment attachment = new Attachment();
        String lastPathSegment = uri.getLastPathSegment();
        // The name and path are set only when the Uri has them; the type and the mute flag are
        // always set.
        if (lastPathSegment != null) {
            attachment.t(lastPathSegment);
        }

        String path = uri.getPath();
        if (path != null) {
            attachment.s(path);
        }

        attachment.w(type);
        attachment.q(withAudioMuted);
        this.attachments.add(attachment);
    }
}
