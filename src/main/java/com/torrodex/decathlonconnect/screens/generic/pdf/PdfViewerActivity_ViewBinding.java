/*
 * Fills the PDF viewer and progress bar fields of a PdfViewerActivity from a root view, and clears
 * them again on unbind.
 */
package com.torrodex.decathlonconnect.screens.generic.pdf;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.github.barteksc.pdfviewer.PDFView;

import butterknife.internal.Utils;

public class PdfViewerActivity_ViewBinding implements Unbinder {
   public PdfViewerActivity target;

   public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing or the view has another type.
      target.pdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfViewer, "field 'pdfViewer'", PDFView.class);
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.pdfViewerProgressBar, "field 'progressBar'", ProgressBar.class);
   }

   @Override
   public void unbind() {
      PdfViewerActivity target = this.target;
      // A second unbind throws, since the first one clears target.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.pdfViewer = null;
         target.progressBar = null;
      }
   }
}
