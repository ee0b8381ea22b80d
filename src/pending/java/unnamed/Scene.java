/*
 * Represents one content state of a container view. enter clears sceneRoot and fills it from
 * layoutId or from view, runs enterAction, and records itself in a view tag as the root's current
 * scene. exit runs exitAction only while this scene is still that current one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Scene {
    public Context context;
    public ViewGroup sceneRoot;
    public View view;
    public int layoutId = -1;
    public Runnable enterAction;
    public Runnable exitAction;

    public Scene(ViewGroup sceneRoot, View view) {
        this.sceneRoot = sceneRoot;
        this.view = view;
    }

    public static Scene getCurrent(ViewGroup sceneRoot) {
        return (Scene) sceneRoot.getTag(TransitionIds.currentScene);
    }

    public static void setCurrent(ViewGroup sceneRoot, Scene scene) {
        sceneRoot.setTag(TransitionIds.currentScene, scene);
    }

    public void enter() {
        // With neither a positive layoutId nor a view, the root's children are left untouched.
        // enterAction still runs, and the scene still becomes current.
        if (this.layoutId > 0 || this.view != null) {
            getSceneRoot().removeAllViews();
            if (this.layoutId > 0) {
                // context must be set before enter when layoutId is positive, because the
                // constructor does not set it.
                LayoutInflater.from(this.context).inflate(this.layoutId, this.sceneRoot);
            } else {
                this.sceneRoot.addView(this.view);
            }
        }

        if (this.enterAction != null) {
            this.enterAction.run();
        }

        setCurrent(this.sceneRoot, this);
    }

    public void exit() {
        Scene current = getCurrent(this.sceneRoot);
        // exit does not clear the tag, so getCurrent still returns this scene afterwards.
        if (current == this && this.exitAction != null) {
            this.exitAction.run();
        }
    }

    public ViewGroup getSceneRoot() {
        return this.sceneRoot;
    }

    public boolean isCreatedFromLayoutResource() {
        return this.layoutId > 0;
    }
}
