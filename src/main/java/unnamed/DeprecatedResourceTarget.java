/*
 * Base target whose onResult accepts any result and does nothing with it.
 */
package unnamed;

@Deprecated
public abstract class DeprecatedResourceTarget<ResourceT> implements ResourceTarget<ResourceT> {
    /**
     * No op.
     */
    public void onResult(Object result) {
    }
}
