/*
 * Function1 form of AttachmentDirectories.getAttachmentInternalDirectory: invoke unpacks its
 * untyped argument, and the typed method does the delegation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.io.File;

/**
 * Function from Context to the internal attachment directory, given to the file store.
 */
public final class AttachmentDirectoryProvider extends yz2 implements Function1 {
    public static final AttachmentDirectoryProvider INSTANCE = new AttachmentDirectoryProvider();

    public AttachmentDirectoryProvider() {
        // Arity 1 and the JVM descriptor of the referenced method, which takes a Context and
        // returns a File.
        super(1, AttachmentDirectories.class, "getAttachmentInternalDirectory", "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument other than a Context or null fails the cast with ClassCastException.
        return attachmentDirectory((Context) obj);
    }

    public final File attachmentDirectory(Context context) {
        return AttachmentDirectories.getAttachmentInternalDirectory(context);
    }
}
