package unnamed;

import io.reactivex.SingleEmitter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torrodex.decathlonconnect.utils.exceptions.HttpRequestException;
import com.torrodex.decathlonconnect.utils.exceptions.StreamDecodeException;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

public class BitmapCallback implements HttpCallback {

  private final Request request;
  private final SingleEmitter emitter;
  private final LinkdataRepository linkdataRepository;

  public BitmapCallback(LinkdataRepository linkdataRepository, SingleEmitter emitter, Request request) {
    this.linkdataRepository = linkdataRepository;
    this.emitter = emitter;
    this.request = request;
  }

  @Override
  public void onFailure(HttpCall call, IOException e) {
    emitter.a(e);
  }

  @Override
  public void onResponse(HttpCall call, Response response) {

    if (response.A()) {
      try {
        Bitmap linkdataBitmap = BitmapFactory.decodeStream(Objects.requireNonNull(response.b()).b());
        if (linkdataBitmap != null) {
          emitter.onSuccess(linkdataBitmap);
        } else {
          emitter.a(new StreamDecodeException("Failed to decode stream"));
        }
      } catch (Exception e) {
        emitter.a(e);
      }
    } else {
      emitter.a(new HttpRequestException("Request for url " + request.k() + " returned an error code : " + response.h()));
    }
  }
}
