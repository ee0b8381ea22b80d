/*
 * Static checks on a ServerResponse and a reader for its body: three compare getStatus or getCode
 * with fixed values, and readBodyStream hands the body stream to an action supplied by the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.InputStream;

public abstract class ResponseUtils {
    public static final boolean isCodeSix(ServerResponse serverResponse) {
        Intrinsics.checkNotNullParameter(serverResponse, "<this>");
        return serverResponse.getStatus() == 6;
    }

    /**
     * Returns false without calling action when getBody().get() yields null. Otherwise action runs
     * on the stream and km0.a gets the stream on both paths: with the throwable if action throws,
     * which is then rethrown, or with null once action returns. So true means action completed.
     */
    public static final boolean readBodyStream(ServerResponse serverResponse, Function1 action) {
        Intrinsics.checkNotNullParameter(serverResponse, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        InputStream inputStream = (InputStream) serverResponse.getBody().get();
        if (inputStream != null) {
            try {
                action.invoke(inputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    km0.a(inputStream, th);
                }
            }
            km0.a(inputStream, null);
        }
        return inputStream != null;
    }

    public static final boolean isCodeHundred(ServerResponse serverResponse) {
        Intrinsics.checkNotNullParameter(serverResponse, "<this>");
        return serverResponse.getCode() == 100;
    }

    public static final boolean isCodeHundredOrOneTwentyFive(ServerResponse serverResponse) {
        Intrinsics.checkNotNullParameter(serverResponse, "<this>");
        return isCodeHundred(serverResponse) || serverResponse.getCode() == 125;
    }

    public static final boolean isCodeTen(ServerResponse serverResponse) {
        Intrinsics.checkNotNullParameter(serverResponse, "<this>");
        return serverResponse.getStatus() == 10;
    }
}
