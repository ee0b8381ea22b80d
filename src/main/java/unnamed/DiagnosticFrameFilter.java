/*
 * A Kotlin function object used as a predicate over stack frames. invoke casts its argument to
 * StackTraceElement and returns true unless the frame's class name contains IBGDiagnostics,
 * matched case-sensitively. One shared INSTANCE is built in the static initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DiagnosticFrameFilter extends Lambda implements Function1 {

    public static final DiagnosticFrameFilter INSTANCE;

    public DiagnosticFrameFilter() {
        super(1);
    }

    public final Boolean isNotDiagnosticFrame(StackTraceElement it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String className = it.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "it.className");
        return !StringsKt.contains(className, "IBGDiagnostics", false);
    }

    static {
        INSTANCE = new DiagnosticFrameFilter();
    }

    @Override
    public Object invoke(Object element) {
        // An argument that is not a StackTraceElement fails this cast with a ClassCastException.
        return this.isNotDiagnosticFrame((StackTraceElement) element);
    }

}
