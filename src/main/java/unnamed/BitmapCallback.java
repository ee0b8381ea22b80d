/*
 * Downloads an image over OkHttp and settles one RxJava SingleEmitter with the decoded Bitmap or
 * with an error. LinkdataRepository.downloadBitmap builds the request and enqueues this callback;
 * the request is kept only to put its URL into the HTTP error message.
 */
package unnamed;

import io.reactivex.SingleEmitter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torrodex.decathlonconnect.utils.exceptions.HttpRequestException;
import com.torrodex.decathlonconnect.utils.exceptions.StreamDecodeException;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class BitmapCallback implements Callback {

  private final Request request;
  private final SingleEmitter emitter;
  private final LinkdataRepository linkdataRepository;

  public BitmapCallback(LinkdataRepository linkdataRepository, SingleEmitter emitter, Request request) {
    this.linkdataRepository = linkdataRepository;
    this.emitter = emitter;
    this.request = request;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // Network-level failures such as timeouts reach the emitter unchanged.
    emitter.onError(e);
  }

  @Override
  public void onResponse(Call call, Response response) {

    if (response.isSuccessful()) {
      try {
        // decodeStream returns null instead of throwing when the bytes are not an image, hence the
        // null check; a missing body throws from requireNonNull and lands in the catch.
        Bitmap linkdataBitmap = BitmapFactory.decodeStream(Objects.requireNonNull(response.body()).byteStream());
        if (linkdataBitmap != null) {
          emitter.onSuccess(linkdataBitmap);
        } else {
          emitter.onError(new StreamDecodeException("Failed to decode stream"));
        }
      } catch (Exception e) {
        emitter.onError(e);
      } finally {
        // Closes the response on the success-status path whether or not decoding worked.
        response.close();
      }
    } else {
      response.close();
      emitter.onError(new HttpRequestException("Request for url " + request.url() + " returned an error code : " + response.code()));
    }
  }
}
