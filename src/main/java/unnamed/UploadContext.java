package unnamed;

/** The context an {@link UploadDelegate} uploads a batch in; nothing reads a member of it. */
public class UploadContext {
}
