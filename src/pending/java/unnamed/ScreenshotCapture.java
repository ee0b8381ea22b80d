/*
 * Captures an activity window into a bitmap as a reactive stream while listed views are
 * temporarily hidden. The bitmap is allocated on an io thread. The views are then hidden on the
 * main thread with their earlier visibility recorded, and PixelCopy fills the bitmap. Whatever the
 * copy outcome, the recorded visibilities are written back on the main thread. Bitmaps recycled
 * after a failed copy are still emitted, but the final filter drops them.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.PixelCopy;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public abstract class ScreenshotCapture {
    public static Pair toBitmapWithHiddenViews(Activity activity, int[] ignoredViews, Bitmap bitmap) {
        return pairBitmapWithHiddenViews(activity, ignoredViews, bitmap);
    }

    public static StreamSource toPixelCopyObservable(Activity activity, Pair screenshotDetails) {
        return createPixelCopyObservable(activity, screenshotDetails);
    }

    public static boolean isUsableBitmap(Bitmap bitmap) {
        return isNotRecycled(bitmap);
    }

    /**
     * Any Exception or OutOfMemoryError while hiding views falls back to an empty map, so the
     * capture still goes ahead, only with nothing to restore.
     */
    public static Pair pairBitmapWithHiddenViews(Activity activity, int[] ignoredViews, Bitmap bitmap) {
        try {
            HashMap mapHideViews = hideViews(activity, ignoredViews);
            return new Pair<>(bitmap, mapHideViews);
        } catch (OutOfMemoryError e) {
            AppLog.reportError(e, e.getMessage() != null ? "Something went wrong while hide Ignored Views " : "");
            return new Pair<>(bitmap, new HashMap());
        } catch (Exception e2) {
            AppLog.reportError(e2, e2.getMessage() != null ? "Something went wrong while hide Ignored Views " : "");
            return new Pair<>(bitmap, new HashMap());
        }
    }

    /**
     * A null activity or a null id array yields an empty map, and ids that the activity cannot
     * find are skipped. Each found view is stored with the visibility it had before the change,
     * which restoreVisibility later writes back.
     */
    public static HashMap<View, Integer> hideViews(Activity activity, int[] ignoredViews) {
        HashMap<View, Integer> map = new HashMap<>();
        if (activity == null) {
            return map;
        }
        if (ignoredViews != null) {
            for (int i : ignoredViews) {
                View viewFindViewById = activity.findViewById(i);
                if (viewFindViewById != null) {
                    map.put(viewFindViewById, Integer.valueOf(viewFindViewById.getVisibility()));
                    viewFindViewById.setVisibility(8);
                }
            }
        }
        return map;
    }

    public static StreamFunction pairToBitmapMapper(Activity activity) {
        return screenshotDetails -> toPixelCopyObservable(activity, (Pair) screenshotDetails);
    }

    public static StreamSource createPixelCopyObservable(Activity activity, Pair screenshotDetails) {
        return StreamObservable.create(emitter -> copyPixels(screenshotDetails, activity, emitter));
    }

    public static void handleCopyResult(Activity activity, int copyResult, Bitmap returnBitmap) {
        saveOrRecycle(activity, copyResult, returnBitmap);
    }

    /**
     * pair.first is the target bitmap and pair.second the map built by hideViews. The listener
     * runs on the HandlerProvider handler and always restores the views and emits the bitmap.
     * Recycling on failure is what lets the later filter drop that bitmap. If the request itself
     * throws, the views are restored at once and the stream ends with the error.
     */
    public static void copyPixels(Pair pair, Activity activity, StreamEmitter emitter) {
        Bitmap bitmapFirst = (Bitmap) pair.first;
        HashMap mapSecond = (HashMap) pair.second;
        try {
            PixelCopy.request(activity.getWindow(), bitmapFirst, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    // Only a result of 0 leads to the drawing step; any other result recycles the
                    // bitmap right here.
                    if (copyResult == 0) {
                        ScreenshotCapture.handleCopyResult(activity, copyResult, bitmapFirst);
                    } else {
                        InternalLogger.logError("IBG-Core", "Something went wrong while capturing ");
                        bitmapFirst.recycle();
                    }
                    ScreenshotCapture.restoreViews(mapSecond);
                    emitter.onNext(bitmapFirst);
                }
            }, HandlerProvider.get());
        } catch (IllegalArgumentException e) {
            AppLog.reportError(e, e.getMessage() != null ? "Something went wrong while capturing " : "");
            ScreenshotCapture.restoreViews(mapSecond);
            emitter.onError(e);
        } catch (IllegalStateException e2) {
            AppLog.reportError(e2, e2.getMessage() != null ? "Something went wrong while capturing " : "");
            ScreenshotCapture.restoreViews(mapSecond);
            emitter.onError(e2);
        } catch (SecurityException e3) {
            AppLog.reportError(e3, e3.getMessage() != null ? "Something went wrong while capturing " : "");
            ScreenshotCapture.restoreViews(mapSecond);
            emitter.onError(e3);
        } catch (OutOfMemoryError e4) {
            AppLog.reportError(e4, e4.getMessage() != null ? "Something went wrong while capturing " : "");
            ScreenshotCapture.restoreViews(mapSecond);
            emitter.onError(e4);
        } catch (Exception e5) {
            AppLog.reportError(e5, e5.getMessage() != null ? "Something went wrong while capturing " : "");
            ScreenshotCapture.restoreViews(mapSecond);
            emitter.onError(e5);
        }
    }

    public static void restoreViews(HashMap<View, Integer> hashMap) {
        restoreViewsOnMain(hashMap);
    }

    public static boolean isNotRecycled(Bitmap bitmap) {
        return !bitmap.isRecycled();
    }

    /**
     * Allocation runs on io. The stream then switches to the main thread for hiding, because
     * Android views must be changed there. The pixel copy follows on io again, and recycled
     * bitmaps are filtered out at the end.
     */
    public static StreamObservable captureScreenshotBitmap(Activity activity, int[] ignoredViews) {
        return StreamObservable.create(new StreamOnSubscribe() {
            @Override
            public void subscribe(StreamEmitter emitter) {
                // The long cast keeps the product from overflowing int. For example, 1080 by 2400
                // gives 1080*2400*4 = 10,368,000 bytes. Unless available memory exceeds that,
                // RGB_565 is used, at half the bytes per pixel.
                DisplayMetricsHelper displayMetricsHelper = new DisplayMetricsHelper(activity);
                try {
                    // Full-colour bitmap only when its estimated size fits into the available memory
                    emitter.onNext((long) displayMetricsHelper.usableWidth * displayMetricsHelper.usableHeight * 4L < DeviceMemory.getAvailableMemory(activity)
                            ? Bitmap.createBitmap(displayMetricsHelper.usableWidth, displayMetricsHelper.usableHeight, Bitmap.Config.ARGB_8888)
                            : Bitmap.createBitmap(displayMetricsHelper.usableWidth, displayMetricsHelper.usableHeight, Bitmap.Config.RGB_565));
                } catch (IllegalArgumentException e) {
                    // Allocation failures, including a zero or negative width or height, end the
                    // stream with the error.
                    InternalLogger.logErrorWithCause("IBG-Core", "Something went wrong while capturing " + e.getMessage(), e);
                    emitter.onError(e);
                } catch (OutOfMemoryError e2) {
                    InternalLogger.logErrorWithCause("IBG-Core", "Something went wrong while capturing " + e2.getMessage(), e2);
                    emitter.onError(e2);
                }
            }
        }).subscribeOn(BackgroundSchedulers.io()).observeOn(MainSchedulers.mainThread())
                .map(bitmap -> toBitmapWithHiddenViews(activity, ignoredViews, (Bitmap) bitmap))
                .observeOn(BackgroundSchedulers.io()).flatMap(pairToBitmapMapper(activity))
                .filter(bitmap -> isUsableBitmap((Bitmap) bitmap));
    }

    /**
     * A result of 0 hands the bitmap to RootViewScreenshot.drawRootViews; any other result
     * recycles it.
     */
    public static void saveOrRecycle(Activity activity, int copyResult, Bitmap returnBitmap) {
        if (copyResult == 0) {
            RootViewScreenshot.drawRootViews(activity, returnBitmap);
        } else {
            returnBitmap.recycle();
        }
    }

    /**
     * A null or empty map returns at once. The visibility writes must happen on the main thread,
     * which restoreViewsOnMain arranges.
     */
    public static void restoreVisibility(HashMap<View, Integer> hiddenViews) {
        if (hiddenViews == null || hiddenViews.size() == 0) {
            return;
        }
        for (Map.Entry<View, Integer> entry : hiddenViews.entrySet()) {
            View key = entry.getKey();
            Integer value = entry.getValue();
            key.setVisibility(value.intValue());
        }
    }

    public static void restoreViewsOnMain(HashMap<View, Integer> hiddenViews) {
        MainThreadExecutor.runOnMainThread(() -> restoreVisibility(hiddenViews));
    }
}
