/*
 * Reports index changes and progress, each as a single int, and also has the CallbackMarker type.
 */
package unnamed;

public interface IndexListener extends CallbackMarker {

    void onIndexChanged(int shade);

    void onProgress(int progress);
}
