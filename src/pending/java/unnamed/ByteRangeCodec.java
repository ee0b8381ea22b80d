/*
 * Writes a run of source bytes as 8-bit values, each chunk headed by a 5-bit 31 and a length. Runs
 * up to 62 bytes use 5-bit counts (40 bytes: 31,31, then 31 bytes, then 31,9, then 9 bytes).
 * Longer runs use a single 16-bit length minus 31.
 */
package unnamed;

public final class ByteRangeCodec extends EncodingToken {
	
	public final short start;
	public final short length;

	public ByteRangeCodec(EncodingToken first, int start, int length) {
		super(first);
		this.start = (short)start;
		this.length = (short)length;
	}

	@Override
	public void encodeBytes(EncodedData out, byte[] text) {
		for (int i = 0; i < length; i++) {
			if (i == 0 || (i == 31 && length <= 62)) {
				out.appendBits(31, 5);
				if (length > 62) {
					out.appendBits(length - 31, 16);
				} else if (i == 0) {
					out.appendBits(Math.min(length, 31), 5);
				} else {
					out.appendBits(length - 31, 5);
				}
			}
			out.appendBits(text[start + i], 8);
		}
	}

	public String toString() {
		return "<" + start + "::" + (start + length - 1) + '>';
	}
}
