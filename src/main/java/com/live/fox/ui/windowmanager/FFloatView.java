/*
 * Keeps one lazily created image view that shows the current anchor's avatar, and moves it onto
 * the content view of whichever activity asks for it. Hiding detaches the view. Showing reloads
 * the avatar and adds the view to the new activity when it is not already there.
 */
package com.live.fox.ui.windowmanager;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.live.fox.R;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.ImageLoader;

import app.state.AppConstants;

/**
 * The small floating window of the paused live room: the current anchor's picture in a corner of
 * whichever screen is in front. One instance lives in the Application and moves between screens.
 */
public class FFloatView {

    private final Context context;
    private ImageView floatView;

    public FFloatView(Context context) {
        this.context = context;
    }

    /** Shows the window on the activity's content, or takes it away. */
    public void setVisible(boolean visible, Activity activity) {
        if (!visible) {
            // The view is kept rather than dropped, so the next show reuses it.
            ViewRestorer.detachFromParent(floatView);
            return;
        }
        if (floatView == null) {
            floatView = new ImageView(context);
            floatView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (AppConstants.currentAnchor != null) {
            ImageLoader.load(context, AppConstants.currentAnchor.getAvatar(), R.drawable.img_default,
                    R.drawable.img_default, floatView);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A view already in this activity's content stays where it is, so repeated calls only
        // refresh the picture.
        if (content == null || floatView.getParent() == content) {
            return;
        }
        // A view can have only one parent, so it is taken off the previous activity before it is
        // added here.
        ViewRestorer.detachFromParent(floatView);
        int size = DensityUtils.dp2px(activity, 96);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        int margin = DensityUtils.dp2px(activity, 16);
        // The view is 96 dp square at the bottom end, with 16 dp margins and 80 dp from the
        // bottom; at density 2 that is 192, 32 and 160 px.
        params.setMargins(margin, margin, margin, margin * 5);
        content.addView(floatView, params);
    }

    public void updateVisibility(boolean visible, Activity activity) {
        setVisible(visible, activity);
    }
}
