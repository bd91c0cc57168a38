/*
 * Glide transition options for Drawable loads, where each apply method hands off to the next.
 * buildDefault therefore ends in transition() with a cross-fade factory built from a default
 * builder.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

import image.transition.DrawableCrossFadeFactory;

/**
 * Drawable 过渡动画选项
 */
public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {
    public static DrawableRequestBuilder buildDefault() {
        return new DrawableRequestBuilder().applyDefaultTransition();
    }

    public DrawableRequestBuilder applyDefaultTransition() {
        // A fresh builder is created on each call, so no builder settings are shared between
        // option sets.
        return applyTransitionBuilder(new DrawableCrossFadeFactory.Builder());
    }

    public DrawableRequestBuilder applyTransitionBuilder(DrawableCrossFadeFactory.Builder factory) {
        return applyTransition(factory.build());
    }

    public DrawableRequestBuilder applyTransition(DrawableCrossFadeFactory factory) {
        return transition(factory);
    }
}
