// Stand-in for the support library's RecyclerView (com.android.support:recyclerview-v7), named by
// SmartRefreshLayout 2's SmartUtil.fling (a support-library build); the app's lists are androidx
// RecyclerViews, so none is one and the refresh layout flings them as plain views.
package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * fling in this stub scrolls nothing and always returns false, unlike RecyclerView, which starts a
 * fling and returns whether it did.
 */
public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }

    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
