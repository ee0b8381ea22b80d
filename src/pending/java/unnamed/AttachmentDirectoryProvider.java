/*
 * Exposes AttachmentStorage.getAttachmentInternalDirectory as a Kotlin Function1, so the
 * attachment directory can be passed around as a function of a Context. invoke unboxes its
 * argument and delegates through getAttachmentDirectory to the static call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

import android.content.Context;

import java.io.File;

/**
 * One-argument function reference to AttachmentStorage.getAttachmentInternalDirectory. invoke
 * casts its argument to Context, so any other type throws ClassCastException.
 */
public final class AttachmentDirectoryProvider extends FunctionReference implements Function1 {
    public static final AttachmentDirectoryProvider INSTANCE = new AttachmentDirectoryProvider();

    public AttachmentDirectoryProvider() {
        // The arity 1 matches the single Context parameter in the JVM signature string that
        // follows it.
        super(1, AttachmentStorage.class, "getAttachmentInternalDirectory", "getAttachmentInternalDirectory(Landroid/content/Context;)Ljava/io/File;", 0);
    }

    public final File getAttachmentDirectory(Context context) {
        return AttachmentStorage.getAttachmentInternalDirectory(context);
    }

    @Override
    public Object invoke(Object argument) {
        return this.getAttachmentDirectory((Context) argument);
    }
}
