/*
 * Fades a view in with an alpha animation attached directly to the view.
 */
package com.live.fox.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeAnimationUtils{

    /**
     * A 600 ms fade from transparent to opaque. A view that is not visible when this is called
     * only becomes VISIBLE when the animation ends.
     */
    public static void fadeIn(View view){
        //淡入效果
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(600);
        // Keeps the final alpha after the animation until clearAnimation runs at the end.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                // Removing the finished animation means the view is no longer drawn through the
                // animation's alpha transform.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // setAnimation only attaches the animation; start makes it begin on the next frame the
        // view draws.
        view.setAnimation(animation);
        animation.start();
    }
}
