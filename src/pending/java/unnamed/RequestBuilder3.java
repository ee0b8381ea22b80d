package unnamed;

/**
 * Each factory returns a fresh builder with exactly one option set; chain further setters on the
 * result.
 */
public class RequestBuilder3 extends BaseOptions<RequestBuilder3> {
    public static RequestBuilder3 forClass(Class<?> cls) {
        return new RequestBuilder3().setType(cls);
    }

    public static RequestBuilder3 fromStrategy(Strategy strategy) {
        return new RequestBuilder3().setStrategy(strategy);
    }

    public static RequestBuilder3 fromKey(OptionKey key) {
        return new RequestBuilder3().setKey(key);
    }
}
