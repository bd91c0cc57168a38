/*
 * Cross-fades a view from whatever drawable it currently shows to a new one. It wraps the old and
 * new drawables as the two layers of a TransitionDrawable, starts the fade for the configured
 * duration, and installs the wrapper on the view through the adapter. crossFadeEnabled controls
 * whether the first layer fades out while the second fades in.
 */
package image.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * A transition from the view's current {@link Drawable}, or a fully transparent Drawable,
 * to the new drawable using {@link android.graphics.drawable.TransitionDrawable}.
 */
public class DrawableCrossFadeTransition implements Transition<Drawable> {
    private final int durationMillis;
    private final boolean crossFadeEnabled;

    public DrawableCrossFadeTransition(int durationMillis, boolean crossFadeEnabled) {
        this.durationMillis = durationMillis;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, Transition.ViewAdapter viewAdapter) {
        Drawable previous = viewAdapter.getCurrentDrawable();
        // A view with no drawable gets a transparent ColorDrawable as the first layer, so the new
        // image fades in from nothing.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[] {previous, current});
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        // The fade is started before the wrapper is installed on the view.
        transitionDrawable.startTransition(durationMillis);
        viewAdapter.setDrawable(transitionDrawable);
        // Returning true tells Glide the view has already been updated, so the resource need not
        // be set again.
        return true;
    }
}
