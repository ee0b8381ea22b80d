/*
 * Adapts raw byte arrays to a requested data type for the image loader. A factory supplies a
 * Decoder; buildLoadData pairs a UriDataLocator key with a ByteArrayFetcher. The fetcher decodes
 * the bytes synchronously when loadData is called.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** A simple model loader for fetching bytes from byte arrays. */
public class ByteArrayLoader<Data> implements DataLoader<byte[], Data> {
  /**
   * Shared by every fetcher this loader builds.
   */
  public final Decoder<Data> decoder;

  /** Convert raw bytes into an instance of the data class. */
  public interface Decoder<Data> {
    Class<Data> getDataClass();

    Data decode(byte[] bytes);
  }

  public ByteArrayLoader(Decoder<Data> decoder) {
    this.decoder = decoder;
  }

  @Override
  public DataLoader.LoadData<Data> buildLoadData(
      byte[] model, int width, int height, LoadOptions options) {
    // Width, height and options are ignored; the byte array itself serves as the model for both
    // the locator and the fetcher.
    return new DataLoader.LoadData<>(new UriDataLocator(model), new ByteArrayFetcher<>(model, decoder));
  }

  @Override
  public boolean handles(byte[] model) {
    // Accepts every byte array, including empty ones.
    return true;
  }

  public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
    public final byte[] data;
    public final Decoder<Data> decoder;

    public ByteArrayFetcher(byte[] data, Decoder<Data> decoder) {
      this.data = data;
      this.decoder = decoder;
    }

    /**
     * Reports the decoder's class, so the registry learns the output type without decoding.
     */
    @Override
    public Class<Data> getDataClass() {
      return decoder.getDataClass();
    }

    /**
     * There is nothing to release, since the bytes are held in memory and no stream or handle is
     * opened.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    /**
     * Decoding finishes inside loadData, so there is no pending work to stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
      // Calls the callback on the calling thread before returning; a decoder exception propagates
      // to the caller instead of reaching onLoadFailed.
      callback.onDataReady(decoder.decode(data));
    }
  }

  /** Factory for loading {@link InputStream}s from byte arrays. */
  public static class StreamFactory implements DataLoaderFactory<byte[], InputStream> {

    @Override
    public DataLoader<byte[], InputStream> build(LoaderRegistry registry) {
      // The registry argument is not used, since this loader has no dependencies on other loaders.
      return new ByteArrayLoader<>(
          new Decoder<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            @Override
            public InputStream decode(byte[] bytes) {
              // ByteArrayInputStream reads the array directly without copying, so later changes to
              // the array show through.
              return new ByteArrayInputStream(bytes);
            }
          });
    }
  }

  /** Factory for loading {@link ByteBuffer}s from byte arrays. */
  public static class BufferFactory implements DataLoaderFactory<byte[], ByteBuffer> {

    @Override
    public DataLoader<byte[], ByteBuffer> build(LoaderRegistry registry) {
      return new ByteArrayLoader<>(
          new Decoder<ByteBuffer>() {
            @Override
            public Class<ByteBuffer> getDataClass() {
              return ByteBuffer.class;
            }

            @Override
            public ByteBuffer decode(byte[] bytes) {
              // ByteBuffer.wrap shares the array, so the buffer and the model see the same bytes.
              return ByteBuffer.wrap(bytes);
            }
          });
    }
  }
}
