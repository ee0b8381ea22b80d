/*
 * One-argument function reference to AttachmentDirectories.getAttachmentInternalDirectory. invoke
 * casts its argument to Context, so any other argument type throws ClassCastException. It then
 * delegates through attachmentDirectory, which returns that call's File unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.io.File;

public final class AttachmentDirectorySupplier extends yz2 implements Function1 {
    public static final AttachmentDirectorySupplier INSTANCE = new AttachmentDirectorySupplier();

    public AttachmentDirectorySupplier() {
        super(1, AttachmentDirectories.class, "getAttachmentInternalDirectory", "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        return attachmentDirectory((Context) obj);
    }

    public final File attachmentDirectory(Context context) {
        return AttachmentDirectories.getAttachmentInternalDirectory(context);
    }
}
