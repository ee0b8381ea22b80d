package unnamed;

/** The context an {@link UploadDelegate} uploads a batch in. */
public class UploadContext {
}
