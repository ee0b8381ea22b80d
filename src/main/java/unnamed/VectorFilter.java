/*
 * Contract for a filter that tests an HttpHeader and may produce a replacement.
 */
package unnamed;

public interface VectorFilter {
    boolean matches(HttpHeader requestData);

    HttpHeader transform(HttpHeader requestAttr);
}
