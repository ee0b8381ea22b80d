/*
 * Supplies a new PicassoWrapper on each get call, wrapping the Picasso instance obtained from the
 * injected provider at that moment.
 */
package unnamed;

import com.squareup.picasso.Picasso;

public final class PicassoFactory implements DependencyProvider {
    public final DependencyProvider<Picasso> provider;

    public PicassoFactory(DependencyProvider<Picasso> provider) {
        this.provider = provider;
    }

    public static PicassoFactory create(DependencyProvider<Picasso> provider) {
        return new PicassoFactory(provider);
    }

    public static PicassoWrapper newInstance(Picasso picasso) {
        return new PicassoWrapper(picasso);
    }

    @Override
    public PicassoWrapper get() {
        return newInstance(provider.get());
    }
}
