/*
 * Immutable value describing one file: its File, content Uri, thumbnail Uri, name, MIME type, two
 * timestamps and size. It travels through a Parcel: writeToParcel writes the fields and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. equals and hashCode
 * cover all eight fields and accept nulls, while compareTo orders entries only by thumbnailUri.
 * empty() builds a placeholder with null references and -1 numbers.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Stores File path, thumbnail path and name for files
 */
public class FileEntry implements Parcelable, Comparable<FileEntry> {

    /**
     * Written to the parcel with writeSerializable, so it is rebuilt as a new File object on the
     * reading side.
     */
    public final File file;
    public final Uri uri;
    public final Uri thumbnailUri;
    public final String name;
    public final String mimeType;
    /**
     * createdAt, modifiedAt and size are -1 in the entry built by empty().
     */
    public final long createdAt;
    public final long modifiedAt;
    public final long size;


    /**
     * Construct a FileEntry.
     *
     * @param file         path of the file
     * @param thumbnailUri path of thumbnail of the file
     * @param name         name of the file
     */
    public FileEntry(File file, Uri uri, Uri thumbnailUri, String name, String mimeType, long createdAt, long modifiedAt, long size) {
        // The constructor takes name after thumbnailUri, which differs from the parcel order, so
        // callers that pass arguments by position must follow this signature.
        this.file = file;
        this.uri = uri;
        this.thumbnailUri = thumbnailUri;
        this.mimeType = mimeType;
        this.name = name;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.size = size;
    }

    public FileEntry(Parcel in) {
        // The read order must match writeToParcel exactly: file, uri, name, mimeType,
        // thumbnailUri, then createdAt, modifiedAt and size. Moving a step on either side alone
        // shifts values into the wrong fields.
        this.file = (File) in.readSerializable();
        // FileEntry's class loader is used to find the Parcelable class of each Uri.
        this.uri = in.readParcelable(FileEntry.class.getClassLoader());
        this.name = in.readString();
        this.mimeType = in.readString();
        this.thumbnailUri = in.readParcelable(FileEntry.class.getClassLoader());
        this.createdAt = in.readLong();
        this.modifiedAt = in.readLong();
        this.size = in.readLong();
    }

    public static final Creator<FileEntry> CREATOR = new Creator<FileEntry>() {
        @Override
        public FileEntry createFromParcel(Parcel in) {
            return new FileEntry(in);
        }

        @Override
        public FileEntry[] newArray(int size) {
            return new FileEntry[size];
        }
    };

    public static FileEntry empty() {
        // -1 marks the numbers as unknown; two entries built this way are equal to each other and
        // share one hash code.
        return new FileEntry(null, null, null, null, null, -1L, -1L, -1L);
    }

    @Override
    public int compareTo(FileEntry compareFile) {

        // Orders by thumbnailUri only, so two entries with the same thumbnail compare as 0 even
        // when equals returns false. This entry's thumbnailUri must be non-null, or the call
        // throws NullPointerException.
        return this.thumbnailUri.compareTo(compareFile.getThumbnailUri());
    }

    public File getFile() {
        return file;
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Uri getUri() {
        return uri;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.file);
        // flags are passed on unchanged to the nested Uri writes.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.name);
        dest.writeString(this.mimeType);
        dest.writeParcelable(this.thumbnailUri, flags);
        dest.writeLong(createdAt);
        dest.writeLong(modifiedAt);
        dest.writeLong(size);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileEntry fileEntry = (FileEntry) o;

        // The primitive fields are compared first, so a cheap mismatch returns before any object
        // comparison.
        if (createdAt != fileEntry.createdAt) return false;
        if (modifiedAt != fileEntry.modifiedAt) return false;
        if (size != fileEntry.size) return false;
        if (file != null ? !file.equals(fileEntry.file) : fileEntry.file != null) return false;
        if (uri != null ? !uri.equals(fileEntry.uri) : fileEntry.uri != null) return false;
        if (thumbnailUri != null ? !thumbnailUri.equals(fileEntry.thumbnailUri) : fileEntry.thumbnailUri != null)
            return false;
        if (name != null ? !name.equals(fileEntry.name) : fileEntry.name != null) return false;
        return mimeType != null ? mimeType.equals(fileEntry.mimeType) : fileEntry.mimeType == null;
    }

    @Override
    public int hashCode() {
        // A null field adds 0. Each step multiplies the running total by 31 and then adds the next
        // field's hash.
        int result = file != null ? file.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (thumbnailUri != null ? thumbnailUri.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        // Folds the long into an int by XORing its high and low halves, for example 5 gives 5 and
        // 2^32 gives 1.
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (modifiedAt ^ (modifiedAt >>> 32));
        result = 31 * result + (int) (size ^ (size >>> 32));
        return result;
    }
}
