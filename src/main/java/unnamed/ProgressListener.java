/*
 * Callback interface that receives an integer progress value through setProgress.
 */
package unnamed;

public interface ProgressListener {

    void setProgress(int progress);
}
