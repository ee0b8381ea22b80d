/*
 * Single-method contract for anything a CompletableObserver can subscribe to.
 */
package unnamed;

public interface CompletableSource {

  
  void subscribe(CompletableObserver cs);
}
