/*
 * Static entry points into BaseOptions. forClass, fromStrategy and fromKey each start a new
 * builder and return what the matching setter returns, which stays a RequestOptionsBuilder through
 * the self-type parameter.
 */
package unnamed;

/**
 * Each factory returns a fresh builder with exactly one option set; chain further setters on the
 * result.
 */
public class RequestOptionsBuilder extends BaseOptions<RequestOptionsBuilder> {
    public static RequestOptionsBuilder forClass(Class<?> cls) {
        return new RequestOptionsBuilder().setType(cls);
    }

    public static RequestOptionsBuilder fromStrategy(Strategy strategy) {
        return new RequestOptionsBuilder().setStrategy(strategy);
    }

    public static RequestOptionsBuilder fromKey(OptionKey key) {
        return new RequestOptionsBuilder().setKey(key);
    }
}
