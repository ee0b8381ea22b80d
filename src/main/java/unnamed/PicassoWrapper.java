/*
 * Thin fluent layer over a Picasso instance. load(url) starts a request, RequestBuilder forwards
 * placeholder and tag to the same RequestCreator and returns itself for chaining, and into() ends
 * the chain by loading into an ImageView. Tagging with a class lets cancelByClass later cancel
 * requests carrying that tag.
 */
package unnamed;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PicassoWrapper {

    public final Picasso picasso;

    public PicassoWrapper(Picasso picasso) {
        this.picasso = picasso;
    }

    public void cancelByClass(Class<?> klass) {
        // Matches requests tagged through RequestBuilder.tag with this same Class object.
        picasso.cancelTag(klass);
    }

    // Retourne un RequestBuilder qui encapsule RequestCreator et ses méthodes
    public RequestBuilder load(String url) {
        RequestCreator requestCreator = picasso.load(url);
        return new RequestBuilder(requestCreator);
    }

    // Wrapper fluide pour RequestCreator
    public static class RequestBuilder {
        public final RequestCreator requestCreator;

        public RequestBuilder(RequestCreator requestCreator) {
            this.requestCreator = requestCreator;
        }

        public RequestBuilder placeholder(int resourceId) {
            // Mutates the shared creator in place, so the settings made before into() are the ones
            // applied.
            requestCreator.placeholder(resourceId);
            return this;
        }

        public RequestBuilder tag(Class<?> aClass) {
            requestCreator.tag(aClass);
            return this;
        }

        public void into(ImageView target, com.squareup.picasso.Callback callback) {
            requestCreator.into(target, callback);
        }
    }
}
