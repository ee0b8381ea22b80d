/*
 * Adapts client calls to methods declared to return CompletableFuture. get inspects the declared
 * return type and returns null for any type that is not CompletableFuture. It returns a
 * BodyCallAdapter for CompletableFuture<Foo> and a ResponseCallAdapter for
 * CompletableFuture<Response<Foo>>. Each adapter enqueues the call with a callback that completes
 * a CallFuture, and that future keeps the call so that cancelling the future can reach the
 * request.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

/**
 * A call adapter factory for supporting service method return types of
 * {@link CompletableFuture}.
 */
public final class CompletableFutureCallAdapterFactory extends ClientOptions.Builder {
  /** Singleton CompletableFuture Factory. */
  public static final ClientOptions.Builder INSTANCE = new CompletableFutureCallAdapterFactory();

  @Override
  public ClientOptions<?, ?> get(Type returnType, Annotation[] annotations, RetrofitClient retrofit) {
    if (ClientOptions.Builder.getRawType(returnType) != CompletableFuture.class) {
      return null;
    }

    // A raw CompletableFuture has no element type, so the type to decode into cannot be
    // determined.
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalStateException(
          "CompletableFuture return type must be parameterized"
              + " as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
    }
    // Uses type argument 0. As the error message above says, the wildcard form CompletableFuture<?
    // extends Foo> is accepted as well as CompletableFuture<Foo>.
    Type innerType = ClientOptions.Builder.getParameterUpperBound(0, (ParameterizedType) returnType);

    if (ClientOptions.Builder.getRawType(innerType) != Response.class) {
      // Generic type is not Response<T>. Use it for body-only adapter.
      return new BodyCallAdapter<>(innerType);
    }

    // Generic type is Response<T>. Extract T and create the Response version of the adapter.
    if (!(innerType instanceof ParameterizedType)) {
      throw new IllegalStateException(
          "Response must be parameterized" + " as Response<Foo> or Response<? extends Foo>");
    }
    // For CompletableFuture<Response<User>>, this extracts User. User becomes the body type the
    // call decodes, while the future still yields the whole Response.
    Type responseType = ClientOptions.Builder.getParameterUpperBound(0, (ParameterizedType) innerType);
    return new ResponseCallAdapter<>(responseType);
  }

  /**
   * The future completes with the decoded body when response.isSuccessful() is true; otherwise it
   * fails with an HttpException that wraps the response.
   */
  public static final class BodyCallAdapter<R> implements ClientOptions<R, CompletableFuture<R>> {
    public final Type responseType;

    public BodyCallAdapter(Type responseType) {
      this.responseType = responseType;
    }

    @Override
    public Type responseType() {
      return responseType;
    }

    @Override
    public CompletableFuture<R> adapt(final Call<R> call) {
      // The CallFuture keeps the call so that cancelling the returned future can cancel the
      // request; only the callback registered here completes the future.
      final var future = new CallFuture<R>(call);
      call.enqueue(new ResponseCallback(future));
      return future;
    }

    public class ResponseCallback implements Callback<R> {
      public final CompletableFuture<R> future;

      public ResponseCallback(CompletableFuture<R> future) {
        this.future = future;
      }


      @Override public void onResponse(Call<R> call, Response<R> response) {
        if (response.isSuccessful()) {
          future.complete(response.body());
        } else {
          // An unsuccessful response, such as a 404, fails the future instead of completing it
          // with a body.
          future.completeExceptionally(new HttpException(response));
        }
      }

      @Override public void onFailure(Call<R> call, Throwable t) {
        // A failure reported by the call becomes the future's exception unchanged.
        future.completeExceptionally(t);
      }
    }
  }

  /**
   * Unlike BodyCallAdapter, this completes with the whole Response even when the status is
   * unsuccessful, so status checks are left to the caller; only onFailure fails the future.
   */
  public static final class ResponseCallAdapter<R>
      implements ClientOptions<R, CompletableFuture<Response<R>>> {
    public final Type responseType;

    public ResponseCallAdapter(Type responseType) {
      this.responseType = responseType;
    }

    @Override public Type responseType() {
      return responseType;
    }

    @Override public CompletableFuture<Response<R>> adapt(final Call<R> call) {
      final var future = new CallFuture<Response<R>>(call);
      call.enqueue(new ResponseCallback(future));
      return future;
    }

    public class ResponseCallback implements Callback<R> {
      public final CompletableFuture<Response<R>> future;

      public ResponseCallback(CompletableFuture<Response<R>> future) {
        this.future = future;
      }

      @Override public void onResponse(Call<R> call, Response<R> response) {
        future.complete(response);
      }

      @Override public void onFailure(Call<R> call, Throwable t) {
        future.completeExceptionally(t);
      }
    }
  }

  /**
   * A CompletableFuture linked to the call that produces it, so that cancellation can reach that
   * call.
   */
  public static final class CallFuture<T> extends CompletableFuture<T> {
    public final Call<?> call;

    public CallFuture(Call<?> call) {
      this.call = call;
    }

    @Override public boolean cancel(boolean mayInterruptIfRunning) {
      // The call is cancelled only when mayInterruptIfRunning is true; cancel(false) marks just
      // the future as cancelled and leaves the call untouched.
      if (mayInterruptIfRunning) {
        call.cancel();
      }
      return super.cancel(mayInterruptIfRunning);
    }
  }
}
