/*
 * Holds two values of independent types and never changes them. create and of are the same factory
 * under two names. The getters return the public final fields, so both routes give the same
 * references.
 */
package unnamed;

/**
 * Two values handed on together by the Linkdata requests: an activity and its saved copy, or a
 * page of activities and the next page number.
 */
public class LinkdataPair<F, S> {

    public final F first;
    public final S second;

    public LinkdataPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> LinkdataPair<F, S> create(F first, S second) {
        return new LinkdataPair<>(first, second);
    }

    public static <F, S> LinkdataPair<F, S> of(F first, S second) {
        return new LinkdataPair<>(first, second);
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
