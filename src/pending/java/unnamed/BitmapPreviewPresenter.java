/*
 * Loads an image file into the presenter's view. previewImage marks the view as loading, decodes
 * the file on the io scheduler and delivers the bitmap on the main-thread scheduler, where loading
 * is cleared and the bitmap shown. On error, the message is logged and the view closed. The view
 * is captured once at the start, so results go to that view even if the reference changes later.
 * The subscription is kept in previewDisposable so that disposePreview can stop a pending load.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

public class BitmapPreviewPresenter extends BasePresenter {
    public Disposable3 previewDisposable;

    public BitmapPreviewPresenter(PreviewView view) {
        super(view);
    }

    public void previewImage(String fileAbsolutePath) {
        // Does nothing, and starts no load, when there is no view reference or its view is gone.
        if (viewReference != null) {
            final PreviewView activeView = (PreviewView) viewReference.get();
            if (activeView != null) {
                activeView.setLoading(true);
                // Only the latest subscription is stored here, so disposePreview can stop only the
                // most recent load.
                previewDisposable = loadBitmap(fileAbsolutePath)
                        .subscribeOn(WorkerSchedulers.io())
                        .observeOn(MainThreadScheduler.get())
                        .doOnError(new ResultConsumer() {
                            @Override
                            public void accept(Object error) {
                                Throwable throwable = (Throwable) error;
                                Logger3.error("IBG-BR", "Error: " + throwable.getMessage() + ", while previewing bitmap");
                                activeView.close();
                            }
                        })
                        .subscribe(new ResultConsumer() {
                            @Override
                            public void accept(Object result) {
                                Bitmap bitmap = (Bitmap) result;
                                activeView.setLoading(false);
                                activeView.showBitmap(bitmap);
                            }
                        }, new ResultConsumer() {
                            @Override
                            public void accept(Object error) {
                                // Already logged and the view closed in doOnError.
                            }
                        });
            }
        }
    }

    public final ReactiveSource loadBitmap(final String fileAbsolutePath) {
        // The decode runs inside this callable, which previewImage subscribes on the io scheduler,
        // keeping file work off the main thread.
        return ReactiveSource.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return BitmapUtils.decodeFile(fileAbsolutePath);
            }
        });
    }

    public void disposePreview() {
        // Skips when no preview was started or it is already disposed, so repeated calls or a call
        // before any preview do nothing.
        if (previewDisposable != null && !previewDisposable.isDisposed()) {
            previewDisposable.dispose();
        }
    }
}
