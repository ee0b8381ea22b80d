package unnamed;

public class NoOpLifecycleObserver implements ToggleListener {

    @Override
    public void onStart() {
        // Nothing to do here
    }

    @Override
    public void onStop() {
        // Nothing to do here
    }

    @Override
    public void onDestroy() {
        // Nothing to do here
    }
}
