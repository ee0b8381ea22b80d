/*
 * Loads a PDF document off the UI thread and hands the outcome to a PDFView. doInBackground opens
 * the document with the optional password. It then builds a LoadedPdfFile from the view's settings
 * and current size, and returns any throwable instead of throwing it. onPostExecute then passes
 * either the error or the loaded file to two separate view methods, but only if the view still
 * exists.
 */
package unnamed;

import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.lang.ref.WeakReference;

public class PdfRenderTask extends AsyncTask<Void, Void, Throwable> {

    /**
     * The pages the user want to display in order
     **/
    public int[] pageNumbers;

    /**
     * Set once the task has been cancelled
     **/
    public boolean cancelled;

    /**
     * A weak reference lets the view be collected while loading runs; once it is gone, both the
     * background work and onPostExecute find null.
     */
    public WeakReference<PDFView> pdfViewRef;
    public PdfDocumentSource documentLoader;
    public String documentPassword;
    public PdfiumCore pdfiumCore;
    public LoadedPdfFile renderResult;

    public PdfRenderTask(PdfDocumentSource documentLoader, String password, int[] pageNumbers, PDFView pdfView,
                  PdfiumCore pdfiumCore) {
        this.documentLoader = documentLoader;
        this.pageNumbers = pageNumbers;
        this.cancelled = false;
        this.pdfViewRef = new WeakReference<>(pdfView);
        this.documentPassword = password;
        this.pdfiumCore = pdfiumCore;
    }
    /**
     * Uses the view's current pixel size, which is 0 by 0 before the view has been laid out.
     */
    public final Size createPageSize(final PDFView pdfView) {
        return new Size(pdfView.getWidth(), pdfView.getHeight());
    }

    @Override
    public Throwable doInBackground(Void... params) {
        try {
            // Runs on a worker thread; a collected view throws, and that exception is caught below
            // and returned like any other failure.
            PDFView pdfView = pdfViewRef.get();
            if(pdfView == null){
                throw new NullPointerException("pdfView == null");
            }

            PdfDocument pdfDocument = documentLoader.openDocument(pdfView.getContext(), pdfiumCore, documentPassword);

            renderResult = new LoadedPdfFile(pdfiumCore, pdfDocument,
                    pdfView.getPageFitPolicy(), createPageSize(pdfView), pageNumbers, pdfView.B(),
                    pdfView.getSpacingPx(), pdfView.v(), pdfView.y());
            return null;
        } catch (Throwable t) {
            // A null result means success, so onPostExecute can tell the two outcomes apart on the
            // UI thread.
            return t;
        }
    }

    @Override
    public void onPostExecute(Throwable t) {
        PDFView pdfView = pdfViewRef.get();
        if(pdfView != null){
            if (t != null) {
                pdfView.I(t);
                return;
            }
            // A cancelled task never passes its loaded file to the view.
            if (!cancelled) {
                pdfView.H(renderResult);
            }
        }
    }

    /**
     * AsyncTask calls this on cancellation in place of onPostExecute, so the flag only has to be
     * set here.
     */
    @Override
    public void onCancelled() {
        cancelled = true;
    }
}
