/*
 * Lifecycle hooks that follow the activity's create, resume, pause and destroy; onDetach and
 * onRelease drop the view and the model.
 */
package mvp;

import android.app.Activity;

/** A presenter driven by its activity's lifecycle (see MvpBaseActivity). */
public interface MvpPresenter<V extends PageStateView> {

    void onActivityCreate(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityResume(Activity activity);

    /** The view is gone; the presenter drops it. */
    void onDetach();

    /** The presenter will not be used again; it drops its model. */
    void onRelease();
}
