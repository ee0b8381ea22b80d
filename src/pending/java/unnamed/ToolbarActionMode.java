/*
 * An ActionMode that shows its title, subtitle and custom view in an ActionBarContextView and
 * sends menu events to an ActionMode.Callback. The constructor builds a MenuBuilder and registers
 * this object as its callback. Item selection therefore reaches onActionItemClicked, and menu mode
 * changes re-run onPrepareActionMode through invalidate. Title and subtitle setters write straight
 * to the context view and the getters read back from it, so no copy is kept here.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context mContext;
    public ActionBarContextView mContextView;
    public ActionMode.Callback mCallback;
    public WeakReference<View> mCustomView;

    public MenuBuilder mMenu;

    public boolean mFinished;
    public boolean mTitleOptional;

    public ToolbarActionMode(Context context, ActionBarContextView view, ActionMode.Callback callback,
                             boolean isFloating) {
        mContext = context;
        mContextView = view;
        mCallback = callback;
        mMenu = new MenuBuilder(view.getContext())
                .W(1);
        mMenu.setCallback(this);
        mTitleOptional = isFloating;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return mCallback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        mContextView.l();
    }

    @Override
    public void finish() {
        // mFinished makes sure onDestroyActionMode runs at most once however often finish is
        // called, and nothing sets it back.
        if (mFinished) {
            return;
        }
        mFinished = true;
        mCallback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        // Returns null when no view was set or the weakly held view has been collected.
        return (mCustomView != null) ? mCustomView.get() : null;
    }

    @Override
    public Menu getMenu() {
        return mMenu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, on the context view's context rather than mContext.
        return new SupportMenuInflater(mContextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return mContextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return mContextView.getTitle();
    }

    @Override
    public void invalidate() {
        mCallback.onPrepareActionMode(this, mMenu);
    }

    @Override
    public boolean isTitleOptional() {
        // Answers from the context view, not from mTitleOptional.
        return mContextView.j();
    }

    @Override
    public void setCustomView(View view) {
        mContextView.setCustomView(view);
        // A weak reference keeps this mode from holding the view alive, and a null view clears it.
        mCustomView = (view != null) ? new WeakReference<View>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // The resource ID is resolved with mContext, then passed to the CharSequence overload.
        setSubtitle(mContext.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mContextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(mContext.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        mContextView.setTitle(title);
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // Updates the base class state and the context view together, so both report the same
        // setting.
        super.setTitleOptional(titleOptional);
        mContextView.setTitleOptional(titleOptional);
    }
}
