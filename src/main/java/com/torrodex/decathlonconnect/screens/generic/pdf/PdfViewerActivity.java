/*
 * Shows a PDF fetched from a URL passed in the launching intent. It picks a download call from the
 * extras, optionally shows a progress bar, and streams a successful response into the bound
 * PDFView. The activity finishes itself on each failure path. ButterKnife binds the views in
 * onCreate before any of them is touched.
 */
package com.torrodex.decathlonconnect.screens.generic.pdf;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;
import com.github.barteksc.pdfviewer.PDFView;

import okhttp3.ResponseBody;

import unnamed.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.DownloadServiceProvider;

public class PdfViewerActivity extends BaseActivity {
   public static final String TAG;
   @BindView(R.id.pdfViewer)
   PDFView pdfViewer;
   @BindView(R.id.pdfViewerProgressBar)
   ProgressBar progressBar;

   static {
      TAG = "PdfViewerActivity";
   }

   public static String getTag() {
      return TAG;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_pdf_viewer);
      ButterKnife.bind(this);
      Bundle extras = this.getIntent().getExtras();
      // Missing extras fall back to service 0, an empty URL and no loader. Only service 0 reaches
      // the download provider; any other value leaves the call null and the activity finishes.
      int downloadService = extras.getInt("com.torrodex.decathlonconnect.extra.KEY_DOWNLOAD_SERVICE", 0);
      String url = extras.getString("com.torrodex.decathlonconnect.extra.KEY_URL", "");
      boolean showLoader = extras.getBoolean("com.torrodex.decathlonconnect.extra.KEY_SHOW_LOADER", false);
      Call<ResponseBody> call;
      if (downloadService != 0) {
         Logger.warning(TAG, "onCreate() : invalid download service");
         call = null;
      } else {
         call = DownloadServiceProvider.getInstance().downloadFile(url);
      }

      if (call != null) {
         if (showLoader) {
            // The loader appears only when the caller asks for it.
            this.progressBar.setVisibility(View.VISIBLE);
         }

         // The request runs asynchronously, and Retrofit delivers its Android callbacks on the
         // main thread, so the views can be changed directly inside them.
         call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               // Only exactly 200 counts as success; any other status, including other 2xx codes,
               // logs and finishes without rendering.
               if (response.code() == 200) {
                  // The loader is hidden before the viewer starts rendering.
                  PdfViewerActivity.this.progressBar.setVisibility(View.GONE);

                  try {
                     // A null body or a loading error is caught here and ends the activity.
                     PdfViewerActivity.this.pdfViewer.fromStream(response.body().byteStream()).load();
                  } catch (Exception e) {
                     Logger.logError(PdfViewerActivity.getTag(), "onCreate()", e);
                     PdfViewerActivity.this.finish();
                  }
               } else {
                  Log.e(PdfViewerActivity.getTag(), "onCreate(): pdf download failed");
                  PdfViewerActivity.this.finish();
               }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
               Log.e(PdfViewerActivity.getTag(), "error", t);
               PdfViewerActivity.this.finish();
            }
         });
      } else {
         Log.w(TAG, "onCreate() : call is null");
         this.finish();
      }
   }
}
