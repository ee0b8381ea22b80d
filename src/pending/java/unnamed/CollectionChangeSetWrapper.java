/*
 * Adapts a Realm change set to the OrderedCollectionChangeSet interface. State and error are fixed
 * once in the constructor, while index and range queries are passed to the wrapped source on every
 * call.
 */
package unnamed;

import io.realm.OrderedCollectionChangeSet;
import io.realm.internal.OsCollectionChangeSet;

/**
 * Wraps a Realm change set, deriving its state once when it is built.
 */
public class CollectionChangeSetWrapper implements OrderedCollectionChangeSet {
  public final Throwable error;
  /**
   * Holds one of ERROR, INITIAL or UPDATE and never changes after construction.
   */
  public final State state;public final OrderedCollectionChangeSet source;

  public CollectionChangeSetWrapper(OsCollectionChangeSet source) {
    this.source = source;

    boolean initial = source.isFirstAsyncCallback();
    error = source.getError();

    // An error takes precedence over the initial flag.
    if (error != null) {
      state = OrderedCollectionChangeSet.State.ERROR;
    } else {
      // With no error, the first asynchronous callback yields INITIAL and every later callback
      // yields UPDATE.
      state = initial ? OrderedCollectionChangeSet.State.INITIAL : OrderedCollectionChangeSet.State.UPDATE;

    }
  }

  @Override
  public State getState() {
    return state;
  }

  @Override
  public int[] getDeletions() {
    // Nothing is cached here, so each call reads the arrays and ranges from the source again.
    return source.getDeletions();
  }

  @Override
  public int[] getInsertions() {
    return source.getInsertions();
  }

  @Override
  public int[] getChanges() {
    return source.getChanges();
  }

  @Override
  public Range[] getDeletionRanges() {
    return source.getDeletionRanges();
  }

  @Override
  public Range[] getInsertionRanges() {
    return source.getInsertionRanges();
  }

  @Override
  public Range[] getChangeRanges() {
    return source.getChangeRanges();
  }

  @Override
  public Throwable getError() {
    return error;
  }
}
