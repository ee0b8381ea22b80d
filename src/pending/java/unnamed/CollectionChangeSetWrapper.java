package unnamed;

import io.realm.OrderedCollectionChangeSet;
import io.realm.internal.OsCollectionChangeSet;

/**
 * Wraps a Realm change set, deriving its state once when it is built.
 */
public class CollectionChangeSetWrapper implements OrderedCollectionChangeSet {
  public final Throwable error;
  public final State state;public final OrderedCollectionChangeSet source;

  public CollectionChangeSetWrapper(OsCollectionChangeSet source) {
    this.source = source;

    boolean initial = source.f();
    error = source.c();

    // An error takes precedence over the initial flag.
    if (error != null) {
      state = OrderedCollectionChangeSet.State.ERROR;
    } else {
      state = initial ? OrderedCollectionChangeSet.State.INITIAL : OrderedCollectionChangeSet.State.UPDATE;

    }
  }

}
