/*
 * Declares one callback, onRouteChanged, which receives a RouteChange.
 */
package unnamed;

public interface RouteListener {
    void onRouteChanged(RouteChange change);
}
