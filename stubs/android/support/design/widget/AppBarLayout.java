// Stand-in for the support library's AppBarLayout (com.android.support:design). SmartRefreshLayout 2
// is a support-library build, which apps run through the jetifier; its DesignUtil names this class,
// and no view here is one, so the refresh layout finds no app bar to follow.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * addOnOffsetChangedListener drops its listener in this stub, unlike AppBarLayout, which keeps it
 * and reports each offset change.
 */
public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
