/*
 * Callable that, when run, checks that the repository's store is initialized and then returns
 * queryRecords from its database for the three stored arguments.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncQueryTask implements Callable {


    public final StoreService repository;
    public final String arg1;
    public final String arg2;
    public final String arg3;

    public AsyncQueryTask(StoreService repository, String arg1, String arg2, String arg3) {
        this.repository = repository;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }


    @Override
    public final Object call() throws Exception {

        // The query is reached only if this check returns normally.
        StoreService.getStore(repository).checkInitialized();

        return StoreService.getStore(repository).getDatabase().queryRecords(arg1, arg2, arg3);
    }
}
