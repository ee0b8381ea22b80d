/*
 * Wraps another Resource so it can be held locked while in use; the wrappers are reused through a
 * shared, thread-safe pool. obtain() hands out a locked wrapper. recycle() marks it recycled, and
 * once unlock() has also run, the inner resource is recycled and the wrapper goes back to the
 * pool.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
   public static final Pool<PooledResource<?>> POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory<PooledResource<?>>() {
      @Override
      public PooledResource<?> create() {
         return new PooledResource<>();
      }
   });
   public boolean isLocked;
   public boolean isRecycled;
   public Resource<Z> resource;
   public final StateVerifier stateVerifier = StateVerifier.newInstance();

   public static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
      // Every wrapper handed out here starts locked, so a recycle() that arrives before unlock()
      // is deferred.
      PooledResource result = Preconditions.checkNotNull(POOL.acquire());
      result.setResource(resource);
      return result;
   }

   private void reset() {
      this.resource = null;
      // The inner reference is cleared before pooling so an idle wrapper does not keep the old
      // resource reachable.
      POOL.release(this);
   }

   @Override
   public Class<Z> getResourceClass() {
      return this.resource.getResourceClass();
   }

   @Override
   public Z get() {
      return this.resource.get();
   }

   @Override
   public int getSize() {
      return this.resource.getSize();
   }

   @Override
   public StateVerifier getVerifier() {
      return this.stateVerifier;
   }

   @Override
   public synchronized void recycle() {
      this.stateVerifier.throwIfRecycled();
      this.isRecycled = true;
      // While the wrapper is locked, recycling is only recorded. unlock() later sees isRecycled
      // set and calls back into recycle() to finish the job.
      if (!this.isLocked) {
         this.resource.recycle();
         this.reset();
      }
   }

   public final void setResource(Resource<Z> resource) {
      this.isRecycled = false;
      this.isLocked = true;
      this.resource = resource;
   }

   public synchronized void unlock() {
      this.stateVerifier.throwIfRecycled();
      if (!this.isLocked) {
         throw new IllegalStateException("Already unlocked");
      }
      this.isLocked = false;
      // A recycle requested while locked is carried out now
      if (this.isRecycled) {
         this.recycle();
      }
   }
}
