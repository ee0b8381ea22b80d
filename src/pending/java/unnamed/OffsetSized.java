/*
 * Base holding a packed offset, initially pack(0, 0), and a default size.
 */
package unnamed;

public abstract class OffsetSized {
    public long offset = OffsetPacking.pack(0, 0);
    public long size = SizeDefaults.defaultSize();

    public final long getOffset() {
        return this.offset;
    }
}
