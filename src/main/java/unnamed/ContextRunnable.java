package unnamed;

import io.grpc.Context;

/**
 * Helper type for context-aware runnables. At construction time it will capture the value of a
 * context and apply it when run.
 */
public abstract class ContextRunnable implements Runnable {
  public final Context context;

  public ContextRunnable(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    // Attaching returns the context that was current before, so it can be restored once the work
    // finishes, even if it throws.
    Context previous = context.attach();
    try {
      doWork();
    } finally {
      context.detach(previous);
    }
  }

  /** The work to do when this runnable runs. */
  public abstract void doWork();
}
