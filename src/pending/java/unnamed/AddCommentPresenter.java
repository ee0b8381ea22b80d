/*
 * Presents the add-comment screen. It loads a session id and token off the main thread and shows
 * them, saves the two inputs and sends a result through AdLoader, then turns the callback into a
 * success or error view. Background work goes through Context2.runInBackground, and every view
 * update is posted back with Context2.runOnMainThread.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class AddCommentPresenter extends BasePresenter implements ResultCallback {
    public final AddCommentView view;
    public AdLoader adLoader;
    /**
     * Written by the background initToken and read from other threads, hence volatile.
     */
    public volatile String token;

    public AddCommentPresenter(AddCommentView view) {
        super(view);
        Context2.runInBackground(() -> initToken());
        // Taken from the base class's viewReference, not from the constructor argument.
        this.view = viewReference.get();

        // Without a fragment context, adLoader stays null and handleResult sends nothing.
        if (view.getFragment() != null && ((Fragment) view.getFragment()).getContext() != null) {
            adLoader = AdLoader.getInstance();
        }
    }

    public static AddCommentView getView(AddCommentPresenter presenter) {
        return presenter.view;
    }

    private void bindTexts(String sessionId, String token) {
        if (view != null) {
            view.showSessionId(sessionId);
            view.showToken(token);
        }
    }

    private void postBind() {
        String sessionId = getSessionId();
        String token = getToken();
        // Both values are read on the background thread; only the view update runs on the main
        // thread.
        Context2.runOnMainThread(() -> bindTexts(sessionId, token));
    }

    private void initToken() {
        token = Clock.getToken();
    }

    public void handleResult(FeatureRequestEmail result) {
        if (view != null) {
            Clock.saveFirstInput(view.getFirstInput());
            Clock.saveSecondInput(view.getSecondInput());
            view.showProgress();
        }
        if (adLoader != null) {
            // This presenter is the callback, so the reply arrives at onSuccess or onError.
            adLoader.send(result, this);
        }
    }

    public void onResponse(JSONObject jsonObject) {
        Context2.runOnMainThread(new Runnable() {
            public void run() {
                if (AddCommentPresenter.getView(AddCommentPresenter.this) != null) {
                    AddCommentPresenter.getView(AddCommentPresenter.this).hideProgress();
                    AddCommentPresenter.getView(AddCommentPresenter.this).showSuccess();
                }
            }
        });
    }

    public void load() {
        Context2.runInBackground(() -> postBind());
    }

    public String getSessionId() {
        return Clock.getSessionId();
    }

    public String getToken() {
        // Falls back to Clock.getToken while the background initToken has not yet stored a value.
        return token != null ? token : Clock.getToken();
    }

    public void updateEnabled() {
        if (view != null) {
            view.setEnabledState(FeatureRequestConfig.getInstance().isEnabled());
        }
    }

    public boolean isEnabled() {
        return FeatureRequestConfig.getInstance().isEnabled();
    }

    public void onResume() {
        if (view != null) {
            view.resume();
        }
    }

    public void release() {
        if (view != null) {
            view.release();
        }
    }

    @Override
    public void onError(Throwable t) {
        Context2.runOnMainThread(new Runnable() {
            public void run() {
                if (AddCommentPresenter.getView(AddCommentPresenter.this) != null) {
                    AddCommentPresenter.getView(AddCommentPresenter.this).hideProgress();
                    AddCommentPresenter.getView(AddCommentPresenter.this).showError();
                }
            }
        });
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a JSONObject makes this cast throw ClassCastException.
        onResponse((JSONObject) result);
    }
}
