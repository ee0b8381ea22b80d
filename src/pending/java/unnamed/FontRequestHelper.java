/*
 * Loads typefaces from a font provider and keeps successful ones in a memory cache keyed by
 * request id plus style. requestTypeface loads on an executor. Callers that ask for the same key
 * while a load is running share that one load, and its result is fanned out to every queued
 * callback. requestTypefaceSync loads inline or waits with a timeout. Every path that reaches the
 * provider goes through loadTypeface, and the pending-callback map is only touched under
 * cacheLock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class FontRequestHelper {

    public static final MemoryCache<String, Typeface> typefaceCache = new MemoryCache<>(16);

    public static final ExecutorService fetchExecutor = ExecutorUtils.createExecutor("fonts-androidx", 10, 10000);
    public static final Object cacheLock = new Object();

    public static final MapLike<String, ArrayList<ResultCallback<TypefaceResult>>> pendingCallbacks = new MapLike<>();


    /**
     * For example, a request whose id is abc with style 1 gives the key abc-1, so another style of
     * the same request is cached and shared separately.
     */
    public static String createCacheKey(FontRequest requestFuture, int style) {
        StringBuilder sb = new StringBuilder();
        sb.append(requestFuture.getId());
        sb.append("-");
        sb.append(style);
        return sb.toString();
    }

    /**
     * Maps the provider's answer to one code. Status 1 gives -2 and any other nonzero status gives
     * -3. A null or empty font list gives 1. Otherwise the first nonzero font code is used, with
     * negatives collapsed to -3, so codes {0, 2} give 2 and {0, -5} give -3. All zeros give 0.
     */
    public static int getResultCode(FontFetchContract.FamilyResult familyResult) {
        int status = familyResult.getStatusCode();
        if (status != 0) {
            if (familyResult.getStatusCode() != 1) {
                return -3;
            }
            return -2;
        }

        FontFetchContract.FontInfo[] fonts = familyResult.getFonts();
        if (fonts == null || fonts.length == 0) {
            return 1;
        }
        for (FontFetchContract.FontInfo font : fonts) {
            int resultCode = font.getResultCode();
            if (resultCode != 0) {
                return resultCode < 0 ? -3 : resultCode;
            }
        }
        return 0;
    }

    /**
     * Rechecks the cache first, so a key already filled skips the provider query. A missing
     * provider package yields -1, and a typeface that cannot be built yields -3 and is not cached.
     */
    public static TypefaceResult loadTypeface(String cacheKey, Context context, FontRequest fontRequest, int style) {

        Typeface cached = typefaceCache.get(cacheKey);
        if (cached != null) {
            return new TypefaceResult(cached);
        }
        FontFetchContract.FamilyResult familyResult = null;
        try {
            familyResult = FontProviderQuery.getFontFamilyResult(context, fontRequest, null);
        } catch (PackageManager.NameNotFoundException nnfe) {
            return new TypefaceResult(-1);
        }
        int resultCode = getResultCode(familyResult);
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }
        Typeface typeface = TypefaceFactory.createFromFontInfo(context, null, familyResult.getFonts(), style);
        if (typeface != null) {
            typefaceCache.put(cacheKey, typeface);

            return new TypefaceResult(typeface);
        }

        return new TypefaceResult(-3);
    }

    public static Typeface requestTypeface(final Context context, final FontRequest request, final int style, Executor executor, final FontRequestCallback callback) {
        final String id = createCacheKey(request, style);
        Typeface cached = typefaceCache.get(id);

        if (cached != null) {
            callback.onTypefaceResult(new TypefaceResult(cached));
            return cached;
        }
        ResultCallback<TypefaceResult> reply = new ResultCallback<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                // A null result is reported to the caller as failure code -3.
                if (typefaceResult == null) {
                    typefaceResult = new TypefaceResult(-3);
                }
                callback.onTypefaceResult(typefaceResult);
            }
        };
        synchronized (cacheLock) {
            MapLike<String, ArrayList<ResultCallback<TypefaceResult>>> pendingCallbacks2 = pendingCallbacks;
            ArrayList<ResultCallback<TypefaceResult>> callbacks = pendingCallbacks2.get(id);
            // A load for this key is already running, so this caller only queues its callback and
            // gets null back. It is answered when that load finishes.
            if (callbacks != null) {
                callbacks.add(reply);
                return null;
            }
            ArrayList<ResultCallback<TypefaceResult>> callbacks2 = new ArrayList<>();
            callbacks2.add(reply);
            pendingCallbacks2.put(id, callbacks2);
        }

        Callable<TypefaceResult> taskCallable = new Callable<TypefaceResult>() {

            @Override
            public TypefaceResult call() {
                try {
                    return loadTypeface(id, context, request, style);
                } catch (Throwable th) {
                    return new TypefaceResult(-3);
                }
            }
        };
        ResultCallback<TypefaceResult> executeResult = new ResultCallback<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                final ArrayList<ResultCallback<TypefaceResult>> reply;
                synchronized (cacheLock) {
                    MapLike<String, ArrayList<ResultCallback<TypefaceResult>>> pendingCallbacks2 = pendingCallbacks;
                    reply = pendingCallbacks2.get(id);
                    // The entry is removed under the lock, but callbacks run outside it. A later
                    // request for the key then hits the cache or starts a fresh load instead of
                    // joining a list already being delivered.
                    if (reply == null) {
                        return;
                    }
                    pendingCallbacks2.remove(id);
                }

                for (int i = 0; i < reply.size(); i++) {
                    (reply.get(i)).accept(typefaceResult);
                }
            }
        };
        // Without a caller-supplied executor, the shared fetchExecutor runs the load. Either way
        // this method returns null and leaves the result to the callback.
        ExecutorUtils.execute(executor == null ? fetchExecutor : executor, taskCallable, executeResult);
        return null;
    }

    public static Typeface requestTypefaceSync(final Context context, final FontRequest request, final FontRequestCallback callback, final int style, int timeoutMillis) {
        final String id = createCacheKey(request, style);
        Typeface cached = typefaceCache.get(id);
        if (cached != null) {
            callback.onTypefaceResult(new TypefaceResult(cached));
            return cached;
        }
        // A timeout of -1 loads on the calling thread with no time limit.
        if (timeoutMillis == -1) {
            TypefaceResult typefaceResult = loadTypeface(id, context, request, style);
            callback.onTypefaceResult(typefaceResult);
            return typefaceResult.typeface;
        }
        Callable<TypefaceResult> taskCallable = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                return loadTypeface(id, context, request, style);
            }
        };
        try {
            // Otherwise the load runs on fetchExecutor while this thread waits up to
            // timeoutMillis. Only an interrupt is mapped to -3 here.
            TypefaceResult typefaceResult = ExecutorUtils.submit(fetchExecutor, taskCallable, timeoutMillis);
            callback.onTypefaceResult(typefaceResult);
            return typefaceResult.typeface;
        } catch (InterruptedException e) {
            callback.onTypefaceResult(new TypefaceResult(-3));
            return null;
        }
    }

    /**
     * Holds either a typeface with code 0 or a code with no typeface, and isSuccess tests only the
     * code.
     */
    public static final class TypefaceResult {
        public final int resultCode;
        public final Typeface typeface;

        public TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }

        public TypefaceResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        public boolean isSuccess() {
            return this.resultCode == 0;
        }
    }
}
