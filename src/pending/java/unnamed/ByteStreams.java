package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Provides utility methods for working with byte arrays and I/O streams.
 */
public final class ByteStreams {
	private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;
	private static final int BUFFER_SIZE = 8192;

	/**
	 * OutputStream implementation which does nothing.
	 */
	public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
		/** Discards the specified byte. */
		@Override
		public void write(int b) {}

		/** Discards the specified byte array. */
		@Override
		public void write(byte[] b) {
			ArgChecks.checkNotNull(b);
		}

		/** Discards the specified byte array. */
		@Override
		public void write(byte[] b, int off, int len) {
			ArgChecks.checkNotNull(b);
		}

		@Override
		public String toString() {
			return "ByteStreams.nullOutputStream()";
		}
	};

	/**
	 * Joins a collection of byte arrays.
	 */
	public static byte[] joinChunks(Deque<byte[]> chunks, int bytes) {
		byte[] result = new byte[bytes];
		int remaining = bytes;
		while (remaining > 0) {
			byte[] chunk = chunks.removeFirst();
			int chunkToCopy = Math.min(remaining, chunk.length);
			// Where this chunk lands in the result. With bytes 10000 and a first chunk of 8192,
			// the second chunk starts at offset 8192 and copies the remaining 1808.
			int resultOffset = bytes - remaining;
			System.arraycopy(chunk, 0, result, resultOffset, chunkToCopy);
			remaining -= chunkToCopy;
		}
		return result;
	}

	/**
	 * Copies all bytes from the input stream to the output stream. Does not close or flush either stream.
	 */
	public static long copy(InputStream from, OutputStream to) throws IOException {
		ArgChecks.checkNotNull(from);
		ArgChecks.checkNotNull(to);
		byte[] buf = createBuffer();
		long total = 0;
		// A read of zero bytes is not end of stream, so only -1 ends the loop.
		while (true) {
			int r = from.read(buf);
			if (r == -1) {
				break;
			}
			to.write(buf, 0, r);
			total += r;
		}
		return total;
	}

	public static byte[] createBuffer() {
		return new byte[BUFFER_SIZE];
	}

	/**
	 * Reads all bytes from an input stream into a byte array. Does not close the stream.
	 */
	public static byte[] toByteArray(InputStream in) throws IOException {
		ArgChecks.checkNotNull(in);
		// Twenty chunks of doubling size are enough to reach MAX_ARRAY_LEN
		ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
		return readChunks(in, chunks, 0);
	}

	/**
	 * Chunk sizes double from 8192 (8192, 16384, 32768 and so on), so the number of reads and
	 * arrays grows only logarithmically with the input. totalBytesRead is the count already held
	 * in chunks.
	 */
	public static byte[] readChunks(InputStream in, Deque<byte[]> chunks, int totalBytesRead)
			throws IOException {
		int nextChunkSize = BUFFER_SIZE;
		while (totalBytesRead < MAX_ARRAY_LEN) {
			// Clamps the final chunk so the total can never pass MAX_ARRAY_LEN.
			int bytesToRead = Math.min(nextChunkSize, MAX_ARRAY_LEN - totalBytesRead);
			byte[] chunk = new byte[bytesToRead];
			chunks.add(chunk);
			int bytesRead = 0;
			// One read may return fewer bytes than asked, so each chunk is filled in a loop.
			while (bytesRead < chunk.length) {
				int result = in.read(chunk, bytesRead, chunk.length - bytesRead);
				if (result == -1) {
					// end of stream
					return joinChunks(chunks, totalBytesRead);
				}
				bytesRead += result;
				totalBytesRead += result;
			}
			// Uses the checked multiply from IntOps so the next size cannot silently wrap to a
			// negative number.
			nextChunkSize = IntOps.multiply(nextChunkSize, 2);
		}
		// Exactly MAX_ARRAY_LEN bytes have been read at this point. One more read tells whether
		// the stream really ended or is too big for a single array.
		if (in.read() == -1) {
			return joinChunks(chunks, MAX_ARRAY_LEN);
		}
		throw new OutOfMemoryError("input is too large to fit in a byte array");
	}
}
