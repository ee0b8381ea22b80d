/*
 * Creates bounded buffer pools with the requested size clamped to 4096–1048576; 100 gives 4096,
 * and 2000000 gives 1048576.
 */
package unnamed;

public class PoolFactory implements PoolProvider {
    @Override
    public BufferPool createPool(int size) {
        return new BoundedBufferPool(new BufferAllocator(), Math.min(1048576, Math.max(4096, size)));
    }
}
