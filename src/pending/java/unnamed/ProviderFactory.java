/*
 * create returns a new cn9 on each call, typed as ym9.
 */
package unnamed;

public final class ProviderFactory {

    public final ym9 create() {
        return new cn9();
    }

}
