/*
 * Callback that receives one ResultEvent per onResult call.
 */
package unnamed;

public interface OnResultListener {
    void onResult(ResultEvent event);
}
