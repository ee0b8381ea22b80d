/*
 * Mutable holder for attachment data: names, entries, string metadata, per-Uri titles and a title.
 * Each getter returns the live collection, so a caller who changes it changes the holder.
 * OnChangeListener passes the whole holder to observers.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AttachmentHolder {
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<AttachmentEntry> attachments = new ArrayList<>();
    public HashMap<String, String> metadata = new HashMap<>();
    public HashMap<Uri, String> uriTitles = new HashMap<>();
    /**
     * Has no initializer, so getTitle returns null until it is assigned.
     */
    public String title;

    public ArrayList<AttachmentEntry> getAttachments() {
        return attachments;
    }

    public HashMap<Uri, String> getUriTitles() {
        return uriTitles;
    }

    public List<String> getNames() {
        return names;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }

    public String getTitle() {
        return title;
    }

    public interface OnChangeListener {
        void onChanged(AttachmentHolder holder);
    }

}
