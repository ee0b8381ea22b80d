package unnamed;

public interface IndexListener extends Lifecycle2 {

    void onIndexChanged(int shade);

    void onProgress(int progress);
}
