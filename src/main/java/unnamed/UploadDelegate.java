package unnamed;

import com.datadog.android.core.internal.data.upload.UploadStatus;

import java.util.List;

public interface UploadDelegate {

    /**
     * Uploads the provided batch.
     *
     * @param context the context to use for this batch
     * @param batchData events to be written, as raw bytes
     * @param batchMetadata metadata for this batch of data
     * @return the status of the upload.
     */
    UploadStatus upload(
            UploadContext context,
            List<byte[]> batchData,
            byte[] batchMetadata);
}
