// Stand-in for the support library's CoordinatorLayout (com.android.support:design), named by
// SmartRefreshLayout 2's DesignUtil (a support-library build); no view here is one.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout in this stub, unlike CoordinatorLayout, which extends ViewGroup and runs its
 * children's behaviors.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
